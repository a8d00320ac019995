/*
 * Names the image that the collage layouts show in a slot while its photo loads or when it fails.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class DimenIds {
    public final static int placeholder = R.drawable.image_placeholder;
    public final static int placeholderImage = R.drawable.image_placeholder;
    public final static int photoSize = R.drawable.image_placeholder;
    public final static int thumbnailSize = R.drawable.image_placeholder;
    public final static int slotPlaceholder = R.drawable.image_placeholder;
    public final static int dimenPreviewSize = R.drawable.image_placeholder;
    public final static int imageSize = R.drawable.image_placeholder;
    public final static int thumbSize = R.drawable.image_placeholder;
}
