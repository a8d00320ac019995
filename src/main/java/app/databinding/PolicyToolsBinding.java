/*
 * The view binding of layout policy_tools, written as the binding generator would write it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvodor.backgroundblur.R;

/**
 * Holds the views of policy_tools, each looked up once by id; findViewById gives null for an id
 * the layout lacks.
 */
public final class PolicyToolsBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView titleView;
    public final WebView webView;

    private PolicyToolsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        titleView = rootView.findViewById(R.id.title_view);
        webView = rootView.findViewById(R.id.web_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PolicyToolsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot()
        // itself, e.g. with setContentView; the cast needs the layout's root to be a LinearLayout.
        return new PolicyToolsBinding((LinearLayout) inflater.inflate(R.layout.policy_tools, null, false));
    }
}
