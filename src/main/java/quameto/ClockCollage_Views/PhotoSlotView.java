/*
 * One photo cell of a collage layout: the picked image fills it, cropped to the cell.
 */
package quameto.ClockCollage_Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoSlotView extends ImageView {
    public PhotoSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
