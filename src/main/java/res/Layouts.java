/*
 * Names the small tools' layouts for the classes that inflate them through res.
 */
package res;

import com.ixvodor.backgroundblur.R;

public final class Layouts {
    public final static int activityLevel = R.layout.activity_level;
    public final static int activityLed1 = R.layout.activity_led1;
    public final static int activityLed2 = R.layout.activity_led2;
}
