/*
 * Names the colour resources that the small tools give the system bars.
 */
package res;

import com.ixvodor.backgroundblur.R;

public final class Colors {
    public final static int barPrimary = R.color.bar_primary;
    public final static int barSecondary = R.color.bar_secondary;
}
