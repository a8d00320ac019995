/*
 * The collage layout Collage_6_3: rows of one, two and three.
 */
package app.collage;

public class CollageLayoutFragment23 extends SlotGridFragment {
    public CollageLayoutFragment23() {
        super(1, 2, 3);
    }
}
