/*
 * Draws a shape drawable in a 370 by 370 unit square; callers scale the canvas to the size they
 * need.
 */
package app.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class ShapeDrawer {
    private final Drawable drawable;

    private ShapeDrawer(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, 370, 370);
    }

    public static ShapeDrawer create(Resources resources, int resId) {
        return new ShapeDrawer(resources.getDrawable(resId, null));
    }

    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
