/*
 * The collage layout Collage_4_4: three photos over one wide photo.
 */
package app.collage;

public class CollageLayoutFragment13 extends SlotGridFragment {
    public CollageLayoutFragment13() {
        super(3, 1);
    }
}
