package quameto.ClockCollage_Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.ixvodor.backgroundblur.R;

import java.io.File;
import java.io.FileOutputStream;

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
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Spotface_ImageEditingActivity.imagePath = photo.getPath();
        editor = Robolectric.buildActivity(SpotFace_PhotoEditActivity.class).setup().get();
        canvas = editor.findViewById(R.id.canvasLayout);
    }

    private static int pixelsOf(View view, int color) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int count = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    @Test
    public void typedTextBecomesAStickerInTheChosenColour() {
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
        assertTrue(pixelsOf(sticker, Color.RED) > 20);
    }
}
