/*
 * The collage layout Collage_4_5: one, two, then one photo.
 */
package app.collage;

public class CollageLayoutFragment14 extends SlotGridFragment {
    public CollageLayoutFragment14() {
        super(1, 2, 1);
    }
}
