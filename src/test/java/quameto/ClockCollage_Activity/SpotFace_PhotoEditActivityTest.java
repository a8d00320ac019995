/*
 * Robolectric tests for the photo editor. Before each test, a 200×200 PNG of colour (200, 40, 40)
 * is written to the cache, and its path is put in Spotface_ImageEditingActivity.imagePath before
 * the editor is built. The tests then drive buttons, dialogs and raw canvas touches. They check
 * results by rendering views into bitmaps and reading pixels, and shownPhoto waits for the
 * asynchronously loaded photo first.
 */
package quameto.ClockCollage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixvodor.backgroundblur.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import quameto.ClockCollage_Views.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpotFace_PhotoEditActivityTest {
    private SpotFace_PhotoEditActivity editor;
    private ViewGroup canvas;

    @Before
    public void openAPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.rgb(200, 40, 40));
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This must be set before buildActivity so the editor opens this photo; the done test
        // later checks that the path names an existing file.
        Spotface_ImageEditingActivity.imagePath = photo.getPath();
        editor = Robolectric.buildActivity(SpotFace_PhotoEditActivity.class).setup().get();
        canvas = editor.findViewById(R.id.canvasLayout);
    }

    /**
     * This needs a laid-out view, because createBitmap rejects a zero width or height.
     */
    private static Bitmap drawn(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    /**
     * Only exact ARGB matches count, so anti-aliased edge pixels are not included.
     */
    private static int pixelsOf(View view, int color) {
        Bitmap drawn = drawn(view);
        int count = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    /** Adds a sticker from the grid; its first drawing centres it on the canvas. */
    private View addSticker(int position) {
        // Idling the main looper after the pick runs the work it posted, so the new sticker is
        // already the canvas's last, topmost child.
        editor.findViewById(R.id.stickerButton).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.stickerGrid)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        View sticker = canvas.getChildAt(canvas.getChildCount() - 1);
        drawn(sticker);
        return sticker;
    }

    /**
     * Each event is a single-pointer event in canvas coordinates, with downTime equal to
     * eventTime; a gesture is DOWN, optional MOVEs, then UP.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Coordinates are truncated to ints; an alpha of 0 means the view draws nothing at that point.
     */
    private static int alphaAt(View view, float x, float y) {
        return Color.alpha(drawn(view).getPixel((int) x, (int) y));
    }

    @Test
    public void doneSavesTheEditAndAFailedWriteKeepsTheEditorOpen() throws Exception {
        // A plain file takes the save folder's place, so that directory cannot be created and the
        // first Done must fail.
        File folder = new File(Environment.getExternalStorageDirectory(), "Clock Collage");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // imageEdited is reset after the photo loads, so each assertion shows what the following
        // click did.
        shownPhoto();
        Spotface_ImageEditingActivity.imageEdited = false;
        editor.findViewById(R.id.doneButton).performClick();
        assertFalse(editor.isFinishing());
        assertFalse(Spotface_ImageEditingActivity.imageEdited);

        // With the blocking file gone, the second Done succeeds and the editor finishes.
        assertTrue(folder.delete());
        editor.findViewById(R.id.doneButton).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(Spotface_ImageEditingActivity.imageEdited);
        assertTrue(new File(Spotface_ImageEditingActivity.imagePath).isFile());
    }

    @Test
    public void aSelectedStickerDragsFromItsMiddleAndToFrontRaisesTheLowerOne() {
        View lower = addSticker(0);
        View upper = addSticker(1);
        // Both stickers start centred on the canvas, so (x, y) lies inside each one.
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;

        // The new sticker is selected; a drag from its middle moves it 60 px down and right.
        assertEquals(0, alphaAt(upper, x + 60, y + 60));
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 60, y + 60);
        touch(MotionEvent.ACTION_UP, x + 60, y + 60);
        assertSame(canvas, upper.getParent());
        assertEquals(255, alphaAt(upper, x + 60, y + 60));

        // A tap selects the lower sticker, now uncovered; its top-right corner puts it on top.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The test expects a tap 24 px up and right of the centre to reach the selected lower
        // sticker's to-front corner, which makes it the last child, drawn above upper.
        touch(MotionEvent.ACTION_DOWN, x + 24, y - 24);
        touch(MotionEvent.ACTION_UP, x + 24, y - 24);
        assertSame(lower, canvas.getChildAt(canvas.getChildCount() - 1));
        assertSame(upper, canvas.getChildAt(canvas.getChildCount() - 2));
    }

    @Test
    public void typedTextBecomesAStickerInTheChosenColour() {
        // Idling lets the dialog finish showing before getLatestDialog reads it; font 0 and colour
        // 0 are picked, and colour 0 is expected to draw as pure Color.RED.
        editor.findViewById(R.id.textDialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText("Hello 12");
        ((GridView) dialog.findViewById(R.id.font_list_grid_view)).performItemClick(null, 0, 0);
        ((GridView) dialog.findViewById(R.id.color_list_grid_view)).performItemClick(null, 0, 0);
        // The first tap on done arms it; the second confirms.
        dialog.findViewById(R.id.imageView50).performClick();
        dialog.findViewById(R.id.imageView50).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View sticker = canvas.getChildAt(canvas.getChildCount() - 1);
        assertTrue(sticker instanceof TextStickerView);
        // More than 20 exact red pixels shows the typed text was drawn in the chosen colour, not
        // merely that a view was added.
        assertTrue(pixelsOf(sticker, Color.RED) > 20);
    }

    /** Picasso decodes the file on its own thread and fades it in on the main clock. */
    private ImageView shownPhoto() throws Exception {
        ImageView photo = editor.findViewById(R.id.editTargetView);
        // The loop runs at most 100 rounds: a real 20 ms sleep gives the decoding thread time, and
        // 50 ms of main-looper time delivers its result. It stops once a drawable is set, so it
        // waits about 2 s of real time at most.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A further 300 ms of looper time lets the fade-in end before any pixels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return photo;
    }

    @Test
    public void filtersOpenOnScreenAndGrayscaleGreysThePhoto() throws Exception {
        ImageView photo = shownPhoto();
        int cx = photo.getWidth() / 2, cy = photo.getHeight() / 2;

        // isShown requires the button and all of its ancestors to be visible, so it proves the
        // filter panel actually opened.
        editor.findViewById(R.id.panelCButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View grayscale = editor.findViewById(R.id.grayscaleButton);
        assertTrue(grayscale.isShown());
        grayscale.performClick();
        int pixel = drawn(photo).getPixel(cx, cy);
        // The expected 74 is what the luma weights 0.2126, 0.7152 and 0.0722 give for (200, 40,
        // 40): 42.5 + 28.6 + 2.9 ≈ 74. Red and blue agreeing within 2 shows the pixel turned grey.
        assertEquals(74, Color.red(pixel), 2);
        assertEquals(74, Color.blue(pixel), 2);
    }
}
