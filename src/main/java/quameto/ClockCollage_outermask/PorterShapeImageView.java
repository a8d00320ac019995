/*
 * Supplies the mask shape for the masking image view by painting a drawable, read from the layout
 * attributes, onto the mask canvas whenever the base class asks for it. The constructor loads the
 * drawable and creates the reusable matrix. paintMaskCanvas then either draws a bitmap through a
 * fit-and-center matrix or stretches the drawable to the mask size.
 */
package quameto.ClockCollage_outermask;

import app.res.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.mask.PorterImageView;

public class PorterShapeImageView extends PorterImageView {


    private Drawable drawable;
    private Matrix imageMatrix;

    private Matrix cachedMatrix;




    public PorterShapeImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs, 0);
    }



    /**
     * Attributes are read only when the layout supplied them; without attrs the drawable stays
     * null and paintMaskCanvas draws nothing.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, StyleableAttrs.stateAttrs, defStyle, 0);

            drawable = a.getDrawable(StyleableAttrs.indexFive);


            a.recycle();
        }


        imageMatrix = new Matrix();





    }

    /**
     * Computes a uniform scale that fits the drawable inside width by height and centers it. For a
     * 200x100 view and a 100x100 bitmap, scale is min(2, 1) = 1 and dx is (200 - 100) * 0.5 + 0.5
     * = 50.5, cast to 50. dy is 0.5, cast to 0, so adding 0.5 before the int cast rounds to the
     * nearest pixel.
     */
    private void updateMatrix(int width, int height) {
        cachedMatrix = null;

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Drawables without a fixed size report a non-positive intrinsic dimension, and an exact
        // size match needs no transform, so in both cases the matrix is left as it was.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0 ||
                (width == intrinsicWidth && height == intrinsicHeight)) {
            return;
        }

        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

        // Scale to fit inside the view and center
        float scale = Math.min((float)width / (float)intrinsicWidth,
                (float)height / (float)intrinsicHeight);

        float dx = (width  - scale * intrinsicWidth ) * 0.5f + 0.5f;
        float dy = (height - scale * intrinsicHeight) * 0.5f + 0.5f;

        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((int)dx, (int)dy);
        cachedMatrix = imageMatrix;
    }


    @Override
    protected void paintMaskCanvas(final Canvas canvas, final Paint paint, final int width, final int height) {
        // Draw the shape drawable onto the mask canvas
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                updateMatrix(width, height);
                if (cachedMatrix != null) {
                    int cacheCan = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(imageMatrix);
                    drawable.draw(canvas);
                    canvas.restoreToCount(cacheCan);

                    return;
                }
            }

            // Bounds cover the whole mask area, so the shape is stretched to width by height
            // whatever its own aspect ratio.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
    }




}
