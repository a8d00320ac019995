/*
 * The collage layout Collage_7_1: rows of three, one and three.
 */
package app.collage;

public class CollageLayoutFragment27 extends SlotGridFragment {
    public CollageLayoutFragment27() {
        super(3, 1, 3);
    }
}
