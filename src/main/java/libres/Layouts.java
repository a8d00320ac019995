/*
 * Names the layout that the radial view group inflates: Material's, with its centre view.
 */
package libres;

import com.google.android.material.R;

public final class Layouts {
    public final static int radialContent = R.layout.material_radial_view_group;
}
