/*
 * The shaped, filled background that the radial view group draws: Material's MaterialShapeDrawable.
 */
package shape;

import com.google.android.material.shape.MaterialShapeDrawable;

public class ShapedDrawable extends MaterialShapeDrawable {
}
