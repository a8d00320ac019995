/*
 * Deletes a saved image: the file and its MediaStore row, so that galleries stop showing it.
 */
package media;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

public final class ImageDeleter {
    private ImageDeleter() {}

    public static void deleteImage(Context context, ContentResolver resolver, File file) {
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + " = ?", new String[]{file.getAbsolutePath()});
        file.delete();
    }
}
