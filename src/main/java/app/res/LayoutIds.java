/*
 * Names the app's layouts for the classes that look them up through app.res.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class LayoutIds {
    public final static int CLOCK_FEEDBACK = R.layout.clock_feedback;
    public final static int activityShare = R.layout.activity_share;
    public final static int dialogDelete = R.layout.dialog_delete;
    public final static int creationLayout = R.layout.creation_layout;
    public final static int activityLayout = R.layout.activity_shape_blur;
    public final static int savingLayout = R.layout.dialog_saving;
    public final static int exitLayout = R.layout.dialog_exit;
    public final static int activityWallpaperViewSaved = R.layout.activity_wallpaper_view_saved;
}
