/*
 * A corner size given as a fraction of the shape's shorter side; 0.5 makes a circle of a square.
 * Material's RelativeCornerSize does the measuring.
 */
package shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

public class CornerFraction implements CornerSize {
    private final CornerSize size;

    public CornerFraction(float fraction) {
        size = new RelativeCornerSize(fraction);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
