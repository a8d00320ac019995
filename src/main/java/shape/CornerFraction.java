/*
 * A corner size given as a fraction of the shape's shorter side; 0.5 makes a circle of a square.
 */
package shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

public class CornerFraction implements CornerSize {
    private final float fraction;

    public CornerFraction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
