/*
 * The collage layout Collage_4_2: one wide photo over three.
 */
package app.collage;

public class CollageLayoutFragment11 extends SlotGridFragment {
    public CollageLayoutFragment11() {
        super(1, 3);
    }
}
