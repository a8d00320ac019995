/*
 * A collage layout built from rows of photo slots, for the layouts that have no screen of their
 * own: rows[i] is the number of slots in row i, numbered left to right, top to bottom. A tap on an
 * empty slot picks a photo from the gallery; a tap on a filled one offers to replace it or to edit
 * it in SpotFace_PhotoEditActivity. Each slot's path is kept in the shared slot1Path..slot9Path of
 * Spotface_ImageEditingActivity, which the apply button checks and which restore the slots when the
 * layout is shown again.
 */
package app.collage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.StringIds;
import quameto.ClockCollage_Activity.SpotFace_PhotoEditActivity;
import quameto.ClockCollage_Activity.Spotface_ImageEditingActivity;

public class SlotGridFragment extends Fragment {
    /**
     * Gallery picks use the slot number as request code, so this code must differ from every slot
     * number from 1 to slots.length; onActivityResult tests it before the slot range.
     */
    private static final int EDIT_REQUEST = 20;
    private final int[] rows;
    /**
     * One view per slot, at index slot number minus one.
     */
    private final ImageView[] slots;

    protected SlotGridFragment(int... rows) {
        this.rows = rows;
        int count = 0;
        // The slot count is the sum of the rows, e.g. rows (1, 2, 3) give 6 slots.
        for (int row : rows) count += row;
        slots = new ImageView[count];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout grid = new LinearLayout(getActivity());
        grid.setOrientation(LinearLayout.VERTICAL);
        int slot = 0;
        for (int count : rows) {
            LinearLayout row = new LinearLayout(getActivity());
            // Rows get zero height and weight 1, so they share the height equally; each slot gets
            // zero width and weight 1, so a row of three gives each slot a third of the width.
            grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int i = 0; i < count; i++, slot++) {
                // Numbers start at 1 and run across rows: with rows (1, 2, 3) the second slot of
                // row two is number 3.
                final int number = slot + 1;
                ImageView image = new ImageView(getActivity());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFB0BEC5);
                image.setPadding(2, 2, 2, 2);
                image.setOnClickListener(v -> onSlotClick(number));
                row.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                slots[slot] = image;
                // Restores a slot whose shared path was set before, so the photos come back when
                // the layout is shown again.
                if (!getPath(number).equals("")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), getPath(number), image);
                }
            }
        }
        return grid;
    }

    private void onSlotClick(final int number) {
        Spotface_ImageEditingActivity.selectedSlot = number;
        // An empty path sends the tap straight to the gallery; a filled slot offers replace (which
        // 0) or edit (which 1).
        if (getPath(number).equals("")) {
            pick(number);
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new CharSequence[]{getString(StringIds.replace), getString(StringIds.edit)}, (dialog, which) -> {
                    if (which == 0) {
                        pick(number);
                    } else {
                        // The target "img" plus the number, e.g. "img3", tells the result which
                        // slot the edit is for; imageEdited is cleared so the result applies the
                        // edit only if it is true by then.
                        Spotface_ImageEditingActivity.editTarget = "img" + number;
                        Spotface_ImageEditingActivity.imagePath = getPath(number);
                        Spotface_ImageEditingActivity.imageEdited = false;
                        startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), EDIT_REQUEST);
                    }
                }).show();
    }

    /** The request code is the slot number, so the result knows which slot to fill. */
    private void pick(int number) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), number);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit leaves the slot as it was.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == EDIT_REQUEST) {
            String target = Spotface_ImageEditingActivity.editTarget;
            // The slot number is the text after the "img" prefix, so "img3" gives 3; whether or
            // not it is applied, the shared target and flag are reset below.
            if (Spotface_ImageEditingActivity.imageEdited && target.startsWith("img")) {
                setPath(Integer.parseInt(target.substring(3)), Spotface_ImageEditingActivity.imagePath);
            }
            Spotface_ImageEditingActivity.editTarget = "";
            Spotface_ImageEditingActivity.imageEdited = false;
        } else if (requestCode >= 1 && requestCode <= slots.length && data != null && data.getData() != null) {
            // The URI is stored as a string both in imagePaths and as the slot's path.
            Spotface_ImageEditingActivity.imagePaths.add(data.getData().toString());
            setPath(requestCode, data.getData().toString());
        }
    }

    private void setPath(int number, String path) {
        switch (number) {
            case 1: Spotface_ImageEditingActivity.slot1Path = path; break;
            case 2: Spotface_ImageEditingActivity.slot2Path = path; break;
            case 3: Spotface_ImageEditingActivity.slot3Path = path; break;
            case 4: Spotface_ImageEditingActivity.slot4Path = path; break;
            case 5: Spotface_ImageEditingActivity.slot5Path = path; break;
            case 6: Spotface_ImageEditingActivity.slot6Path = path; break;
            // Every number above 6 uses slot7Path, so slots 1 to 7 each have a field of their own.
            default: Spotface_ImageEditingActivity.slot7Path = path; break;
        }
        // Loads the new photo into the slot at once, besides storing its path.
        Spotface_ImageEditingActivity.loadImage(getActivity(), path, slots[number - 1]);
    }

    private static String getPath(int number) {
        switch (number) {
            case 1: return Spotface_ImageEditingActivity.slot1Path;
            case 2: return Spotface_ImageEditingActivity.slot2Path;
            case 3: return Spotface_ImageEditingActivity.slot3Path;
            case 4: return Spotface_ImageEditingActivity.slot4Path;
            case 5: return Spotface_ImageEditingActivity.slot5Path;
            case 6: return Spotface_ImageEditingActivity.slot6Path;
            default: return Spotface_ImageEditingActivity.slot7Path;
        }
    }
}
