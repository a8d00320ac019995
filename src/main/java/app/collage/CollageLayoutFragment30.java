/*
 * The collage layout Collage_7_4: rows of three, three and one.
 */
package app.collage;

public class CollageLayoutFragment30 extends SlotGridFragment {
    public CollageLayoutFragment30() {
        super(3, 3, 1);
    }
}
