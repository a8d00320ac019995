/*
 * The collage layout Collage_4_6: two photos, then two wide rows.
 */
package app.collage;

public class CollageLayoutFragment15 extends SlotGridFragment {
    public CollageLayoutFragment15() {
        super(2, 1, 1);
    }
}
