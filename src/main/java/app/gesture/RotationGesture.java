/*
 * Detects a two-finger rotation and reports it to a Listener as begin, rotate and end callbacks. A
 * gesture starts when a further pointer goes down, unless one of the first two pointers is near
 * the screen edge. In that case it is held back in skipCurrent until a later move finds both
 * pointers clear. While the gesture is in progress, each move saves the event so the two-pointer
 * deltas stay current, and getRotation turns the change in angle into degrees. Lifting a pointer
 * or cancelling ends the gesture and resets all state.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class RotationGesture extends TwoPointerGesture {

    private final Listener listener;
    /**
     * Set when a pointer-down gesture was held back because a pointer was near the edge; a later
     * move runs the edge check again.
     */
    private boolean skipCurrent;

    public RotationGesture(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onUpdate(int action, MotionEvent event) {
        // handle the events of a gesture in progress
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                // update the state from the last event before ending
                saveEvent(event);
                if (!skipCurrent) {
                    listener.onRotationEnd(this);
                }
                reset();
                return;

            // A cancel is not saved, so onRotationEnd sees the deltas from the last saved move.
            case MotionEvent.ACTION_CANCEL:
                if (!skipCurrent) {
                    listener.onRotationEnd(this);
                }
                reset();
                return;

            case MotionEvent.ACTION_MOVE:
                saveEvent(event);
                // The listener is only called when the pressure ratio is positive; a current
                // pressure of 0 gives a ratio of 0, and that move is skipped.
                final float pressureRatio = latestPressure / previousPressure;
                if (pressureRatio > 0f) {
                    // When the listener accepts the move, the current event becomes the baseline,
                    // so the next getRotation measures from here. When it declines, the baseline
                    // stays put and the angle keeps growing across moves.
                    if (listener.onRotate(this)) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void onBegin(int action, MotionEvent event) {
        // begin when a further pointer goes down, or on a move once the pointers have left the edge
        switch (action) {
            // A further pointer down starts fresh, with previousEvent and latestEvent both holding
            // this event, so the first getRotation returns 0 degrees.
            case MotionEvent.ACTION_POINTER_DOWN:
                reset();
                previousEvent = MotionEvent.obtain(event);
                timeDelta = 0;
                saveEvent(event);
                skipCurrent = isWithinEdge(event);
                if (skipCurrent) {
                    return;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Only a gesture held back by the edge check can start on a move; any other move
                // while idle is ignored.
                if (!skipCurrent) {
                    return;
                }
                // The baseline saved at pointer down is kept, so the first rotation reported is
                // measured from where the fingers started.
                skipCurrent = isWithinEdge(event);
                if (skipCurrent) {
                    return;
                }
                break;

            default:
                return;
        }

        // A listener returning false leaves inProgress false, so later moves reach onBegin and are
        // ignored until another pointer goes down.
        inProgress = listener.onRotationBegin(this);
    }

    @Override
    public void reset() {
        super.reset();
        skipCurrent = false;
    }

    /**
     * Get the rotation delta in degrees from this event.
     */
    public float getRotation() {
        // atan2 gives the angle of each pointer pair in radians. For example, a previous delta of
        // (1, 0) and a latest delta of (0, 1) give 0 minus pi/2, which is -90 degrees.
        final double previousTheta = Math.atan2(previousDeltaY, previousDeltaX);
        final double currentTheta = Math.atan2(latestDeltaY, latestDeltaX);
        return (float) ((previousTheta - currentTheta) * 180.0 / Math.PI);
    }

    /**
     * Listener which must be implemented which is used by RotationGesture
     * to perform callbacks to any implementing class which is registered to a
     * RotationGesture via the constructor.
     *
     * @see SimpleListener
     */
    public interface Listener {
        /**
         * Indicates that two fingers have begun touching the screen.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return False if the listener wants to ignore this gesture
         */
        boolean onRotationBegin(RotationGesture detector);

        /**
         * Indicates that the two down pointers had been rotating since the last event.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return True if the event was handled; the current event then becomes the previous one
         */
        boolean onRotate(RotationGesture detector);

        /**
         * Indicates that the rotation gesture has ended.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        void onRotationEnd(RotationGesture detector);
    }

    /**
     * Helper class which may be extended and where the listener
     * methods for individual callbacks can be implemented. This way
     * if you are only interested in receiving a subset of events
     * you can implement this class rather than {@link Listener}
     */
    public abstract static class SimpleListener implements Listener {
        /**
         * Responds to rotation beginning.
         *
         * @return  {@code true} always (this implementation never ignores the event)
         */
        @Override
        public boolean onRotationBegin(RotationGesture detector) {
            return true;
        }

        /**
         * Responds to rotation ending.
         */
        @Override
        public void onRotationEnd(RotationGesture detector) {
        }
    }
}
