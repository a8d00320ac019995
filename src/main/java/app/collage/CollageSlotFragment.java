/*
 * Shows three photo slots for a collage and lets the user fill, replace, edit and rearrange them.
 * Each slot's image location is kept in three places that move together: the slot URI field, the
 * view's tag, and a static path on Spotface_ImageEditingActivity that setupSlots reads back
 * whenever the view is rebuilt. A tap on a slot runs a two-step state machine (awaitingSlotN, then
 * pendingSlotN) that opens either the gallery or the options dialog. onActivityResult routes each
 * returned image to its slot by request code. Long-pressing a slot starts a drag, and dropping it
 * on another slot swaps their drawables and tags.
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
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import quameto.ClockCollage_Activity.SpotFace_PhotoEditActivity;
import quameto.ClockCollage_Activity.Spotface_ImageEditingActivity;
import quameto.ClockCollage_Views.PhotoSlotView;

import com.squareup.picasso.Picasso;

public class CollageSlotFragment extends Fragment implements View.OnClickListener, View.OnDragListener {


    /**
     * Set on a slot's second tap and by the dialog's gallery option, and read only when the
     * pickRequestEdit result arrives, to decide which slot the chosen image goes into; each one is
     * cleared once used.
     */
    boolean pendingSlot1=false;
    boolean pendingSlot2=false;
    boolean pendingSlot3=false;
    boolean pendingFlag=false;
    /**
     * Set from a gallery result and cleared by a drop; while one is null, a tap on that slot checks
     * the slot's tag instead to choose between picking and the dialog.
     */
    public Uri slot1Uri, slot2Uri, slot3Uri;
    /**
     * onActivityResult tells results apart only by these request codes plus 20 for the photo
     * editor, so the values 1, 200, 512, 111 and 20 must stay distinct.
     */
    private static int pickRequestSlot1 = 1;
    private  int pickRequestEdit = 200;
    private  int pickRequestSlot2 = 512;
private int pickRequestSlot3 = 111;
    ImageView slot1View,slot2View,slot3View, previewView;
       /**
        * True after a slot's first tap; the next tap on that slot takes the pending path and
        * resets it. A cancelled gallery pick also resets it, so the following tap starts over.
        */
       private boolean awaitingSlot1 = false;
        private boolean awaitingSlot2 = false;
          private boolean awaitingSlot3 = false;
    LinearLayout photoContainer;

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.collageSlotFragment, container, false);

        // Must run after inflation, because it looks up every slot view inside rootView.
        setupSlots();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Wires each slot for tap, long-press drag and drop, clips it to its outline, then restores
     * any images already held in the static slot paths.
     */
    private void setupSlots() {
        photoContainer=(LinearLayout)rootView.findViewById(ViewIds.collageContainer);
        previewView= rootView.findViewById(ViewIds.collagePreview);

        slot1View = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot1);slot1View.setOnLongClickListener(new SlotLongClickListener());;
    slot1View.setOnClickListener(this);
        slot1View.setOnDragListener(this);
        slot1View.setClipToOutline(true);

        slot2View = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot2);
        slot2View.setOnLongClickListener(new SlotLongClickListener());
        slot2View.setOnClickListener(this);
        slot2View.setOnDragListener(this);
        slot2View.setClipToOutline(true);

        slot3View = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot3);   slot3View.setOnLongClickListener(new SlotLongClickListener());;
    slot3View.setOnClickListener(this);
        slot3View.setOnDragListener(this);
        slot3View.setClipToOutline(true);

        // Every tag starts as an empty string so the getTag().toString() calls in onClick and
        // onDrag never meet a null tag; an empty tag marks a slot with no image.
        slot1View.setTag("");
        slot2View.setTag("");
        slot3View.setTag("");

        // Restores slot 1 from the path kept on the activity class, which outlives this fragment's
        // views; the path also becomes the tag, so later taps treat the slot as filled.
        if(!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")){
            slot1View.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), slot1View);


        }
        if(!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")){
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), slot2View);
            slot2View.setTag(Spotface_ImageEditingActivity.slot2Path);

        }

        if(!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase("")){
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), slot3View);
            slot3View.setTag(Spotface_ImageEditingActivity.slot3Path);

        }
    }

    /**
     * Only slot 1 uses this helper; slots 2 and 3 build the same pick intent inline with their own
     * request codes.
     */
    private void pickFromGallery() {
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, pickRequestSlot1);
    }

    /**
     * The slot this dialog acts on comes from the static activeSlot, which onClick sets before
     * calling here, and, for the gallery option, from the pendingSlot flags.
     */
    private void showPickerDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.photoOptionsDialog);

        TextView change = dialog.findViewById(ViewIds.option_edit);
        TextView delete = dialog.findViewById(ViewIds.option_cancel);
        TextView edit = dialog.findViewById(ViewIds.option_replace);

        // picks a replacement image from the gallery

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingSlot1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                pendingSlot2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                pendingSlot3 = Spotface_ImageEditingActivity.selectedSlot == 3;
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, pickRequestEdit);

                dialog.dismiss();

            }
        });


        // opens the active slot's image in the photo editor
       change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the chosen slot's tag into the shared editPath so the editor knows which
                // image to open; the result returns with request code 20. If activeSlot is not 1,
                // 2 or 3, no editor starts but the dialog still closes.
                if(Spotface_ImageEditingActivity.selectedSlot == 1) {
                    Spotface_ImageEditingActivity.editTarget="img1";
                    Spotface_ImageEditingActivity.imagePath= slot1View.getTag().toString();
                         startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                 } else if(Spotface_ImageEditingActivity.selectedSlot == 2) {
                     Spotface_ImageEditingActivity.editTarget="img2";
                     Spotface_ImageEditingActivity.imagePath= slot2View.getTag().toString();
                     startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);

                 }

                else if(Spotface_ImageEditingActivity.selectedSlot == 3) {
                    Spotface_ImageEditingActivity.editTarget="img3";
                    Spotface_ImageEditingActivity.imagePath= slot3View.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }


                // This runs right after the editor starts, so the handler for request 20 loads the
                // edited image only if editPending is true again when that result arrives.
                Spotface_ImageEditingActivity.imageEdited = false;
                dialog.dismiss();

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();

        // Applied after show() to widen the dialog window to the full screen width, while its
        // height follows the content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    /**
     * The first if/else chain handles fresh gallery picks and cancellations for each slot; the two
     * blocks after it run on their own for the replacement pick (pickRequestEdit) and the editor
     * result (20).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Records the pick in the slot URI, activeSlot, the static slot path and the shared
        // imagePaths list. It then shows the image resized to 700 by 700, with a placeholder
        // during loading or on error. The tag holds the Uri object itself, which this file reads
        // only through toString() or passes on as is.
        if (requestCode == pickRequestSlot1 && resultCode == Activity.RESULT_OK && data != null) {
            slot1Uri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;
            Spotface_ImageEditingActivity.slot1Path=slot1Uri.toString();
            Spotface_ImageEditingActivity.imagePaths.add(slot1Uri.toString());
            Picasso.get().load(slot1Uri.toString()).resize(700, 700).placeholder(DimenIds.slotPlaceholder).error(DimenIds.slotPlaceholder).into(slot1View);
            slot1View.setTag(slot1Uri);
        }



        else if (requestCode == pickRequestSlot2 && resultCode == Activity.RESULT_OK) {
            // Same recording as slot 1, tied to request code 512 and activeSlot 2.
            slot2Uri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path=slot2Uri.toString();

            Picasso.get().load(slot2Uri.toString()).resize(700, 700).placeholder(DimenIds.slotPlaceholder).error(DimenIds.slotPlaceholder).into(slot2View);
            slot2View.setTag(slot2Uri);
            Spotface_ImageEditingActivity.imagePaths.add(slot2Uri.toString());
        }
        else if (requestCode == pickRequestSlot3 && resultCode == Activity.RESULT_OK) {
            slot3Uri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 3;
            Spotface_ImageEditingActivity.slot3Path=slot3Uri.toString();

            Picasso.get().load(slot3Uri.toString()).resize(700, 700).placeholder(DimenIds.slotPlaceholder).error(DimenIds.slotPlaceholder).into(slot3View);
            slot3View.setTag(slot3Uri);
            Spotface_ImageEditingActivity.imagePaths.add(slot3Uri.toString());
        }


        else if(requestCode == pickRequestSlot1 && resultCode == Activity.RESULT_CANCELED) {

            // A cancelled first pick clears the waiting state, so the next tap on a still-empty
            // slot opens the gallery again instead of the dialog.
            awaitingSlot1 = false;
        }

        else if ( requestCode == pickRequestSlot2  && resultCode == Activity.RESULT_CANCELED) {

            awaitingSlot2 = false;
        }

        else if ( requestCode == pickRequestSlot3  && resultCode == Activity.RESULT_CANCELED) {

            awaitingSlot3 = false;
        }
        // Example: slot 2 is filled, tapped twice, and the gallery option is chosen. pendingSlot2
        // is then true, so the returned image replaces slot 2 and the flag clears. Only the first
        // true flag, checked in the order 1, 2, 3, is served.
        if(requestCode==pickRequestEdit &&resultCode==Activity.RESULT_OK){
            if(pendingSlot1){
                slot1Uri=data.getData();
                Spotface_ImageEditingActivity.selectedSlot=1;
                Spotface_ImageEditingActivity.slot1Path=slot1Uri.toString();
                Picasso.get().load(slot1Uri.toString()).resize(700, 700).placeholder(DimenIds.slotPlaceholder).error(DimenIds.slotPlaceholder).into(slot1View);
                slot1View.setTag(slot1Uri);
                pendingSlot1=false;
            }
            else if(pendingSlot2){
                slot2Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 2;
                Spotface_ImageEditingActivity.slot2Path=slot2Uri.toString();

                Picasso.get().load(slot2Uri.toString()).resize(700, 700).placeholder(DimenIds.slotPlaceholder).error(DimenIds.slotPlaceholder).into(slot2View);
                slot2View.setTag(slot2Uri);
                pendingSlot2=false;
            }
            else if(pendingSlot3){
                slot3Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 3;
                Spotface_ImageEditingActivity.slot3Path=slot3Uri.toString();

                Picasso.get().load(slot3Uri.toString()).resize(700, 700).placeholder(DimenIds.slotPlaceholder).error(DimenIds.slotPlaceholder).into(slot3View);
                slot3View.setTag(slot3Uri);
                pendingSlot3=false;
            }
        }

        // The editor reports back through editTarget and editPath. The matching slot loads
        // editPath and stores it as both tag and static path, and editTarget is emptied so a stale
        // target cannot be used again.
        if(resultCode==Activity.RESULT_OK && requestCode==20){

            if(Spotface_ImageEditingActivity.imageEdited) {
                if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slot1View);
                    slot1View.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.editTarget="";
                    Spotface_ImageEditingActivity.slot1Path=Spotface_ImageEditingActivity.imagePath;
                } else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slot2View);
                    slot2View.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.slot2Path=Spotface_ImageEditingActivity.imagePath;
                    Spotface_ImageEditingActivity.editTarget="";
                }
                else if (Spotface_ImageEditingActivity.editTarget.equals("img3")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slot3View);
                    slot3View.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.editTarget="";
                    Spotface_ImageEditingActivity.slot3Path=Spotface_ImageEditingActivity.imagePath;
                }
                Spotface_ImageEditingActivity.imageEdited = false;
            }
        }
    }
    /**
     * Each slot follows the same steps. Example for an empty slot 2: the first tap finds slot2Uri
     * null and an empty tag, opens the gallery with code 512 and sets awaitingSlot2. After a
     * successful pick, the second tap sets pendingSlot2, clears pendingSlot1, shows the dialog and
     * clears awaitingSlot2. A third tap, with slot2Uri now set, goes straight to the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // activeSlot is set on every tap, before any branch, so the dialog's editor option always
        // targets the slot tapped last.
        if (id == ViewIds.photoSlot1) {
            Spotface_ImageEditingActivity.selectedSlot = 1;
            if (awaitingSlot1) {
                pendingSlot1 = true;
                pendingSlot2=false;
                showPickerDialog();
                awaitingSlot1 = false;
            } else {
                // first tap: pick an image if the slot is empty, otherwise show the options dialog
                if (slot1Uri == null) {
                    // A slot restored from a static path has a null URI but a non-empty tag, so it
                    // gets the dialog rather than the gallery.
                    if(slot1View.getTag().toString().equalsIgnoreCase("")) {
                        pickFromGallery();
                    } else {
                        showPickerDialog();
                    }
                    awaitingSlot1 = true;

                } else {
                    showPickerDialog();

                }

            }
        } else if (id == ViewIds.photoSlot2) {
            Spotface_ImageEditingActivity.selectedSlot = 2;
            if (awaitingSlot2) {
                pendingSlot2 = true;
                pendingSlot1=false;
                showPickerDialog();
                awaitingSlot2 = false;
            } else {
                // first tap: pick an image if the slot is empty, otherwise show the options dialog
                if (slot2Uri == null) {
                    if(slot2View.getTag().toString().equalsIgnoreCase("")) {
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, pickRequestSlot2);
                    } else {
                        showPickerDialog();
                    }
                    awaitingSlot2 = true;

                } else {
                    showPickerDialog();
                }

            }
        }

        else if (id == ViewIds.photoSlot3) {
            Spotface_ImageEditingActivity.selectedSlot = 3;
            // Clears both other pending flags first; onActivityResult checks slots 1 and 2 before
            // slot 3, so a leftover flag would otherwise take the replacement image.
            if (awaitingSlot3) {
                pendingSlot2 = false;
                pendingSlot1=false;
                pendingSlot3= true;
                showPickerDialog();
                awaitingSlot3 = false;
            } else {
                // first tap: pick an image if the slot is empty, otherwise show the options dialog
                if (slot3Uri == null) {
                    if(slot3View.getTag().toString().equalsIgnoreCase("")) {
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, pickRequestSlot3);
                    } else {
                        showPickerDialog();
                    }
                    awaitingSlot3 = true;

                } else {
                    showPickerDialog();
                }

            }
        }
    }
    private final class SlotLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {

            // Starts a drag with empty clip data, using the pressed view as its own shadow
            // and carrying the view itself as local state.

            ClipData dragData = ClipData.newPlainText("", "");
            view.startDrag(dragData, new View.DragShadowBuilder(view), new DragState(view), 0);

            // Returning true consumes the long press, so the slot's tap handler does not run as
            // well.
            return true;
        }
    }


    // Holds a reference to the dragged view
    class DragState {

        /**
         * The slot that started the drag; onDrag reads it back through getLocalState.
         */
        View view;

        DragState(View v) {view = v;}
    }

    /**
     * Every slot is both a drag source and a drop target. Returning true for every event,
     * including ACTION_DRAG_STARTED, keeps the view signed up for the rest of the drag, which is
     * what lets it receive ACTION_DROP.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The view the drag was dropped on
            ImageView droppedView = (ImageView) view;

            // Making a reference to the local drag state, the dragged ImageView
            DragState sourceView = (DragState) dragEvent.getLocalState();
            // The local state set by SlotLongClickListener gives back the slot where the drag
            // began.
            ImageView draggedView = (ImageView) sourceView.view;

            // Switching the image Drawables between the two ImageViews
            Drawable tempImage = draggedView.getDrawable();

            // Example: dragging slot 1 onto slot 3 puts slot 3's image in slot 1 and slot 1's
            // image in slot 3. Dropping a slot onto itself swaps it with itself and changes
            // nothing.
            draggedView.setImageDrawable(droppedView.getDrawable());
            droppedView.setImageDrawable(tempImage);

            // Also swapping the tags, which hold the image each view currently shows

            String droppedViewTag = view.getTag().toString();

            // The tags move with the images, so later taps and editor requests use the image each
            // slot now shows. The static paths follow the tags, and every slot is then tapped like
            // one restored from its path.
            view.setTag(draggedView.getTag());
            draggedView.setTag(droppedViewTag);
            Spotface_ImageEditingActivity.slot1Path = slot1View.getTag().toString();
            Spotface_ImageEditingActivity.slot2Path = slot2View.getTag().toString();
            Spotface_ImageEditingActivity.slot3Path = slot3View.getTag().toString();
            slot1Uri = slot2Uri = slot3Uri = null;
            awaitingSlot1 = awaitingSlot2 = awaitingSlot3 = false;

        }

        return true;
    }

}
