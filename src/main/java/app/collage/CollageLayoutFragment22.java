/*
 * The collage layout Collage_6_2: three rows of two.
 */
package app.collage;

public class CollageLayoutFragment22 extends SlotGridFragment {
    public CollageLayoutFragment22() {
        super(2, 2, 2);
    }
}
