/*
 * Names the shape outlines that the blur screen draws over the image when its check box is on,
 * one for each shape in ShapeBlurActivity's tables, in the order they are assigned there.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

public final class AltDrawableIds {
    public final static int altDrawable1 = R.drawable.shape_outline_0_0;
    public final static int altDrawable2 = R.drawable.shape_outline_0_1;
    public final static int altDrawable3 = R.drawable.shape_outline_0_2;
    public final static int altDrawable4 = R.drawable.shape_outline_0_3;
    public final static int altDrawable5 = R.drawable.shape_outline_0_4;
    public final static int altDrawable6 = R.drawable.shape_outline_0_5;
    public final static int altDrawable7 = R.drawable.shape_outline_0_6;
    public final static int altDrawable8 = R.drawable.shape_outline_0_7;
    public final static int altDrawable9 = R.drawable.shape_outline_0_8;
    public final static int altDrawable10 = R.drawable.shape_outline_1_0;
    public final static int altDrawable11 = R.drawable.shape_outline_1_1;
    public final static int altDrawable12 = R.drawable.shape_outline_1_2;
    public final static int altDrawable13 = R.drawable.shape_outline_1_3;
    public final static int altDrawable14 = R.drawable.shape_outline_1_4;
    public final static int altDrawable15 = R.drawable.shape_outline_1_5;
    public final static int altDrawable16 = R.drawable.shape_outline_1_6;
    public final static int altDrawable17 = R.drawable.shape_outline_1_7;
    public final static int altDrawable18 = R.drawable.shape_outline_1_8;
    public final static int altDrawable19 = R.drawable.shape_outline_1_9;
    public final static int altDrawable20 = R.drawable.shape_outline_1_10;
    public final static int altDrawable21 = R.drawable.shape_outline_1_11;
    public final static int altDrawable22 = R.drawable.shape_outline_1_12;
    public final static int altDrawable23 = R.drawable.shape_outline_1_13;
    public final static int altDrawable24 = R.drawable.shape_outline_1_14;
    public final static int altDrawable25 = R.drawable.shape_outline_1_15;
    /** The outline of the shape TouchImageView starts with: group 0, index 6 once the tables are reversed. */
    public final static int DEFAULT_SHAPE = altDrawable3;
}
