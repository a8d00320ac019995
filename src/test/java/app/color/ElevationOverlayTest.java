/*
 * The test checks ElevationOverlay: an overlay alpha near 0.092 at elevation 8 and exactly 0 at
 * elevation 0. A half-transparent white keeps its 0x80 alpha but loses red. Red passes unchanged,
 * and with the first argument false, white comes back untouched.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    @Test
    public void onlyTheSurfaceColorIsTintedKeepingItsAlpha() {
        ElevationOverlay overlay = new ElevationOverlay(true, Color.BLACK, 0, Color.WHITE, 2f);
        assertEquals(0.092f, overlay.getOverlayAlpha(8f), 0.001f);
        assertEquals(0f, overlay.getOverlayAlpha(0f), 0f);

        int tinted = overlay.overlayIfEnabled(0x80FFFFFF, 8f);
        assertEquals(0x80, Color.alpha(tinted));
        assertTrue(Color.red(tinted) < 0xFF);
        assertEquals(Color.RED, overlay.overlayIfEnabled(Color.RED, 8f));
        assertEquals(Color.WHITE,
                new ElevationOverlay(false, Color.BLACK, 0, Color.WHITE, 2f).overlayIfEnabled(Color.WHITE, 8f));
    }
}
