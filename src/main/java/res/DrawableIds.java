/*
 * Names the photo editor's stickers and its text alignment icons.
 */
package res;

import com.ixvodor.backgroundblur.R;

/**
 * Each field only copies an id from R.drawable, so renaming or removing one of these drawables
 * fails at compile time here instead of at run time. The fields hold plain resource ids, not
 * loaded images; a caller still has to resolve one, for example through
 * StickerView.setImageResource, which decodes it into a bitmap.
 */
public final class DrawableIds {
    /**
     * Sticker n points at drawable bn for each n from 1 to 30, in the same order. A list built
     * from sticker1 to sticker30 therefore shows b1 to b30 in that order.
     */
    public final static int sticker1 = R.drawable.b1;
    public final static int sticker2 = R.drawable.b2;
    public final static int sticker3 = R.drawable.b3;
    public final static int sticker4 = R.drawable.b4;
    public final static int sticker5 = R.drawable.b5;
    public final static int sticker6 = R.drawable.b6;
    public final static int sticker7 = R.drawable.b7;
    public final static int sticker8 = R.drawable.b8;
    public final static int sticker9 = R.drawable.b9;
    public final static int sticker10 = R.drawable.b10;
    public final static int sticker11 = R.drawable.b11;
    public final static int sticker12 = R.drawable.b12;
    public final static int sticker13 = R.drawable.b13;
    public final static int sticker14 = R.drawable.b14;
    public final static int sticker15 = R.drawable.b15;
    public final static int sticker16 = R.drawable.b16;
    public final static int sticker17 = R.drawable.b17;
    public final static int sticker18 = R.drawable.b18;
    public final static int sticker19 = R.drawable.b19;
    public final static int sticker20 = R.drawable.b20;
    public final static int sticker21 = R.drawable.b21;
    public final static int sticker22 = R.drawable.b22;
    public final static int sticker23 = R.drawable.b23;
    public final static int sticker24 = R.drawable.b24;
    public final static int sticker25 = R.drawable.b25;
    public final static int sticker26 = R.drawable.b26;
    public final static int sticker27 = R.drawable.b27;
    public final static int sticker28 = R.drawable.b28;
    public final static int sticker29 = R.drawable.b29;
    public final static int sticker30 = R.drawable.b30;
    public final static int alignRight = R.drawable.right_align;
    public final static int alignLeft = R.drawable.left_align;
    public final static int alignCenter = R.drawable.center_align;
}
