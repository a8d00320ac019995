/*
 * Manages five photo slots on a collage screen. Each slot is filled from the gallery, re-picked or
 * sent to the photo editor through a choice dialog, and can swap pictures with another slot by
 * long-press drag. onCreateView inflates the layout, and initViews wires the click, long-click and
 * drag listeners, then restores any images whose paths are kept in static fields of
 * Spotface_ImageEditingActivity. onClick decides between a picker request code and the dialog.
 * onActivityResult then uses that code, the replaceSlot flags or pendingKey to choose the slot
 * that gets the result. Each slot's view tag holds its current image path, which the dialog reads
 * and onDrag swaps.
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

import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import quameto.ClockCollage_Activity.SpotFace_PhotoEditActivity;
import quameto.ClockCollage_Activity.Spotface_ImageEditingActivity;
import quameto.ClockCollage_Views.PhotoSlotView;

import com.squareup.picasso.Picasso;

/**
 * Implements both listeners itself, so one onClick and one onDrag serve all five slots. onClick
 * tells the slots apart by view id, and onDrag by the views it is given.
 */
public class PhotoSlotFragment3 extends Fragment
        implements View.OnDragListener, View.OnClickListener{

    LinearLayout slotContainer;
    /**
     * Each slot is looked up as PhotoSlotView and stored as ImageView. Its tag holds the slot's
     * image path as a String or a Uri, and "" when the slot is empty.
     */
    ImageView slotView1, slotView2, slotView3, slotView4, slotView5;
    ImageView previewView;

    /**
     * Replace flags say which slot a PICK_LONG_PRESS gallery result goes to; the dialog's gallery
     * option sets them from selectedSlot. onActivityResult checks them from slot 1 upward and uses
     * the first one that is set.
     */
    boolean replaceSlot1 = false;
    boolean replaceSlot2 = false;
    boolean replaceSlot3 = false;
    boolean replaceSlot4 = false;
    boolean replaceSlot5 = false;

    /**
     * Request code for slot 1's first gallery pick; slots 2 to 5 use the PICK_SLOT codes below.
     */
    private static int PIC_CODE = 1;

    /**
     * Uri last picked from the gallery for each slot during this fragment's life, cleared by a
     * drop. While it is null, onClick treats the slot as not yet picked here, even when a restored
     * path fills its tag.
     */
    public Uri photo1, photo2, photo3, photo4, photo5;

    /**
     * Inflated layout kept so initViews can look up the slot views in it.
     */
    private View rootView;
    /**
     * These codes must differ from each other, from PIC_CODE and from 20, because onActivityResult
     * tells result sources apart only by request code. PICK_LONG_PRESS marks re-picks started from
     * the choice dialog.
     */
    private int PICK_LONG_PRESS = 200, PICK_SLOT2 = 512, PICK_SLOT3 = 111, PICK_SLOT4 = 112, PICK_SLOT5 = 113;

    /**
     * Set after the first tap on a slot with no picked Uri, so the next tap opens the choice
     * dialog with that slot's replace flag set. A cancelled pick clears it, so the next tap opens
     * the picker again.
     */
    private boolean slot1NeedsChoice = false;
    private boolean slot2NeedsChoice = false;
    private boolean slot3NeedsChoice = false;
    private boolean slot4NeedsChoice = false;
    private boolean slot5NeedsChoice = false;

    /**
     * Must run after rootView has been inflated, as onCreateView does.
     */
    private void initViews() {
        slotContainer = (LinearLayout) rootView.findViewById(ViewIds.collageContainer);
        previewView   = rootView.findViewById(ViewIds.collagePreview);

        // Each slot gets the same three listeners. Clipping to the outline keeps the image inside
        // the view's outline shape.
        slotView1 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot1);
        slotView1.setOnLongClickListener(new LongPressDragListener());
        slotView1.setOnClickListener(this);
        slotView1.setOnDragListener(this);
        slotView1.setClipToOutline(true);

        slotView2 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot2);
        slotView2.setOnLongClickListener(new LongPressDragListener());
        slotView2.setOnClickListener(this);
        slotView2.setOnDragListener(this);
        slotView2.setClipToOutline(true);

        slotView3 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot3);
        slotView3.setOnLongClickListener(new LongPressDragListener());
        slotView3.setOnClickListener(this);
        slotView3.setOnDragListener(this);
        slotView3.setClipToOutline(true);

        slotView4 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot4);
        slotView4.setOnLongClickListener(new LongPressDragListener());
        slotView4.setOnClickListener(this);
        slotView4.setOnDragListener(this);
        slotView4.setClipToOutline(true);

        slotView5 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot5);
        slotView5.setOnLongClickListener(new LongPressDragListener());
        slotView5.setOnClickListener(this);
        slotView5.setOnDragListener(this);
        slotView5.setClipToOutline(true);

        // Every tag starts as "" so the getTag().toString() calls in onClick, the dialog and
        // onDrag never meet a null tag. An empty string tag marks an empty slot.
        slotView1.setTag("");
        slotView2.setTag("");
        slotView3.setTag("");
        slotView4.setTag("");
        slotView5.setTag("");

        // Restores slots from paths kept in static fields of Spotface_ImageEditingActivity, so
        // pictures reappear when this fragment's view is created again. An empty path leaves its
        // slot empty.
        if(!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
            slotView1.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), slotView1);
        }
        if(!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")) {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), slotView2);
            slotView2.setTag(Spotface_ImageEditingActivity.slot2Path);
        }

        if(!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase("")) {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), slotView3);
            slotView3.setTag(Spotface_ImageEditingActivity.slot3Path);
        }
        if(!Spotface_ImageEditingActivity.slot4Path.equalsIgnoreCase("")) {
            slotView4.setTag(Spotface_ImageEditingActivity.slot4Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot4Path.toString(), slotView4);
        }
        if(!Spotface_ImageEditingActivity.slot5Path.equalsIgnoreCase("")) {
            slotView5.setTag(Spotface_ImageEditingActivity.slot5Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot5Path.toString(), slotView5);
        }
    }

    /**
     * Used only for slot 1; its result arrives in onActivityResult under PIC_CODE.
     */
    private void launchGalleryPicker() {
        startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                PIC_CODE);
    }

    /**
     * Builds a title-less dialog with three options. viewId138 starts a fresh gallery pick under
     * PICK_LONG_PRESS, viewId142 sends the selected slot's current path to the photo editor, and
     * viewId134 just closes the dialog.
     */
    private void showPhotoChoiceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.photoChoiceDialog);

        TextView replaceText = dialog.findViewById(ViewIds.option_edit);
        TextView editText    = dialog.findViewById(ViewIds.option_cancel);
        TextView deleteText  = dialog.findViewById(ViewIds.option_replace);

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is routed by the replaceSlot flags, set here for the selected slot.
                replaceSlot1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                replaceSlot2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                replaceSlot3 = Spotface_ImageEditingActivity.selectedSlot == 3;
                replaceSlot4 = Spotface_ImageEditingActivity.selectedSlot == 4;
                replaceSlot5 = Spotface_ImageEditingActivity.selectedSlot == 5;
                startActivityForResult(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        PICK_LONG_PRESS);
                dialog.dismiss();
            }
        });
        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // request code 20 is handled in onActivityResult once the photo editor returns
                if (Spotface_ImageEditingActivity.selectedSlot == 1) {
                    Spotface_ImageEditingActivity.editTarget = "img1";
                    Spotface_ImageEditingActivity.imagePath = slotView1.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                else if (Spotface_ImageEditingActivity.selectedSlot == 2) {
                    Spotface_ImageEditingActivity.editTarget = "img2";
                    Spotface_ImageEditingActivity.imagePath = slotView2.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                else if (Spotface_ImageEditingActivity.selectedSlot == 3) {
                    Spotface_ImageEditingActivity.editTarget = "img3";
                    Spotface_ImageEditingActivity.imagePath = slotView3.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                else if (Spotface_ImageEditingActivity.selectedSlot == 4) {
                    Spotface_ImageEditingActivity.editTarget = "img4";
                    Spotface_ImageEditingActivity.imagePath = slotView4.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                else if (Spotface_ImageEditingActivity.selectedSlot == 5) {

                    Spotface_ImageEditingActivity.editTarget = "img5";
                    Spotface_ImageEditingActivity.imagePath = slotView5.getTag().toString();

                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }

                // pendingFlag is cleared once the editor has been started, and the request 20
                // result is applied only if pendingFlag is true when it returns. A selectedSlot
                // outside 1 to 5 starts no editor but still clears the flag.
                Spotface_ImageEditingActivity.imageEdited = false;

                dialog.dismiss();
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The window is widened to full width after show(), while its height stays fitted to the
        // content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Branches in this order: successful first picks for each slot, cancelled picks,
     * PICK_LONG_PRESS re-picks, and finally the editor's request 20. Only the first matching
     * branch runs for each result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Slot 1 pick: the returned Uri becomes photo1, the static slot path and the tag. It is
        // also passed to imagePaths.add and drawn at 700 by 700 pixels.
        if (requestCode == PIC_CODE && resultCode == Activity.RESULT_OK && data != null) {
            photo1 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;
            Spotface_ImageEditingActivity.slot1Path = photo1.toString();

            Spotface_ImageEditingActivity.imagePaths.add(photo1.toString());

            Picasso.get().load(photo1.toString()).resize(700, 700)
                    .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView1);
            // The tag stores the Uri itself rather than a String. Later readers call toString() on
            // it, which gives the same text as slot1Path.
            slotView1.setTag(photo1);

        } else if (requestCode == PICK_SLOT2 && resultCode == Activity.RESULT_OK) {
            photo2 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path = photo2.toString();

            Picasso.get().load(photo2.toString()).resize(700, 700)
                    .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView2);
            slotView2.setTag(photo2);
            Spotface_ImageEditingActivity.imagePaths.add(photo2.toString());
        }
        else if (requestCode == PICK_SLOT3 && resultCode == Activity.RESULT_OK) {
            photo3 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 3;

            Spotface_ImageEditingActivity.slot3Path = photo3.toString();

            Picasso.get().load(photo3.toString()).resize(700, 700)
                    .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView3);
            slotView3.setTag(photo3);
            Spotface_ImageEditingActivity.imagePaths.add(photo3.toString());

        }
        else if (requestCode == PICK_SLOT4 && resultCode == Activity.RESULT_OK) {
            photo4 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 4;

            Spotface_ImageEditingActivity.slot4Path = photo4.toString();

            Picasso.get().load(photo4.toString()).resize(700, 700)
                    .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView4);
            slotView4.setTag(photo4);
            Spotface_ImageEditingActivity.imagePaths.add(photo4.toString());
        }
        else if (requestCode == PICK_SLOT5 && resultCode == Activity.RESULT_OK) {
            photo5 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 5;

            Spotface_ImageEditingActivity.slot5Path = photo5.toString();

            Picasso.get().load(photo5.toString()).resize(700, 700)
                    .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView5);
            slotView5.setTag(photo5);

            Spotface_ImageEditingActivity.imagePaths.add(photo5.toString());
        }

        else if (requestCode == PIC_CODE  && resultCode == Activity.RESULT_CANCELED) {
            slot1NeedsChoice = false;
        }
        else if (requestCode == PICK_SLOT2 && resultCode == Activity.RESULT_CANCELED) {
            slot2NeedsChoice = false;
        }
        else if (requestCode == PICK_SLOT3 && resultCode == Activity.RESULT_CANCELED) {
            slot3NeedsChoice = false;
        }
        else if (requestCode == PICK_SLOT4 && resultCode == Activity.RESULT_CANCELED) {
            slot4NeedsChoice = false;
        }
        else if (requestCode == PICK_SLOT5 && resultCode == Activity.RESULT_CANCELED) {
            slot5NeedsChoice = false;
        }

        else if(requestCode == PICK_LONG_PRESS && resultCode == Activity.RESULT_OK)
        {
            if(replaceSlot1)
            {
                photo1 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 1;
                Spotface_ImageEditingActivity.slot1Path = photo1.toString();

                Picasso.get().load(photo1.toString()).resize(700, 700)
                        .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView1);
                slotView1.setTag(photo1);
                replaceSlot1 = false;
            }
            else if (replaceSlot2)
            {
                photo2 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 2;
                Spotface_ImageEditingActivity.slot2Path = photo2.toString();

                Picasso.get().load(photo2.toString()).resize(700, 700)
                        .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView2);
                slotView2.setTag(photo2);
                replaceSlot2 = false;
            }
            else if (replaceSlot3)
            {
                photo3 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 3;
                Spotface_ImageEditingActivity.slot3Path = photo3.toString();

                Picasso.get().load(photo3.toString()).resize(700, 700)
                        .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView3);
                slotView3.setTag(photo3);
                replaceSlot3 = false;
            }
            else if (replaceSlot4)
            {
                photo4 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 4;
                Spotface_ImageEditingActivity.slot4Path = photo4.toString();

                Picasso.get().load(photo4.toString()).resize(700, 700)
                        .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView4);
                slotView4.setTag(photo4);
                replaceSlot4 = false;
            }
            else if(replaceSlot5)
            {
                photo5 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 5;
                Spotface_ImageEditingActivity.slot5Path = photo5.toString();

                Picasso.get().load(photo5.toString()).resize(700, 700)
                        .placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(slotView5);
                slotView5.setTag(photo5);
                replaceSlot5 = false;
            }
        }
        else if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == 20)
            {
                // pendingKey chooses the slot, and pendingPath supplies its image, its tag and the
                // new static slot path. Key and flag are both cleared, so the same edit is not
                // applied again unless they are set anew.
                if(Spotface_ImageEditingActivity.imageEdited) {
                    if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {

                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slotView1);

                        slotView1.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
                    } else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {

                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slotView2);
                        slotView2.setTag(Spotface_ImageEditingActivity.imagePath);

                        Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
                        Spotface_ImageEditingActivity.editTarget = "";
                    } else if (Spotface_ImageEditingActivity.editTarget.equals("img3")) {

                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slotView3);
                        slotView3.setTag(Spotface_ImageEditingActivity.imagePath);

                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot3Path = Spotface_ImageEditingActivity.imagePath;

                    } else if (Spotface_ImageEditingActivity.editTarget.equals("img4")) {
                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slotView4);
                        slotView4.setTag(Spotface_ImageEditingActivity.imagePath);

                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot4Path = Spotface_ImageEditingActivity.imagePath;
                    } else if (Spotface_ImageEditingActivity.editTarget.equals("img5")) {

                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), slotView5);
                        slotView5.setTag(Spotface_ImageEditingActivity.imagePath.toString());

                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot5Path = Spotface_ImageEditingActivity.imagePath;
                    }

                    Spotface_ImageEditingActivity.imageEdited = false;
                }
            }
        }
    }

    /**
     * Each slot branch records selectedSlot first, then takes one of three paths. Trace for an
     * empty slot 2: tap one starts the gallery with PICK_SLOT2 and sets slot2NeedsChoice. After a
     * successful pick, tap two sees the flag, sets replaceSlot2, opens the dialog and clears the
     * flag. Tap three finds photo2 set and just opens the dialog.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // the first tap on an empty slot picks a photo; the next tap offers the choice dialog
        if(viewId == ViewIds.photoSlot1)
        {
            Spotface_ImageEditingActivity.selectedSlot = 1;
            if(slot1NeedsChoice)
            {
                // replaceSlot1 is checked first in onActivityResult, so setting it makes slot 1
                // receive the next re-pick whatever the other flags hold.
                replaceSlot1 = true;
                replaceSlot2 = false;
                showPhotoChoiceDialog();
                slot1NeedsChoice = false;
            }
            else if (photo1 == null) {

                if(slotView1.getTag().toString().equalsIgnoreCase("")) {
                    launchGalleryPicker();
                }
                else{
                    showPhotoChoiceDialog();
                }
                slot1NeedsChoice = true;
            }
            else {
                showPhotoChoiceDialog();
            }
        }
        else if (viewId == ViewIds.photoSlot2) {

            Spotface_ImageEditingActivity.selectedSlot = 2;

            if(slot2NeedsChoice)
            {
                // Clears replaceSlot1, whose higher priority in the re-pick result would otherwise
                // take this slot's photo; the flags for slots 3 to 5 are left as they are.
                replaceSlot2 = true;
                replaceSlot1 = false;
                showPhotoChoiceDialog();
                slot2NeedsChoice = false;

            }
            else if (photo2 == null) {

                // Slots 2 to 5 start the picker directly with their own request codes, because
                // launchGalleryPicker always uses slot 1's code.
                if(slotView2.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            PICK_SLOT2);
                }
                else {

                    showPhotoChoiceDialog();
                }

                slot2NeedsChoice = true;
            }
            else{
                showPhotoChoiceDialog();
            }
        }
        else if (viewId == ViewIds.photoSlot3) {
            Spotface_ImageEditingActivity.selectedSlot = 3;

            if(slot3NeedsChoice)
            {
                // Slots 3 to 5 clear every lower-numbered replace flag, so the flag set here is
                // the first true one onActivityResult finds.
                replaceSlot2 = false;
                replaceSlot1 = false;
                replaceSlot3 = true;
                showPhotoChoiceDialog();
                slot3NeedsChoice = false;
            }
            else if (photo3 == null) {

                if(slotView3.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            PICK_SLOT3);
                }
                else{
                    showPhotoChoiceDialog();
                }

                slot3NeedsChoice = true;
            }

            else{

                showPhotoChoiceDialog();
            }
        }
        else if (viewId == ViewIds.photoSlot4) {

            Spotface_ImageEditingActivity.selectedSlot = 4;
            if(slot4NeedsChoice)
            {
                replaceSlot2 = false;
                replaceSlot1 = false;
                replaceSlot3 = false;
                replaceSlot4 = true;

                showPhotoChoiceDialog();
                slot4NeedsChoice = false;
            }
            else if (photo4 == null) {

                if(slotView4.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            PICK_SLOT4);
                }
                else{
                    showPhotoChoiceDialog();
                }
                slot4NeedsChoice = true;
            }
            else{
               showPhotoChoiceDialog();
            }
        }
        else if (viewId == ViewIds.photoSlot5) {

            Spotface_ImageEditingActivity.selectedSlot = 5;

            if(slot5NeedsChoice)
            {
                replaceSlot2 = false;
                replaceSlot1 = false;
                replaceSlot3 = false;
                replaceSlot4 = false;
                replaceSlot5 = true;
                showPhotoChoiceDialog();
                slot5NeedsChoice = false;
            }
            else if (photo5 == null) {

                if(slotView5.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            PICK_SLOT5);
                }else
                {
                    showPhotoChoiceDialog();
                }
                slot5NeedsChoice = true;
            }
            else{
               showPhotoChoiceDialog();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        // rootView has to be assigned before initViews reads it.
        rootView = inflater.inflate(LayoutIds.photoSlotFragment, container, false);
        initViews();
        return rootView;
    }

    @Override
    public boolean onDrag(View dropTarget, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // The source view comes from the local state that LongPressDragListener attaches, so
            // drops must come from drags started there. For example, dropping slot 1 (tag A) onto
            // slot 4 (tag "") gives slot 4 tag A and leaves slot 1 with "". Drawables and tags
            // move, the static slot paths follow the tags, and the photo fields and choice flags
            // are cleared, so every slot is tapped like one restored from its path.
            ImageView target = (ImageView) dropTarget;
            ImageView source = (ImageView) ((DragHolder) event.getLocalState()).view;

            Drawable temp = source.getDrawable();
            source.setImageDrawable(target.getDrawable());
            target.setImageDrawable(temp);

            // The target tag is read as a String before it is overwritten. After a swap the source
            // therefore holds a String tag, while the target gets the source's tag object, Uri or
            // String.
            String targetTag = dropTarget.getTag().toString();
            dropTarget.setTag(source.getTag());
            source.setTag(targetTag);
            Spotface_ImageEditingActivity.slot1Path = slotView1.getTag().toString();
            Spotface_ImageEditingActivity.slot2Path = slotView2.getTag().toString();
            Spotface_ImageEditingActivity.slot3Path = slotView3.getTag().toString();
            Spotface_ImageEditingActivity.slot4Path = slotView4.getTag().toString();
            Spotface_ImageEditingActivity.slot5Path = slotView5.getTag().toString();
            photo1 = photo2 = photo3 = photo4 = photo5 = null;
            slot1NeedsChoice = slot2NeedsChoice = slot3NeedsChoice = slot4NeedsChoice = slot5NeedsChoice = false;
        }
        return true;
    }

    /**
     * Carries the dragged view as the drag's local state, which onDrag reads back through
     * getLocalState().
     */
    class DragHolder {
        View view;
        DragHolder(View v) {
            this.view = v;
        }
    }

    /**
     * Starts a drag with empty clip data and the slot itself as the shadow. Returning true
     * consumes the long press, so the slot's click listener does not also run.
     */
    private final class LongPressDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v),
                    new DragHolder(v),
                    0);
            return true;
        }
    }

    /**
     * Only defers to the superclass; slots are restored in initViews when the view is created, not
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
