/*
 * The collage layout Collage_3_3: one wide photo over two.
 */
package app.collage;

public class CollageLayoutFragment8 extends SlotGridFragment {
    public CollageLayoutFragment8() {
        super(1, 2);
    }
}
