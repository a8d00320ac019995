/*
 * Supplies two-pointer state for gesture subclasses. Each saved event also records the x and y
 * distance from the first pointer to the second, for both the previous and the latest event. A
 * separate check tells whether either pointer lies in the display's edge band. The deltas are
 * measured in view coordinates, while the edge check uses screen coordinates.
 */
package app.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base class providing shared functionality for two finger gestures.
 */
public abstract class TwoPointerGesture extends TouchGestureBase {

    /**
     * Width in pixels of the edge band, taken from the device's scaled edge slop when the detector
     * is built.
     */
    private final float edgeSlop;

    protected float latestDeltaX;
    protected float latestDeltaY;

    protected float previousDeltaX;
    protected float previousDeltaY;

    private float placeholderX;
    private float placeholderY;

    protected TwoPointerGesture(Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * Returns the raw x position of the pointer at the index, or 0 if there is no such pointer.
     */
    protected static float getRawPointerX(MotionEvent event, int index) {
        // The gap between the first pointer's raw x and view x is the view's offset on screen, and
        // adding it to another pointer's view x gives that pointer's screen x. For example, raw
        // 500 and view 300 give an offset of 200, so a pointer at view x 100 sits at screen x 300.
        final float offset = event.getRawX() - event.getX();
        if (index < event.getPointerCount()) {
            return event.getX(index) + offset;
        } else {
            return 0;
        }
    }

    /**
     * Returns the raw y position of the pointer at the index, or 0 if there is no such pointer.
     */
    protected static float getRawPointerY(MotionEvent event, int index) {
        final float offset = event.getRawY() - event.getY();
        if (index < event.getPointerCount()) {
            return event.getY(index) + offset;
        } else {
            return 0;
        }
    }

    /**
     * Saves the event and the deltas between the first two pointers
     * of the previous and the current event.
     *
     * @param event  The current event to be processed
     */
    @Override
    public void saveEvent(MotionEvent event) {
        super.saveEvent(event);
        final MotionEvent previousEvent = this.previousEvent;
        placeholderX = -1f;
        placeholderY = -1f;

        // Both events must hold at least two pointers, since index 1 is read from each; every
        // delta is the second pointer minus the first.
        previousDeltaX = previousEvent.getX(1) - previousEvent.getX(0);
        previousDeltaY = previousEvent.getY(1) - previousEvent.getY(0);
        latestDeltaX = event.getX(1) - event.getX(0);
        latestDeltaY = event.getY(1) - event.getY(0);
    }

    /**
     * Returns whether either of the first two pointers lies within the edge slop of the display.
     */
    public boolean isWithinEdge(MotionEvent event) {
        boolean within = false;
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // A pointer counts as near the edge when it is within edgeSlop of any side. For example,
        // with a 1080-pixel-wide display and a 24-pixel slop, that means x below 24 or above 1056.
        final float maxX = metrics.widthPixels - edgeSlop;
        final float maxY = metrics.heightPixels - edgeSlop;

        int activePointers = 0;

        // Check if pointer 1 is within the border
        final float raw1X = event.getRawX();
        final float raw1Y = event.getRawY();
        if (raw1X < edgeSlop || raw1Y < edgeSlop || raw1X > maxX || raw1Y > maxY) {
            ++activePointers;
        }

        // Check if pointer 2 is within the border
        final float raw2X = getRawPointerX(event, 1);
        final float raw2Y = getRawPointerY(event, 1);
        if (raw2X < edgeSlop || raw2Y < edgeSlop || raw2X > maxX || raw2Y > maxY) {
            ++activePointers;
        }

        // One or two pointers near the edge give true, and none gives false.
        switch (activePointers) {
            // Pointer 1 AND pointer 2 within border
            case 2:
                within = true;
                break;
            // Either pointer 1 OR pointer 2 within border
            case 1:
                within = true;
                break;
        }

        return within;
    }
}
