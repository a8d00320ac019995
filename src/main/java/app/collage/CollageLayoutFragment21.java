/*
 * The collage layout Collage_6_1: two rows of three.
 */
package app.collage;

public class CollageLayoutFragment21 extends SlotGridFragment {
    public CollageLayoutFragment21() {
        super(3, 3);
    }
}
