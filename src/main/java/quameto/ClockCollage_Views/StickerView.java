/*
 * An image laid over the collage canvas: one finger drags it, two fingers scale and turn it. In
 * edit mode it draws a frame with a delete corner (top left) and a to-front corner (top right); a
 * tap elsewhere on a sticker asks its listener to select it.
 */
package quameto.ClockCollage_Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

public class StickerView extends ImageView {
    /**
     * onRemove carries no sticker, so a listener shared by several stickers cannot tell from the
     * call which one was removed.
     */
    public interface OperationListener {
        void onRemove();

        void onBringToFront(StickerView stickerView);

        void onSelect(StickerView stickerView);
    }

    /**
     * CORNER is the handle diameter in px. A touch within CORNER/2, which is 24 px, of a handle's
     * centre counts as hitting it.
     */
    private static final float CORNER = 48;
    /**
     * The matrix maps bitmap pixels to view pixels. Every drag, scale and turn is post-applied to
     * it, and bounds() uses it to find the sticker on screen.
     */
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * placed stays false until onDraw has centred the bitmap. setBitmap clears it, so a new bitmap
     * is centred again and earlier moves are dropped.
     */
    private boolean placed;
    private OperationListener listener;
    /**
     * These fields hold the previous point, finger distance and angle, so each move applies only
     * the change since the last event.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4);
    }

    @Override
    public void setImageResource(int resId) {
        // The resource is decoded into this class's own bitmap, and super is not called, so
        // ImageView's own drawable is never set.
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    protected void onRemoveTapped() {
        if (listener != null) listener.onRemove();
    }

    protected void onFrontTapped() {
        if (listener != null) listener.onBringToFront(this);
    }

    protected void onSelectTapped() {
        if (listener != null) listener.onSelect(this);
    }

    /** The sticker's corners on screen: left, top, right, bottom of its mapped bounds. */
    private RectF bounds() {
        // mapRect returns the axis-aligned box around the mapped corners. Once the sticker is
        // turned, that box is larger than the image.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // Centring waits for the first draw that has a width, since the size is 0 before layout.
        // For example, a 100×60 bitmap in a 500×400 view starts at (200, 170).
        if (!placed && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            RectF rect = bounds();
            // One paint draws both the stroked frame and the filled handles, so its style is set
            // before each use.
            framePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, framePaint);
            framePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.left, rect.top, CORNER / 2, framePaint);
            canvas.drawCircle(rect.right, rect.top, CORNER / 2, framePaint);
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // The angle of the line from finger 1 to finger 0, in degrees between -180 and 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /** Touches outside the sticker pass through to the views below it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF rect = bounds();
                // Handles are checked before the body, and only in edit mode, so a tap on a handle
                // never starts a drag.
                if (inEdit && Math.hypot(x - rect.left, y - rect.top) < CORNER / 2) {
                    onRemoveTapped();
                    return true;
                }
                if (inEdit && Math.hypot(x - rect.right, y - rect.top) < CORNER / 2) {
                    onFrontTapped();
                    return true;
                }
                // Returning false refuses the gesture, and the touch passes to the views below.
                if (!rect.contains(x, y)) return false;
                // Outside edit mode, the tap asks the listener to select the sticker. The anchor
                // is still set, so the same touch can drag it.
                if (!inEdit) onSelectTapped();
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The baseline is taken when the second finger lands, so the first two-finger move
                // compares against that moment.
                lastDistance = distance(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float newDistance = distance(event), newAngle = angle(event);
                    // The scale is the ratio of finger distances about their midpoint: going from
                    // 100 to 150 px apart scales by 1.5. A zero baseline skips scaling so it never
                    // divides by zero.
                    if (lastDistance > 0) matrix.postScale(newDistance / lastDistance, newDistance / lastDistance, midX, midY);
                    // The turn is the change in angle, so going from 30° to 45° rotates by 15°
                    // about the midpoint.
                    matrix.postRotate(newAngle - lastAngle, midX, midY);
                    lastDistance = newDistance;
                    lastAngle = newAngle;
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            default:
                // Up, cancel and other actions are consumed without change.
                return true;
        }
    }
}
