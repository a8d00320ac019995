/*
 * Names the theme attributes that ElevationOverlay resolves: whether the overlay is on, the tint
 * it layers with elevation, its accent and the surface color it applies to.
 */
package app.resources2;

import com.ixvodor.backgroundblur.R;

public final class ViewAttrs {
    public final static int overlayEnabled = R.attr.elevationOverlayEnabled;
    public final static int surfaceColor = R.attr.elevationOverlayColor;
    public final static int overlayColor = R.attr.elevationOverlayAccentColor;
    public final static int backgroundColor = R.attr.colorSurface;
}
