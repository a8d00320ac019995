/*
 * Names the app's layouts for the classes that look them up through app.res.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class LayoutIds {
    public final static int CLOCK_FEEDBACK = R.layout.clock_feedback;
}
