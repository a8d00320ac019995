/*
 * Routes each touch event to a begin hook or an update hook, depending on whether a gesture is in
 * progress. It also keeps copies of the previous and latest events, with their pressures and the
 * time between them, for subclasses to read. Subclasses set inProgress when a gesture starts and
 * call reset to end it. saveEvent needs previousEvent to be set already, so a subclass stores that
 * first and then saves the current event. Events held here are copies made with
 * MotionEvent.obtain, and they are recycled by reset or when replaced.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base class for gesture detectors.
 */
public abstract class TouchGestureBase {

    protected final Context context;

    /**
     * True from the moment a subclass accepts a gesture until the next reset; it decides which
     * hook onTouchEvent calls.
     */
    protected boolean inProgress;

    protected MotionEvent previousEvent;
    protected float latestPressure;

    protected MotionEvent latestEvent;
    protected float previousPressure;

    /**
     * Milliseconds between previousEvent and latestEvent as set by saveEvent, for example 16 when
     * they are 16 ms apart, and 0 when both hold the same event.
     */
    protected long timeDelta;

    /**
     * Creates a gesture detector with the supplied {@link Context}.

     * @param context The context the detector will be running in
     */
    public TouchGestureBase(Context context) {
        this.context = context;
    }

    /**
     * Subclasses must implement this method to update their internal state in response to a new
     * event while a gesture is in progress. The previous event can be obtained using {@link #previousEvent}.

     * @param action  Masked action of the current event
     * @param event The current event being processed
     */
    public abstract void onUpdate(int action, MotionEvent event);

    /**
     * Subclasses must implement this method to begin their internal handling of a new gesture.
     * This is called while no gesture is in progress.
     * The previous event can be obtained using {@link #previousEvent}.

     * @param action  Masked action of the current event
     * @param event The current event being processed
     */
    public abstract void onBegin(int action, MotionEvent event);

    /**
     * Passes the event to {@link #onUpdate} while a gesture is in progress
     * and to {@link #onBegin} otherwise.
     * Use {@link #inProgress} to check if a gesture is
     * underway.

     * @param event The event being processed
     */
    public boolean onTouchEvent(MotionEvent event) {
        // strip the pointer index bits from the action
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (inProgress) {
            onUpdate(action, event);
        } else {
            onBegin(action, event);
        }
        // Returns true for every event, so the caller keeps receiving the rest of the touch
        // sequence even when neither hook reacts.
        return true;
    }

    /**
     * Resets the gesture state. Must be supplemented by methods in subclasses so that state specific
     * to that subclass is also reset.
     */
    public void reset() {
        // Recycling hands the copies back to the MotionEvent pool, and nulling the fields keeps
        // later code from reading recycled events.
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (latestEvent != null) {
            latestEvent.recycle();
            latestEvent = null;
        }
        inProgress = false;
    }

    public void saveEvent(MotionEvent event) {
        final MotionEvent previousEvent = this.previousEvent;
        // The old copy is recycled before it is replaced, so a replaced copy is not left
        // unreleased.
        if (latestEvent != null) {
            latestEvent.recycle();
            latestEvent = null;
        }
        latestEvent = MotionEvent.obtain(event);
        timeDelta = event.getEventTime() - previousEvent.getEventTime();
        // Pressure is read at the action index, which is the pointer that went up or down for
        // pointer events and 0 for moves.
        latestPressure = event.getPressure(event.getActionIndex());
        previousPressure = previousEvent.getPressure(previousEvent.getActionIndex());
    }
}
