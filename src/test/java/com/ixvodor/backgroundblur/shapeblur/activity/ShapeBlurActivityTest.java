package com.ixvodor.backgroundblur.shapeblur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

    private static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickedPhotoIsBlurredSavedAndShared() throws Exception {
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ShapeBlurActivity.originalBitmap = null;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        for (int i = 0; i < 100 && (ShapeBlurActivity.originalBitmap == null || ShapeBlurActivity.originalBitmap.getWidth() != 300); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(300, ShapeBlurActivity.originalBitmap.getWidth());
        assertNotNull(ShapeBlurActivity.blurredBitmap);

        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("imageSaveLocation"));
        assertTrue(saved.getParent().endsWith("Documents/Background Blur"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void cancelledPickGoesHome() {
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(ToolsMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivityForResult();
        activity.findViewById(R.id.back).performClick();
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
        ShapeBlurActivity.originalBitmap = null;
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.thumb_list);
        RecyclerView shapes = activity.findViewById(R.id.shape_list);
        assertEquals(9, shapes.getAdapter().getItemCount());
        groups.getChildAt(1).performClick();
        assertEquals(1, ShapeBlurActivity.imageView.groupIndex);
        assertEquals(0, ShapeBlurActivity.imageView.shapeIndex);
        assertEquals(R.drawable.shape_outline_1_15, ShapeBlurActivity.imageView.drawableId);
        assertEquals(16, shapes.getAdapter().getItemCount());
    }
}
