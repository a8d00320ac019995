/*
 * Drives ShareActivity under Robolectric with two ten-byte images in the app's save folder on
 * external storage, one of them passed in as the image being shared. The tests cover three paths:
 * deleting through the confirm dialog, the back button, and the creations badge that opens
 * MyCreationActivity. MediaStoreRows takes the place of the media store only in the delete test,
 * and records in static fields what ShareActivity asked to delete. Every test leaves through
 * ToolsMainActivity or a newly started screen, checked through the shadow's next started intent.
 */
package com.ixvodor.backgroundblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.ixvodor.backgroundblur.mycreation.MyCreationActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /** Stands for the device's media store: one row, id 7; remembers what was deleted. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * These fields are static so the test can read them without reaching the provider instance
         * that Robolectric creates. Nothing resets them between tests.
         */
        public static String deletedPath;
        public static Uri deletedUri;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Every query gets the same single row, whatever the Uri or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deletedUri = uri;
            // Only the first selection argument is kept, and a delete with no arguments records
            // null.
            deletedPath = args == null ? null : args[0];
            // Reports one deleted row, whatever was asked.
            return 1;
        }
    }

    private File folder;
    private File older;
    private File saved;

    /**
     * Writes the given number of zero bytes. A count of 0 leaves an empty file, as the delete test
     * needs.
     */
    private File file(String name, int bytes) throws Exception {
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Before
    public void saveImages() throws Exception {
        // ShareActivity, MyCreationActivity and the shape-blur save all use this folder, so the
        // images must sit here for the screens to find them.
        folder = new File(Environment.getExternalStorageDirectory(), "Documents/Background Blur");
        folder.mkdirs();
        older = file("1000.jpg", 10);
        // The grid test expects 2000.jpg to be listed before 1000.jpg.
        saved = file("2000.jpg", 10);
    }

    private ShareActivity share() {
        // The "imageSaveLocation" extra names the image that the screen shows and deletes.
        return Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("imageSaveLocation", saved.getPath())).setup().get();
    }

    @Test
    public void deleteConfirmedRemovesTheImageAndGoesHome() throws Exception {
        // Registered under the "media" authority, so ShareActivity's media-store queries and
        // deletes reach MediaStoreRows.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        File empty = file("3000.jpg", 0);
        ShareActivity activity = share();
        // Merely starting the screen has removed the zero-byte image from the folder.
        assertFalse(empty.exists());
        activity.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the file.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(saved.exists());
        activity.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(saved.exists());
        // The media-store delete is keyed by the image's absolute path.
        assertEquals(saved.getAbsolutePath(), MediaStoreRows.deletedPath);
        // Only the shared image goes, and its older neighbour stays.
        assertTrue(older.exists());
        assertEquals(ToolsMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesHome() {
        ShareActivity activity = share();
        activity.findViewById(R.id.back).performClick();
        assertEquals(ToolsMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void creationsBadgeOpensTheSavedImagesNewestFirst() {
        ShareActivity activity = share();
        // The rotating image is the creations badge.
        activity.findViewById(R.id.rotating_image).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), next.getComponent().getClassName());

        // The badge's intent is fed straight into MyCreationActivity to check what it lists.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, next).setup().get();
        GridView grid = creations.findViewById(R.id.creation_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(saved.getPath(), grid.getAdapter().getItem(0));
        assertEquals(older.getPath(), grid.getAdapter().getItem(1));
        // With the grid filled, the empty placeholder is hidden.
        assertEquals(View.GONE, creations.findViewById(R.id.empty_image).getVisibility());
    }
}
