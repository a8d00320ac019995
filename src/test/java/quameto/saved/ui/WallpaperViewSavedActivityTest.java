/*
 * Robolectric tests for the saved-image viewer. Before each test, the shared ImageStore list is
 * refilled with two 8×8 PNG files from the cache, and the viewer is built with a Position extra
 * that indexes that list. The tests check delete and set-wallpaper, with WallpaperManager replaced
 * by the recording shadow below.
 */
package quameto.saved.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.ixvodor.backgroundblur.R;
import com.ixvodor.backgroundblur.ShareActivityTest;

import java.io.File;
import java.io.FileOutputStream;

import gallery.ImageStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperViewSavedActivityTest.Wallpaper.class)
public class WallpaperViewSavedActivityTest {

    /** Robolectric's own wallpaper shadow needs SDK 36 classes; this one keeps the last bitmap set. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * This field is static, so it keeps the last bitmap across tests in this class; only the
         * wallpaper test reads it, right after its own click sets it.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            Wallpaper.bitmap = bitmap;
        }
    }

    @Before
    public void saveTwoImages() throws Exception {
        // The static list may hold entries from earlier tests, so it is cleared to make indexes 0
        // and 1 exactly these two files.
        ImageStore.images.clear();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageStore.images.add(file);
        }
    }

    private WallpaperViewSavedActivity viewer(int position) {
        return Robolectric.buildActivity(WallpaperViewSavedActivity.class,
                new Intent().putExtra("Position", position)).setup().get();
    }

    @Test
    public void deleteRemovesTheShownImageItsRowAndCloses() {
        // This registers MediaStoreRows under the media authority; the assertion below reads the
        // URI that provider recorded as deleted.
        Robolectric.setupContentProvider(ShareActivityTest.MediaStoreRows.class, "media");
        File second = ImageStore.images.get(1);
        WallpaperViewSavedActivity activity = viewer(1);
        activity.findViewById(R.id.delete).performClick();
        assertFalse(second.exists());
        // Deleting index 1 removes both that file and its list entry, leaving one image.
        assertEquals(1, ImageStore.images.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7", ShareActivityTest.MediaStoreRows.deletedUri.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperButtonSetsTheShownImage() {
        WallpaperViewSavedActivity activity = viewer(0);
        activity.findViewById(R.id.wallpaper).performClick();
        // A width of 8 shows the shown 8×8 image itself went to setBitmap, and the file at index 0
        // must still exist afterwards.
        assertEquals(8, Wallpaper.bitmap.getWidth());
        assertEquals("设置壁纸!", ShadowToast.getTextOfLatestToast());
        assertTrue(ImageStore.images.get(0).exists());
    }
}
