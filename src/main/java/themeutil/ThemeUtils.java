/*
 * Theme boolean lookup for ElevationOverlay, handed on to Material's MaterialAttributes.
 */
package themeutil;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeUtils {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
