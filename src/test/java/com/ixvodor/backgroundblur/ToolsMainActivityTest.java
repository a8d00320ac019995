/*
 * Starts ToolsMainActivity under Robolectric and checks two of its launch paths. The settings
 * button starts SettActivity, and the LED scroll button starts Led1Activity with the typed text
 * and two colours as extras. Each check reads the intent the activity started, not the opened
 * screen.
 */
package com.ixvodor.backgroundblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixvodor.backgroundblur.setting.SettActivity;
import com.ralrobex.smalltoolslibrary.Led1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {

    @Test
    public void launcherShowsTheToolListAndOpensATool() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tools_list).isShown());
        activity.findViewById(R.id.open_settings).performClick();
        assertEquals(SettActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ledButtonPassesTheTypedTextAndColours() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.led_input)).setText("HI");
        activity.findViewById(R.id.open_led_scroll).performClick();
        Intent led = shadowOf(activity).getNextStartedActivity();
        assertEquals(Led1Activity.class.getName(), led.getComponent().getClassName());
        // The "nr" extra carries the typed text unchanged.
        assertEquals("HI", led.getStringExtra("nr"));
        // When no colour has been chosen, "wzys" gets white and "bjys" gets black, both as hex
        // strings with a hash.
        assertEquals("#FFFFFF", led.getStringExtra("wzys"));
        assertEquals("#000000", led.getStringExtra("bjys"));
    }
}
