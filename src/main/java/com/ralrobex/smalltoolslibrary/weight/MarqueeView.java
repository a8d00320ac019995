/*
 * Scrolls one line of text from right to left across the view, vertically centred, starting
 * again from the right edge once it has left on the left. The size is in scaled pixels and the
 * speed in pixels per frame.
 */
package com.ralrobex.smalltoolslibrary.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private int textSpeed;
    private float offset = Float.NaN;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setTextSpeed(int speed) {
        textSpeed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Float.isNaN(offset) || offset < -paint.measureText(content)) {
            offset = getWidth();
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(content, offset, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, paint);
        offset -= textSpeed;
        postInvalidateOnAnimation();
    }
}
