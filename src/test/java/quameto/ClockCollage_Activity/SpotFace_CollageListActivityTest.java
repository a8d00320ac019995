package quameto.ClockCollage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixvodor.backgroundblur.R;
import com.ixvodor.backgroundblur.ToolsMainActivity;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpotFace_CollageListActivityTest {
    /** Puts a one-colour photo in the device's media store, as a gallery pick returns it. */
    private static Uri galleryPhoto(int color) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static void pick(Activity editing, View slot, int color) throws Exception {
        slot.performClick();
        Intent pick = shadowOf(editing).getNextStartedActivityForResult().intent;
        shadowOf(editing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto(color)));
    }

    @Test
    public void twoPickedPhotosAreSavedSideBySide() throws Exception {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        editing.findViewById(R.id.imageView69).performClick();
        assertTrue(editing.isFinishing());
        File file = new File(Spotface_ImageEditingActivity.savedImagePath);
        assertEquals("Clock Collage", file.getParentFile().getName());
        assertTrue(file.getName().startsWith("Clock Collage"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        int left = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2);
        int right = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 50);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 50);
    }

    @Test
    public void aTappedTemplateOpensTheEditorWithItsLayout() {
        ToolsMainActivity tools = Robolectric.setupActivity(ToolsMainActivity.class);
        tools.findViewById(R.id.open_clock_collage).performClick();
        Intent list = shadowOf(tools).getNextStartedActivity();
        SpotFace_CollageListActivity templates =
                Robolectric.buildActivity(SpotFace_CollageListActivity.class, list).setup().get();

        GridView grid = templates.findViewById(R.id.collage_grid);
        assertEquals(30, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        Intent editor = shadowOf(templates).getNextStartedActivity();
        assertEquals(Spotface_ImageEditingActivity.class.getName(), editor.getComponent().getClassName());

        Spotface_ImageEditingActivity editing =
                Robolectric.buildActivity(Spotface_ImageEditingActivity.class, editor).setup().get();
        assertNotNull(editing.getFragmentManager().findFragmentByTag("Collage_2_1"));
        assertNotNull(editing.findViewById(R.id.canvasLayout).findViewById(R.id.slot2));

        // Applying before a photo is chosen keeps the editor open and asks for one.
        editing.findViewById(R.id.imageView69).performClick();
        assertEquals("请选择图片..", ShadowToast.getTextOfLatestToast());
        assertFalse(editing.isFinishing());
    }

    @Test
    public void everyTemplateOpensTheEditorWithAFilledCanvas() {
        SpotFace_CollageListActivity templates =
                Robolectric.buildActivity(SpotFace_CollageListActivity.class).setup().get();
        GridView grid = templates.findViewById(R.id.collage_grid);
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
