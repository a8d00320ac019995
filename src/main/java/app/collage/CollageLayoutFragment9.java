/*
 * The collage layout Collage_3_4: two photos over one wide photo.
 */
package app.collage;

public class CollageLayoutFragment9 extends SlotGridFragment {
    public CollageLayoutFragment9() {
        super(2, 1);
    }
}
