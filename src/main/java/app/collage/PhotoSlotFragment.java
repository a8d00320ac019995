/*
 * Shows one collage photo slot and lets the user pick, replace, edit or drag-swap its image.
 * onCreateView inflates the layout, and initViews wires the photo view's click, long-click and
 * drag listeners and restores any path already held in Spotface_ImageEditingActivity.slot1Path. A
 * tap either opens the gallery picker or an options dialog. Results return through
 * onActivityResult, keyed by request code 1 (first pick), 200 (replace) or 20 (editor). State is
 * shared through static fields of Spotface_ImageEditingActivity, and the photo view's tag carries
 * the current image path that the edit option and drag swap read.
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

public class PhotoSlotFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Request code for the first gallery pick; only this result appends the URI to imagePaths.
     */
    private static int pickRequestCode = 1;
    /**
     * replacePending gates the request-code-200 result: a replace is applied only while it is
     * true. The dialog's Replace option sets it.
     */
    boolean replacePending = false, reopenEditor = false, dragActive = false,shown=false;
    /**
     * Stays null until a first pick returns; while null, taps fall through to the empty-tag check
     * in onClick.
     */
    public Uri selectedUri;
    /**
     * Request code used by the dialog's Replace option.
     */
    private int  editRequestCode = 200;
    LinearLayout slotContainer;
    ImageView mainPhotoView, previewImage;
    private View rootView;
    /**
     * Alternates across taps: set after a tap with no selectedUri, cleared by the next tap.
     */
    private boolean awaitingImagePick = false;


    /**
     * Needs rootView already inflated, so it runs from onCreateView. Ends with the tag holding a
     * path or "".
     */
    private void initViews() {

        slotContainer = rootView.findViewById(ViewIds.slot_container);
        previewImage =rootView. findViewById(ViewIds.slot_preview);
        mainPhotoView = (PhotoSlotView) rootView.findViewById(ViewIds.slot_photo);
        mainPhotoView.setOnLongClickListener(new LongClickDragListener());
        mainPhotoView.setOnClickListener(this);
        mainPhotoView.setOnDragListener(this);
        mainPhotoView.setClipToOutline(true);
        // An empty-string tag marks the slot as empty, and it keeps later getTag().toString()
        // calls off null.
        mainPhotoView.setTag("");
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
            mainPhotoView.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.slot1Path.toString(),mainPhotoView);
        }

    }

    /**
     * The ClipData is empty; the real payload is the DragState local state naming the source view,
     * which onDrag reads on drop.
     */
    private final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, new DragState(view), 0);
            // Returning true consumes the long press so no click fires after it.
            return true;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.slot_photo) {

            // Set before any dialog opens, so the Edit option's slot check passes.
            Spotface_ImageEditingActivity.selectedSlot = 1;

            // Trace for an empty slot: tap 1 has selectedUri null and tag "", so the picker opens
            // and awaitingImagePick becomes true. Tap 2 opens the dialog with replacePending true
            // and clears the flag. Once a pick has set selectedUri, later taps only open the
            // dialog.
            if (awaitingImagePick) {
                replacePending = true;
                reopenEditor = false;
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
     * Builds a title-less dialog. Replace starts a new pick under code 200, Edit passes the tag
     * path to SpotFace_PhotoEditActivity under code 20, and Cancel only dismisses.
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
                // Cleared before the editor returns, so only a fresh editDone from that run makes
                // onActivityResult reload the image.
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

        // Window size is applied after show(), stretching the dialog to full width while its
        // height wraps the content.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Branches are tested in order. The first two match only code 1 and the third only code 200,
     * so the final branch handles other RESULT_OK returns, in practice the editor's code 20.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && null != data) {

            selectedUri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;
            Spotface_ImageEditingActivity.slot1Path = selectedUri.toString();
            // A pick adds to imagePaths; a replace under code 200 does not.
            Spotface_ImageEditingActivity.imagePaths.add(selectedUri.toString());

            Picasso.get().load(selectedUri.toString()).resize(700, 700).placeholder(DimenIds.placeholder).error(DimenIds.placeholder).into(mainPhotoView);
            // The tag holds a Uri here but a String elsewhere; readers call toString(), so both
            // work.
            mainPhotoView.setTag(selectedUri);
        }else if(requestCode == pickRequestCode && resultCode == Activity.RESULT_CANCELED){
            awaitingImagePick = false;

        }
        else if (requestCode == editRequestCode && resultCode == Activity.RESULT_OK) {
            // A replace result arriving while this is false is dropped, and the tag keeps its old
            // value.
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
                        // "img1" is the target the Edit option sets for this slot; another value
                        // leaves the image alone.
                        if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
                            Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),mainPhotoView);
                            mainPhotoView.setTag(Spotface_ImageEditingActivity.imagePath);
                            // Clearing the target and editDone stops a later return from
                            // reapplying the same edit.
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

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutIds.fragment_photo_slot, container, false);
        initViews();
        return rootView;
    }

    // On drop, swaps image and tag between the dragged view and the target view.
    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        // Returning true for every action, including the start event, keeps this view receiving
        // events through the drop; only ACTION_DROP does work.
        int action = dragevent.getAction();

        switch (action) {

            case DragEvent.ACTION_DROP:
                ImageView imageview1 = (ImageView) layoutview;
                // The drag must have been started by LongClickDragListener, since the local state
                // is cast to DragState.
                DragState dragState = (DragState) dragevent.getLocalState();
                ImageView imageview2 = (ImageView) dragState.dragView;

                Drawable drawable1 = imageview2.getDrawable();
                imageview2.setImageDrawable(imageview1.getDrawable());
                imageview1.setImageDrawable(drawable1);

                // The target's tag is saved before overwrite. Both tags must be non-null, which
                // the "" default in initViews keeps.
                String tag = layoutview.getTag().toString();

                // Swapping tags with the drawables keeps each view's path matched to its image, so
                // Edit opens the picture that is shown.
                layoutview.setTag(imageview2.getTag());
                imageview2.setTag(tag);
                break;
        }
        return true;
    }

    /**
     * Carries the dragged view from startDrag to the drop target as the drag's local state.
     */
    class DragState {
        View dragView;

        DragState(View dragView) {
            this.dragView = dragView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
