/*
 * The collage layout Collage_6_5: rows of two, one and three.
 */
package app.collage;

public class CollageLayoutFragment25 extends SlotGridFragment {
    public CollageLayoutFragment25() {
        super(2, 1, 3);
    }
}
