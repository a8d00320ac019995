/*
 * Names the small tools' view ids for the classes that look them up through res.
 */
package res;

import com.ixvodor.backgroundblur.R;

public final class Ids {
    public final static int toolbar = R.id.toolbar;
    public final static int levelView = R.id.level_view;
    public final static int pitchText = R.id.pitch_text;
    public final static int rollText = R.id.roll_text;
    public final static int marqueeView = R.id.marquee_view;
    public final static int ledText = R.id.led_text;
}
