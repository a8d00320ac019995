/*
 * Names the app's colours for the classes that read them through app.res.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class AppColors {
    public final static int progressColor = R.color.progress;
    public final static int statusBar = R.color.statusBarColor;
    public final static int statusColor = R.color.statusBarColor;
}
