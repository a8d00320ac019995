/*
 * Theme color lookup and color layering for ElevationOverlay, handed on to Material's MaterialColors.
 */
package colorutil;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class ColorUtils {
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static int layerWithAlpha(int background, int overlay, float overlayAlpha) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }

    public static int layer(int background, int overlay) {
        return MaterialColors.layer(background, overlay);
    }
}
