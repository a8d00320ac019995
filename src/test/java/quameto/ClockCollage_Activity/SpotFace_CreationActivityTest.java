/*
 * Robolectric tests for the saved-creations screen. They seed the public Pictures folder and build
 * the activity through its full lifecycle. They then check the grid or empty image it shows, the
 * viewer a grid tap opens, and that a denied storage permission is not requested again.
 */
package quameto.ClockCollage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.ixvodor.backgroundblur.R;

import java.io.File;
import java.io.FileOutputStream;

import gallery.ImageStore;
import quameto.saved.ui.WallpaperViewSavedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SpotFace_CreationActivityTest {

    /**
     * Writes a zero-filled file of the given length, so tests can vary name and size without
     * making real images.
     */
    private static void write(File folder, String name, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void listsOnlyTheAppsSavedImagesNewestNameFirst() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Clock Collage");
        folder.mkdirs();
        // Of these four files, the assertions expect only the two 2048-byte files named after the
        // app to be listed; the 100-byte file and other.jpg are left out.
        write(folder, "Clock Collage 1.jpg", 2048);
        write(folder, "Clock Collage 2.png", 2048);
        write(folder, "Clock Collage 3.jpg", 100);
        write(folder, "other.jpg", 2048);

        SpotFace_CreationActivity activity = Robolectric.buildActivity(SpotFace_CreationActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.creation_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Item 0 is the highest-numbered name, 2.png, ahead of 1.jpg.
        assertEquals(new File(folder, "Clock Collage 2.png").getPath(), grid.getAdapter().getItem(0));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_image).getVisibility());
        // A positive width shows the grid has been laid out, so the cell clicked below really
        // exists.
        assertTrue(grid.getChildAt(0).getWidth() > 0);

        grid.getChildAt(0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperViewSavedActivity.class.getName(), viewer.getComponent().getClassName());
        // The tapped cell's index travels as the Position extra, and the shared ImageStore list
        // then holds the two listed files.
        assertEquals(0, viewer.getIntExtra("Position", -1));
        assertEquals(2, ImageStore.images.size());
    }

    @Test
    public void aDeniedStoragePermissionIsNotAskedForAgain() {
        ActivityController<SpotFace_CreationActivity> screen =
                Robolectric.buildActivity(SpotFace_CreationActivity.class).setup();
        // setup() already made this request; after it is denied and the screen resumes again,
        // assertSame shows no newer request object was recorded.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        screen.pause().resume();
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
    }

    @Test
    public void emptyFolderShowsTheEmptyImage() {
        SpotFace_CreationActivity activity = Robolectric.buildActivity(SpotFace_CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.creation_grid).getVisibility());
    }
}
