/*
 * Names the app's strings for the classes that read them through app.res.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class StringIds {
    /** The folder, under the external storage root, that the share screen tidies and the creations list shows. */
    public final static int saveFolder = R.string.save_folder;
}
