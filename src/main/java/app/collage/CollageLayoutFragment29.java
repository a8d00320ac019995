/*
 * The collage layout Collage_7_3: rows of one, three and three.
 */
package app.collage;

public class CollageLayoutFragment29 extends SlotGridFragment {
    public CollageLayoutFragment29() {
        super(1, 3, 3);
    }
}
