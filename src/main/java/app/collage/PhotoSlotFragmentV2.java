/*
 * Drives one collage photo slot like PhotoSlotFragment but inflates fragment_photo_slot_v2.
 * initViews hooks the photo view to click, long-click and drag listeners and reloads any path in
 * Spotface_ImageEditingActivity.slot1Path. Taps lead to the gallery picker or an options dialog
 * whose results onActivityResult splits by request code 1, 200 or 20. The view's tag always holds
 * the current path or "", and onDrag swaps it along with the drawable between two slot views.
 */
package app.collage;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import quameto.ClockCollage_Activity.SpotFace_PhotoEditActivity;
import quameto.ClockCollage_Activity.Spotface_ImageEditingActivity;
import quameto.ClockCollage_Views.PhotoSlotView;

public class PhotoSlotFragmentV2 extends Fragment implements View.OnDragListener, View.OnClickListener {

    /**
     * Request code for the first pick, the only result that appends to imagePaths.
     */
    private static int pickRequestCode = 1;
    /**
     * Set on the second tap and by the dialog's Replace; the code-200 replace result is applied
     * only while it is true.
     */
    boolean replacePending = false;
    /**
     * Null until the first pick succeeds; afterwards every tap opens the options dialog.
     */
    public Uri selectedUri;
    private int editRequestCode = 200;
    private int thumbnailSize = 512;

    LinearLayout slotContainer;
    ImageView mainPhotoView, previewImage;
    private View rootView;
    /**
     * True between a tap with no selectedUri and the next tap, which sets replacePending and opens
     * the dialog.
     */
    private boolean awaitingImagePick = false;


    /**
     * Runs from onCreateView after inflation; the tag defaults to "" so the empty check and later
     * toString() calls never see null.
     */
    private void initViews() {

        slotContainer = rootView.findViewById(ViewIds.slot_container);
        previewImage =rootView. findViewById(ViewIds.slot_preview);
        mainPhotoView = (PhotoSlotView) rootView.findViewById(ViewIds.slot_photo);
        mainPhotoView.setOnLongClickListener(new LongClickDragListener());
        mainPhotoView.setOnClickListener(this);
        mainPhotoView.setOnDragListener(this);
        mainPhotoView.setClipToOutline(true);
        mainPhotoView.setTag("");
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
            mainPhotoView.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.slot1Path.toString(),mainPhotoView);
        }

    }

    /**
     * Starts a drag whose only payload is a DragState holding the pressed view; the ClipData is
     * empty.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new DragState(view), 0);
            // Consuming the long press keeps a click from following it.
            return true;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.slot_photo) {

            // onClick sets the slot before any dialog opens, so Edit's check for slot 1 succeeds.
            Spotface_ImageEditingActivity.selectedSlot = 1;

            // Example: the first tap on an empty slot opens the picker and arms this flag. The
            // next tap opens the dialog with replacePending true, so a Replace result will apply.
            if (awaitingImagePick) {
                replacePending = true;

                showPhotoOptionsDialog();
                awaitingImagePick = false;
            } else if (selectedUri == null) {
                if (mainPhotoView.getTag().toString().equalsIgnoreCase(""))
                    launchGalleryPicker();
                else
                    showPhotoOptionsDialog();

                awaitingImagePick = true;
            } else {
                showPhotoOptionsDialog();
            }
        }
    }

    private void launchGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * Replace launches a pick under 200, Edit sends the tag path to SpotFace_PhotoEditActivity
     * under 20, and Cancel closes the dialog.
     */
    private void showPhotoOptionsDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.photo_options_dialog);

        TextView edit = dialog.findViewById(ViewIds.option_edit);
        TextView cancel = dialog.findViewById(ViewIds.option_cancel);
        TextView replace = dialog.findViewById(ViewIds.option_replace);

        replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replacePending = true;
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, editRequestCode);

                dialog.dismiss();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Spotface_ImageEditingActivity.selectedSlot == 1) {
                    Spotface_ImageEditingActivity.editTarget = "img1";
                    Spotface_ImageEditingActivity.imagePath = mainPhotoView.getTag().toString();
                    Intent intent = new Intent(getActivity(), SpotFace_PhotoEditActivity.class);
                    startActivityForResult(intent, 20);
                }
                // Reset before the editor reports back, so only that editor run can make
                // onActivityResult reload.
                Spotface_ImageEditingActivity.imageEdited = false;
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // After showing, the window is widened to full width with wrapped height.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Checked in order: code 1 with data, code 200, then any other RESULT_OK, which is where
     * editor code 20 lands.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && null != data) {

            selectedUri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;
            Spotface_ImageEditingActivity.slot1Path = selectedUri.toString();
            Spotface_ImageEditingActivity.imagePaths.add(selectedUri.toString());

            Picasso.get().load(selectedUri.toString()).resize(700, 700).placeholder(DimenIds.placeholder).error(DimenIds.placeholder).into(mainPhotoView);
            // A Uri tag, unlike the String tags set elsewhere; every reader calls toString().
            mainPhotoView.setTag(selectedUri);
        }else if(requestCode == pickRequestCode && resultCode == Activity.RESULT_CANCELED){
            awaitingImagePick = false;

        }
        else if (requestCode == editRequestCode && resultCode == Activity.RESULT_OK) {
            // Without replacePending, the replace result is discarded and neither tag nor
            // imagePaths change.
            if (replacePending) {
                selectedUri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 1;
                Spotface_ImageEditingActivity.slot1Path = selectedUri.toString();
                Picasso.get().load(selectedUri.toString()).resize(700, 700).placeholder(DimenIds.placeholder).error(DimenIds.placeholder).into(mainPhotoView);
                mainPhotoView.setTag(selectedUri);
                replacePending = false;
            }
        }

       else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (Spotface_ImageEditingActivity.imageEdited) {
                        // Applied only for "img1", the target the Edit option sets here.
                        if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
                            Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),mainPhotoView);
                            mainPhotoView.setTag(Spotface_ImageEditingActivity.imagePath);
                            // Resetting the target and editDone prevents the same edit being
                            // applied twice.
                            Spotface_ImageEditingActivity.editTarget = "";
                            Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
                        }
                        Spotface_ImageEditingActivity.imageEdited = false;
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false so the fragment framework attaches the view itself.
        rootView = inflater.inflate(LayoutIds.fragment_photo_slot_v2, container, false);
        initViews();
        return rootView;
    }

    /**
     * The drag's local state; onDrag reads dragView to find the source of the swap.
     */
    class DragState {
        View dragView;

        DragState(View dragView) {
            this.dragView = dragView;
        }
    }

    // On drop, swaps image and tag between the dragged view and the target view.
    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        // Returns true for every event so the view keeps receiving them up to ACTION_DROP.
        int action = dragevent.getAction();

        switch (action) {

            case DragEvent.ACTION_DROP:
                ImageView imageview1 = (ImageView) layoutview;
                // Assumes the drag came from LongClickDragListener, since the cast needs a
                // DragState.
                DragState dragState = (DragState) dragevent.getLocalState();
                ImageView imageview2 = (ImageView) dragState.dragView;

                Drawable drawable1 = imageview2.getDrawable();
                imageview2.setImageDrawable(imageview1.getDrawable());
                imageview1.setImageDrawable(drawable1);

                // Read before overwriting. A drop on the same view swaps it with itself and leaves
                // it unchanged.
                String tag = layoutview.getTag().toString();

                layoutview.setTag(imageview2.getTag());
                imageview2.setTag(tag);
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
