/*
 * Names the centre view of the radial view group's layout.
 */
package libres;

import com.google.android.material.R;

public final class ItemIds {
    public final static int circleCenter = R.id.circle_center;
}
