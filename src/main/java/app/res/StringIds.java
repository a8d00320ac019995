/*
 * Names the app's strings for the classes that read them through app.res.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class StringIds {
    /** The folder, under the external storage root, that the share screen tidies and the creations list shows. */
    public final static int saveFolder = R.string.save_folder;
    /** The folder, under the public Documents directory, that the blur screen saves into. */
    public final static int folderName = R.string.folder_name;
    /** A scratch folder under the external storage root that the blur screen removes after saving. */
    public final static int tempFolder = R.string.temp_folder;
    /** A collage slot's options. */
    public final static int edit = R.string.edit;
    public final static int replace = R.string.replace;
}
