/*
 * Applies an elevation-based tint to colors that match a themed background color, keeping the
 * caller's alpha. The Context constructor resolves the flag, the three colors and the display
 * density, then hands them to the plain constructor, so all state is fixed once built.
 * overlayIfEnabled checks the flag and the background match, applyOverlay does the blending, and
 * getOverlayAlpha supplies its strength.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.ixvodor.backgroundblur.R;

public class ElevationOverlay {
    /**
     * Math.round(5.1) gives 5, so the accent layer is drawn at alpha 5 of 255, about 2 percent.
     */
    private static final int OVERLAY_ACCENT_ALPHA = (int) Math.round(5.1);
    private final int surfaceColor;
    /**
     * Only overlayIfEnabled reads this; direct calls to applyOverlay or getOverlayAlpha ignore it.
     */
    private final boolean enabled;
    private final int accentColor;
    private final float displayDensity;
    private final int overlayColor;

    public ElevationOverlay(Context context) {
        // Unresolved attributes fall back to false and 0; an accentColor of 0 later skips the
        // accent layer.
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before the exact comparison, so a translucent copy of
        // surfaceColor also matches, while a surfaceColor whose own alpha is below 255
        // matches nothing.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    /**
     * Computes (4.5 * ln(1 + elevation / density) + 2) / 100, capped at 1; e.g. elevation 8,
     * density 2 gives ln 5 ≈ 1.609, so (7.24 + 2) / 100 ≈ 0.092. A non-positive density or
     * elevation returns 0.
     */
    public float getOverlayAlpha(float elevation) {
        return !(this.displayDensity <= 0F) && !(elevation <= 0F) ? Math.min(((float) Math.log1p(elevation / this.displayDensity) * 4.5F + 2.0F) / 100F, 1.0F) : 0.0F;
    }

    public int applyOverlay(int color, float elevation) {
        float overlayAlpha = this.getOverlayAlpha(elevation);
        // Saved so the blend can run on an opaque color and the input alpha can be put back at the
        // end.
        int alpha = Color.alpha(color);
        color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayAlpha);
        // The accent layer is added only when some tint applies and accentColor is non-zero.
        if (overlayAlpha > 0F) {
            if (this.accentColor != 0) {
                color = MaterialColors.layer(color, ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_ALPHA));
            }
        }

        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public int overlayIfEnabled(int color, float elevation) {
        return this.enabled && this.isSurfaceColor(color) ? this.applyOverlay(color, elevation) : color;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
