/*
 * A round spirit level: a bubble inside a ring, moved from the centre by two tilt angles in
 * radians. A quarter turn or more puts the bubble against the ring.
 */
package com.ralrobex.smalltoolslibrary.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LevelView extends View {
    /**
     * A tilt of π/2 (90°) moves the bubble the full reach; clamp stops any larger angle there.
     */
    private static final float MAX_ANGLE = (float) (Math.PI / 2);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float pitch;
    private float roll;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(Color.DKGRAY);
        bubblePaint.setColor(Color.rgb(76, 175, 80));
    }

    /**
     * Storing both angles and then invalidating makes the next onDraw use them.
     */
    public void setAngle(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring fits the smaller half-size less 4 px, which keeps its 4 px stroke inside the
        // view.
        float ring = Math.min(cx, cy) - 4;
        float bubble = ring / 6;
        // The reach keeps the whole bubble within the ring. For example, a 200×300 px view gives
        // ring 96, bubble 16 and reach 80.
        float reach = ring - bubble;
        canvas.drawCircle(cx, cy, ring, ringPaint);
        // The small stroked circle marks the centre, where the bubble sits when both angles are 0.
        canvas.drawCircle(cx, cy, bubble, ringPaint);
        // Pitch moves the bubble along x and roll along y. With reach 80, a pitch of π/4 shifts it
        // 40 px right, and any pitch beyond π/2 stops at 80.
        canvas.drawCircle(cx + reach * clamp(pitch / MAX_ANGLE), cy + reach * clamp(roll / MAX_ANGLE),
                bubble, bubblePaint);
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
