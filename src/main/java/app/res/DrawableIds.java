/*
 * Names the image that a collage slot shows while its photo loads or when it fails.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class DrawableIds {
    public final static int photoPlaceholder = R.drawable.image_placeholder;
}
