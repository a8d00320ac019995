/*
 * Exercises ShapeBlurActivity end to end under Robolectric. picked() opens the screen, answers its
 * gallery request with a striped PNG and waits until the decoded photo lands in the static
 * originalBitmap. The tests then save and share, draw the inverted outline, cancel the pick,
 * confirm or refuse leaving, and switch shape groups. The activity keeps its bitmaps and image
 * view in static fields, so each test resets or replaces the ones it depends on before reading
 * them.
 */
package com.ixvodor.backgroundblur.shapeblur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.backgroundblur.R;
import com.ixvodor.backgroundblur.ShareActivity;
import com.ixvodor.backgroundblur.ToolsMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShapeBlurActivityTest {

    /** 600x400 of red and blue stripes, 20 pixels wide. */
    private static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                // Column x is red while x / 20 is even. So columns 0 to 19 are red, 20 to 39 are
                // blue, and 300 to 319 are blue, since 300 / 20 = 15.
                bitmap.setPixel(x, y, x / 20 % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        // Written to the app's cache directory as a PNG, so the pixels come back unchanged, and
        // handed over as a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the screen and picks the striped photo, as the screen asks at its start. */
    private static ShapeBlurActivity picked() throws Exception {
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        // Setting up the screen has already started the picker for a result, and that intent is
        // the one answered below.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Cleared first because the field is static. A 600-wide bitmap left by an earlier test
        // would end the wait at once.
        ShapeBlurActivity.originalBitmap = null;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        // Polls up to 100 times, 50 ms of real time each, so about five seconds in all. Each round
        // idles the main looper so that results posted from the decode get delivered.
        for (int i = 0; i < 100 && (ShapeBlurActivity.originalBitmap == null || ShapeBlurActivity.originalBitmap.getWidth() != 600); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the decode never finished in time.
        assertEquals(600, ShapeBlurActivity.originalBitmap.getWidth());
        return activity;
    }

    @Test
    public void pickedPhotoIsBlurredSavedAndShared() throws Exception {
        ShapeBlurActivity activity = picked();
        assertNotNull(ShapeBlurActivity.blurredBitmap);
        // The shape starts over the middle of the photo.
        TouchImageView view = ShapeBlurActivity.imageView;
        // The centre uses integer division of the view's size.
        assertEquals(new PointF(view.getWidth() / 2, view.getHeight() / 2), view.position);

        // Robolectric runs no RenderScript, so blurBitmap hands the photo back unchanged; a flat
        // purple stands in for its blurred copy, against which the sharp stripes must show.
        ShapeBlurActivity.blurredBitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // Red and blue are both 128 in this colour, which is what the outside check at the end
        // tests within 20.
        ShapeBlurActivity.blurredBitmap.eraseColor(0xFF800080);

        activity.findViewById(R.id.save).performClick();
        // Three seconds of main-looper time let the save finish and ShareActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("imageSaveLocation"));
        // The image is saved to the same folder that ShareActivityTest fills.
        assertTrue(saved.getParent().endsWith("Documents/Background Blur"));
        assertTrue(saved.length() > 0);
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        // Pixel (310, 200) lies in a blue stripe, because 310 / 20 = 15 is odd, and sits near the
        // middle where the shape starts. It must come from the sharp photo.
        int inside = out.getPixel(310, 200);
        // The corner pixel lies outside the shape, so it must come from the purple blurred copy.
        int outside = out.getPixel(10, 10);
        // The pixel's hex value is the failure message, so a failed run shows the colour found.
        assertTrue(Integer.toHexString(inside), Color.blue(inside) > 200 && Color.red(inside) < 50);
        assertTrue(Integer.toHexString(outside), Math.abs(Color.red(outside) - 128) < 20 && Math.abs(Color.blue(outside) - 128) < 20);
    }

    @Test
    public void theCheckedOutlineIsDrawnOnTheShownImage() throws Exception {
        ShapeBlurActivity activity = picked();
        TouchImageView view = ShapeBlurActivity.imageView;
        activity.findViewById(R.id.invert).performClick();
        // Drawing onto a throwaway canvas of the view's size runs the view's drawing, and
        // resultBitmap is read only after that.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        int white = 0;
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                // Counts pure white pixels over the photo's 600x400 area. At least one must show
                // the outline after the invert click.
                if (view.resultBitmap.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        assertTrue(white > 0);
    }

    @Test
    public void cancelledPickGoesHome() {
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick sends the user to ToolsMainActivity and closes the screen.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(ToolsMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        // The startup picker intent is taken off the queue unanswered, so the next started
        // activity checked is the one from leaving.
        shadowOf(activity).getNextStartedActivityForResult();
        activity.findViewById(R.id.back).performClick();
        // Refusing in the exit dialog keeps the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_cancel).performClick();
        assertTrue(!activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_ok).performClick();
        assertEquals(ToolsMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingTheSecondGroupListsItsShapesAndTakesItsFirst() {
        // Reset so that no photo from an earlier test is in place when the screen starts.
        ShapeBlurActivity.originalBitmap = null;
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.thumb_list);
        RecyclerView shapes = activity.findViewById(R.id.shape_list);
        // The first group lists nine shapes at start.
        assertEquals(9, shapes.getAdapter().getItemCount());
        // Tapping the second group's thumbnail selects group 1, resets the shape index to 0 and
        // shows that group's first outline drawable.
        groups.getChildAt(1).performClick();
        assertEquals(1, ShapeBlurActivity.imageView.groupIndex);
        assertEquals(0, ShapeBlurActivity.imageView.shapeIndex);
        assertEquals(R.drawable.shape_outline_1_15, ShapeBlurActivity.imageView.drawableId);
        // The shape list is rebuilt with the second group's sixteen shapes.
        assertEquals(16, shapes.getAdapter().getItemCount());
    }
}
