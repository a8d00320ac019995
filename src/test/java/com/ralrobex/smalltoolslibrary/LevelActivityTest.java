/*
 * Feeds LevelActivity fake accelerometer and magnetic events directly through onSensorChanged,
 * then reads the two angle texts. It also checks that the toolbar's navigation arrow finishes the
 * screen. The events are built with Robolectric's SensorEventBuilder, so no sensor manager or
 * registration is involved.
 */
package com.ralrobex.smalltoolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixvodor.backgroundblur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * Builds an event for a shadow sensor of the given type. The values are passed as given, and
     * the timestamp is fixed at 1.
     */
    private static SensorEvent event(int type, float... values) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
                .setValues(values).setTimestamp(1).build();
    }

    @Test
    public void tiltIsShownInWholeDegreesAndTheArrowCloses() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // rolled just under 30 degrees about the long axis, lying level along it: the degrees are cut, not rounded
        activity.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 4.905f, 0f, 8.496f));
        activity.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f));
        // The texts are checked only after both an accelerometer and a magnetic event have
        // arrived.
        assertEquals("29°", ((TextView) activity.findViewById(R.id.pitch_text)).getText().toString());
        assertEquals("0°", ((TextView) activity.findViewById(R.id.roll_text)).getText().toString());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation arrow has no id, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
