/*
 * Follows the settings screen's links. The policy link starts PolicyToolsActivity, which is then
 * built from that same intent and must show its title, load the bundled HTML page and close on its
 * button. The feedback link starts ClockFeedBackActivity.
 */
package com.ixvodor.backgroundblur.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvodor.backgroundblur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettActivityTest {

    @Test
    public void settingsOpenThePolicyPageWhichShowsAndCloses() throws Exception {
        SettActivity settings = Robolectric.buildActivity(SettActivity.class).setup().get();
        settings.findViewById(R.id.open_policy).performClick();
        Intent policyIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PolicyToolsActivity.class.getName(), policyIntent.getComponent().getClassName());

        // Building the policy screen from the captured intent keeps any extras SettActivity put on
        // it.
        PolicyToolsActivity policy = Robolectric.buildActivity(PolicyToolsActivity.class, policyIntent).setup().get();
        assertEquals("Privacy policy", ((TextView) policy.findViewById(R.id.title_view)).getText().toString());
        // The page is loaded from the app's assets through the android_asset file URL.
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The first byte read must be positive, so the asset is packaged and not empty. An empty
        // stream returns -1.
        assertTrue(policy.getAssets().open("privacy_policy.html").read() > 0);
        policy.findViewById(R.id.close_button).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void settingsOpenFeedback() {
        SettActivity settings = Robolectric.buildActivity(SettActivity.class).setup().get();
        settings.findViewById(R.id.open_feedback).performClick();
        assertEquals(ClockFeedBackActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
