package quameto.ClockCollage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixvodor.backgroundblur.R;
import com.ixvodor.backgroundblur.ToolsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpotFace_CollageListActivityTest {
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
