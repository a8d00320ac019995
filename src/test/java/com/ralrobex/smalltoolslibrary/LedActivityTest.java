/*
 * Starts both LED screens with the same extras: text "HELLO", red under "wzys" and blue under
 * "bjys". Led1Activity must show its marquee on the blue background. Led2Activity must show the
 * text in red at 120 sp.
 */
package com.ralrobex.smalltoolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvodor.backgroundblur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

    /**
     * The explicit component lets the same extras go to either LED activity.
     */
    private static Intent led(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra("nr", "HELLO").putExtra("wzys", "#FF0000").putExtra("bjys", "#0000FF");
    }

    @Test
    public void scrollingLedShowsTheMarqueeInTheGivenColours() {
        Led1Activity activity = Robolectric.buildActivity(Led1Activity.class, led(Led1Activity.class)).setup().get();
        assertTrue(activity.findViewById(R.id.marquee_view).isShown());
        // The marquee's background is a ColorDrawable in the colour from "bjys".
        assertEquals(Color.BLUE,
                ((ColorDrawable) activity.findViewById(R.id.marquee_view).getBackground()).getColor());
    }

    @Test
    public void stillLedShowsTheTextAt120sp() {
        Led2Activity activity = Robolectric.buildActivity(Led2Activity.class, led(Led2Activity.class)).setup().get();
        TextView text = activity.findViewById(R.id.led_text);
        assertEquals("HELLO", text.getText().toString());
        // The still screen's text colour comes from "wzys".
        assertEquals(Color.RED, text.getCurrentTextColor());
        // 120 sp becomes pixels through the display's scaled density, and the comparison allows
        // 0.01 px of float error.
        assertEquals(120 * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
    }
}
