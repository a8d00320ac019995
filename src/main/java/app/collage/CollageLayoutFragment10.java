/*
 * The collage layout Collage_4_1: two rows of two.
 */
package app.collage;

public class CollageLayoutFragment10 extends SlotGridFragment {
    public CollageLayoutFragment10() {
        super(2, 2);
    }
}
