/*
 * The collage layout Collage_7_2: rows of two, three and two.
 */
package app.collage;

public class CollageLayoutFragment28 extends SlotGridFragment {
    public CollageLayoutFragment28() {
        super(2, 3, 2);
    }
}
