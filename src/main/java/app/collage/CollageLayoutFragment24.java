/*
 * The collage layout Collage_6_4: rows of three, two and one.
 */
package app.collage;

public class CollageLayoutFragment24 extends SlotGridFragment {
    public CollageLayoutFragment24() {
        super(3, 2, 1);
    }
}
