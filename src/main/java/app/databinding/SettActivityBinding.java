/*
 * The view binding of layout sett_activity, written as the binding generator would write it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvodor.backgroundblur.R;

public final class SettActivityBinding {
    private final FrameLayout rootView;

    private SettActivityBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SettActivityBinding inflate(LayoutInflater inflater) {
        return new SettActivityBinding((FrameLayout) inflater.inflate(R.layout.sett_activity, null, false));
    }
}
