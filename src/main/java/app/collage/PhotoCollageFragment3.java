/*
 * The collage layout Collage_2_2: two photos stacked.
 */
package app.collage;

public class PhotoCollageFragment3 extends SlotGridFragment {
    public PhotoCollageFragment3() {
        super(1, 1);
    }
}
