/*
 * Checks that sending feedback hides the form panel and shows the thanks panel in its place. The
 * navigation icon then closes the screen.
 */
package com.ixvodor.backgroundblur.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvodor.backgroundblur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockFeedBackActivityTest {

    @Test
    public void sendSwapsTheFormForTheThanksPanelAndBackCloses() {
        ClockFeedBackActivity activity = Robolectric.buildActivity(ClockFeedBackActivity.class).setup().get();
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.feedback_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thanks_panel).getVisibility());
        // The navigation icon acts as the back button and finishes the activity.
        activity.findViewById(R.id.iv_navigation).performClick();
        assertTrue(activity.isFinishing());
    }
}
