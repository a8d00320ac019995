/*
 * Tests the clock collage flow under Robolectric, from the template grid through
 * Spotface_ImageEditingActivity to the saved picture. Photos are put into the shadow media store
 * and handed back as the result of the picker that a slot tap starts, so every pick goes through
 * pick() or picked(). The editor keeps the chosen paths in static fields, which noPhotoIsChosen
 * clears before each test and the assertions read afterwards. dragOf builds a drag's local state
 * by reflection, since no real drag can start. The looping tests visit each listed template in
 * turn and leave each editor with back.
 */
package quameto.ClockCollage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixvodor.backgroundblur.R;
import com.ixvodor.backgroundblur.ToolsMainActivity;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpotFace_CollageListActivityTest {
    /** Puts a one-colour photo in the device's media store, as a gallery pick returns it. */
    private static Uri galleryPhoto(int color) throws Exception {
        // Inserting an empty row yields a content Uri, and the 100x100 PNG is then written through
        // the resolver into that row.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /**
     * Taps the slot, then answers the picker it started with a photo of the given colour.
     */
    private static Uri pick(Activity editing, View slot, int color) throws Exception {
        slot.performClick();
        return picked(editing, color);
    }

    /** Answers the picker that the last tap started with a new photo. */
    private static Uri picked(Activity editing, int color) throws Exception {
        Uri photo = galleryPhoto(color);
        // Fails unless the last tap started an ACTION_PICK for a result.
        Intent pick = shadowOf(editing).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        return photo;
    }

    /** The templates whose layouts have screens of their own, with the slots' photo dialog. */
    private static final int[] SLOT_SCREENS = {0, 1, 2, 4, 5, 6, 11, 15, 16, 17, 18, 19};

    /**
     * The grid position also serves as the item id in the click. The intent the list starts is fed
     * straight into the editor.
     */
    private static Spotface_ImageEditingActivity openTemplate(int position) {
        SpotFace_CollageListActivity templates =
                Robolectric.buildActivity(SpotFace_CollageListActivity.class).setup().get();
        ((GridView) templates.findViewById(R.id.collage_grid)).performItemClick(null, position, position);
        return Robolectric.buildActivity(Spotface_ImageEditingActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().get();
    }

    /**
     * The local state that a long press on the slot hands to its drag; Robolectric's window has
     * no surface to start a real drag on.
     */
    private static Object dragOf(Activity editing, View slot) throws Exception {
        // The template's screen is the fragment placed in canvasLayout.
        Fragment screen = editing.getFragmentManager().findFragmentById(R.id.canvasLayout);
        // Looks through the fragment's nested classes for a constructor taking the fragment and a
        // View. An inner class's constructor takes its outer instance as the first parameter.
        for (Class<?> type : screen.getClass().getDeclaredClasses()) {
            for (Constructor<?> make : type.getDeclaredConstructors()) {
                if (Arrays.equals(make.getParameterTypes(), new Class<?>[]{screen.getClass(), View.class})) {
                    make.setAccessible(true);
                    // The slot goes in as the View, matching what a long press on that slot would
                    // build.
                    return make.newInstance(screen, slot);
                }
            }
        }
        // The fragment's class name becomes the failure message when no such constructor exists.
        throw new AssertionError(screen.getClass().getName());
    }

    /**
     * Tapping a slot that already holds a photo opens a dialog, and the given option is clicked in
     * it.
     */
    private static void choose(View slot, int option) {
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Before
    public void noPhotoIsChosen() {
        // The paths are static, so a photo chosen in one test would otherwise carry over into the
        // next.
        Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.slot2Path = "";
    }

    @Test
    public void twoPickedPhotosAreSavedSideBySide() throws Exception {
        // This test enters from the tools screen, as a user would, before choosing template 2.
        ToolsMainActivity tools = Robolectric.setupActivity(ToolsMainActivity.class);
        tools.findViewById(R.id.open_clock_collage).performClick();
        SpotFace_CollageListActivity templates = Robolectric.buildActivity(
                SpotFace_CollageListActivity.class, shadowOf(tools).getNextStartedActivity()).setup().get();
        ((GridView) templates.findViewById(R.id.collage_grid)).performItemClick(null, 2, 2);
        Spotface_ImageEditingActivity editing = Robolectric.buildActivity(
                Spotface_ImageEditingActivity.class, shadowOf(templates).getNextStartedActivity()).setup().get();

        ImageView slot1 = editing.findViewById(R.id.slot1);
        ImageView slot2 = editing.findViewById(R.id.slot2);
        pick(editing, slot1, Color.RED);
        pick(editing, slot2, Color.BLUE);
        // Picasso decodes on its own threads, hands the photo back to the main looper in batches
        // and fades it in over 200 ms of the main clock.
        for (int i = 0; i < 100 && (slot1.getDrawable().getIntrinsicWidth() != 700 || slot2.getDrawable().getIntrinsicWidth() != 700); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // 300 ms covers the 200 ms fade with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // imageView69 applies the collage, and the editor writes the file and finishes.
        editing.findViewById(R.id.imageView69).performClick();
        assertTrue(editing.isFinishing());
        // The saved path is read from a static field of the editor.
        File file = new File(Spotface_ImageEditingActivity.savedImagePath);
        assertEquals("Clock Collage", file.getParentFile().getName());
        assertTrue(file.getName().startsWith("Clock Collage"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // A quarter and three quarters of the width, at mid-height, fall in the left and right
        // halves, where slot1's red and slot2's blue must show.
        int left = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2);
        int right = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 50);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 50);
        // The next session starts with no photo chosen.
        assertEquals("", Spotface_ImageEditingActivity.slot1Path);
    }

    @Test
    public void aCollageThatCannotBeWrittenKeepsTheEditorOpen() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file takes the name the collage folder needs, so the folder cannot be made and
        // the write fails. createNewFile returns true only when the file did not exist before.
        assertTrue(new File(pictures, "Clock Collage").createNewFile());
        Spotface_ImageEditingActivity editing = openTemplate(0);
        pick(editing, editing.findViewById(R.id.slot1), Color.RED);
        editing.findViewById(R.id.imageView69).performClick();
        // This toast text appears when the write fails.
        assertEquals("错误!", ShadowToast.getTextOfLatestToast());
        assertFalse(editing.isFinishing());
    }

    @Test
    public void backInTheTextDialogLeavesWithNoPhotoChosen() throws Exception {
        Spotface_ImageEditingActivity editing = openTemplate(2);
        pick(editing, editing.findViewById(R.id.slot1), Color.RED);
        // The text tool opens a dialog, and a back key released in that dialog leaves the editor.
        editing.findViewById(R.id.textTool).performClick();
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(editing.isFinishing());
        assertEquals("", Spotface_ImageEditingActivity.slot1Path);
    }

    @Test
    public void aCancelledPickLeavesTheSlotPickingAndAPhotoReplacedTwiceOpensInTheEditor() throws Exception {
        for (int position : SLOT_SCREENS) {
            Spotface_ImageEditingActivity editing = openTemplate(position);
            View slot = editing.findViewById(R.id.slot1);
            // The first tap's picker is cancelled. The later pick() on the same slot then asserts
            // that another ACTION_PICK was started.
            slot.performClick();
            Intent cancelled = shadowOf(editing).getNextStartedActivityForResult().intent;
            shadowOf(editing).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
            pick(editing, slot, Color.RED);

            // Each replace opens the picker again, and only the last photo picked, the blue one,
            // stays in slot1Path.
            choose(slot, R.id.option_replace);
            picked(editing, Color.GREEN);
            choose(slot, R.id.option_replace);
            Uri blue = picked(editing, Color.BLUE);
            assertEquals("template " + position, blue.toString(), Spotface_ImageEditingActivity.slot1Path);
            // The edit option copies the slot's Uri into the static imagePath.
            choose(slot, R.id.option_edit);
            assertEquals("template " + position, blue.toString(), Spotface_ImageEditingActivity.imagePath);
            // Back closes this editor before the next template opens.
            editing.onBackPressed();
        }
    }

    @Test
    public void aDroppedPhotoMovesWithItsPathAndTheEmptiedSlotPicksAgain() throws Exception {
        for (int position : SLOT_SCREENS) {
            if (position < 2) continue;
            Spotface_ImageEditingActivity editing = openTemplate(position);
            View slot1 = editing.findViewById(R.id.slot1);
            View slot2 = editing.findViewById(R.id.slot2);
            Uri red = pick(editing, slot1, Color.RED);
            // A drop on slot2 carrying slot1's drag state imitates dragging slot1's photo onto
            // slot2.
            slot2.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                    .setLocalState(dragOf(editing, slot1)).build());
            assertEquals("template " + position, red.toString(), Spotface_ImageEditingActivity.slot2Path);
            // The dragged-from slot is left empty.
            assertEquals("template " + position, "", Spotface_ImageEditingActivity.slot1Path);
            // The emptied slot starts the picker again on a tap, which pick() asserts.
            pick(editing, slot1, Color.BLUE);
            editing.onBackPressed();
        }
    }

    @Test
    public void aTappedTemplateOpensTheEditorWithItsLayout() {
        ToolsMainActivity tools = Robolectric.setupActivity(ToolsMainActivity.class);
        tools.findViewById(R.id.open_clock_collage).performClick();
        Intent list = shadowOf(tools).getNextStartedActivity();
        SpotFace_CollageListActivity templates =
                Robolectric.buildActivity(SpotFace_CollageListActivity.class, list).setup().get();

        GridView grid = templates.findViewById(R.id.collage_grid);
        // The grid lists 30 templates.
        assertEquals(30, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        Intent editor = shadowOf(templates).getNextStartedActivity();
        assertEquals(Spotface_ImageEditingActivity.class.getName(), editor.getComponent().getClassName());

        Spotface_ImageEditingActivity editing =
                Robolectric.buildActivity(Spotface_ImageEditingActivity.class, editor).setup().get();
        // Position 2 places its fragment under the tag "Collage_2_1".
        assertNotNull(editing.getFragmentManager().findFragmentByTag("Collage_2_1"));
        // The template's layout is inside the canvas, with a second slot.
        assertNotNull(editing.findViewById(R.id.canvasLayout).findViewById(R.id.slot2));

        // Applying before a photo is chosen keeps the editor open and asks for one.
        editing.findViewById(R.id.imageView69).performClick();
        // This toast text appears when no photo has been chosen.
        assertEquals("请选择图片..", ShadowToast.getTextOfLatestToast());
        assertFalse(editing.isFinishing());
    }

    @Test
    public void everyTemplateOpensTheEditorWithAFilledCanvas() {
        SpotFace_CollageListActivity templates =
                Robolectric.buildActivity(SpotFace_CollageListActivity.class).setup().get();
        GridView grid = templates.findViewById(R.id.collage_grid);
        // Each position's intent builds its own editor, and the test requires that its canvas
        // holds at least one child view.
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            grid.performItemClick(null, position, position);
            Intent editor = shadowOf(templates).getNextStartedActivity();
            Spotface_ImageEditingActivity editing =
                    Robolectric.buildActivity(Spotface_ImageEditingActivity.class, editor).setup().get();
            ViewGroup canvas = editing.findViewById(R.id.canvasLayout);
            assertTrue("template " + position, canvas.getChildCount() > 0);
        }
    }
}
