/*
 * The collage layout Collage_6_6: rows of one, four and one.
 */
package app.collage;

public class CollageLayoutFragment26 extends SlotGridFragment {
    public CollageLayoutFragment26() {
        super(1, 4, 1);
    }
}
