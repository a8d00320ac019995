/*
 * Manages a two-slot photo collage screen. Tapping an empty slot opens the system image picker,
 * and tapping a filled slot opens a choice dialog to replace the picture or open it in
 * SpotFace_PhotoEditActivity. Each result comes back to onActivityResult, and the request code
 * decides which slot is updated. Each slot's current path or Uri is kept as the view tag and
 * mirrored into static fields on Spotface_ImageEditingActivity (slot1Path, slot2Path, currentSlot,
 * and the pending* fields), so that state outlives this fragment and is read back by initViews. A
 * long press drags one slot onto the other, which swaps their pictures, tags and static paths.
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

public class PhotoCollageFragment extends Fragment implements View.OnClickListener, View.OnDragListener {

    // Core Views
    private View rootView;
    LinearLayout container;
    ImageView previewView;

    // Image URIs
    public Uri firstImageUri;
    /**
     * Stays null until a picker result for slot 2 arrives in this fragment instance, and again
     * after a drop; onClick treats null plus an empty tag as "slot empty".
     */
    public Uri secondImageUri;

    /**
     * Request codes are distinct values so onActivityResult can tell which launch a result belongs
     * to, for example 512 for the slot 2 picker and 1 for the slot 1 picker.
     */
    private int SECOND_IMG_REQ = 512;

    private static int PICK_IMAGE_REQUEST = 1;



    // UI Elements
    ImageView firstImageView;
    ImageView secondImageView;


      /**
       * Set by the dialog's Replace from currentSlot; they decide which slot a replaceImg1_REQ
       * result is written to, because both slots launch the replace picker with that same code.
       */
      boolean replace_img1=false;
    boolean replace_img2=false;
  boolean firstRegular=false;
   boolean secondRegular=false;

    /**
     * Starts a drag from the pressed slot and returns true so the long press is consumed and no
     * click follows it. The clip data is empty because the drop handler reads the source view from
     * the local state instead.
     */
    private final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The DragViewHolder passed as local state is what onDrag casts back to find the
            // source view; flags 0 keeps the drag within this window.
            v.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v),
                    new DragViewHolder(v),
                    0
            );
            return true;
        }
    }

    /**
     * Carries the dragged view from startDrag to onDrag through DragEvent.getLocalState.
     */
    class DragViewHolder {

        View view;

        DragViewHolder(View view) {
           this.view = view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_layout, container, false);
        initViews();
        return rootView;
    }

    /**
     * Finds the two slot views and gives each the same long-press, click and drag handlers. It
     * then restores any picture whose path is still held in the static slot fields, so slots
     * refilled after the fragment is recreated show their earlier images.
     */
    private void initViews() {

        // Containers
        this.container = rootView.findViewById(ViewIds.linearForPreview);
        this.previewView = rootView.findViewById(ViewIds.photoCollage);

        // Image Slots
        this.firstImageView = (PhotoSlotView) rootView.findViewById(ViewIds.OrderImage2);
        firstImageView.setOnLongClickListener(new ImageLongClickListener());
        this.firstImageView.setOnClickListener(this);
        this.firstImageView.setOnDragListener(this);
        this.firstImageView.setClipToOutline(true);

        this.secondImageView = (PhotoSlotView) rootView.findViewById(ViewIds.OrderImage3);
        secondImageView.setOnLongClickListener(new ImageLongClickListener());
        this.secondImageView.setOnClickListener(this);
        this.secondImageView.setOnDragListener(this);
        this.secondImageView.setClipToOutline(true);
        // Tags start as an empty string so the later getTag().toString() checks in onClick and
        // onDrag never meet a null tag; an empty tag means the slot holds no picture.
        firstImageView.setTag("");
        secondImageView.setTag("");

        // A non-empty static path means this slot was filled earlier, so its thumbnail and tag are
        // restored from it.
        if(!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")){
            firstImageView.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(
                    getActivity(),
                    Spotface_ImageEditingActivity.slot1Path.toString(),
                    firstImageView
            );}
        if(!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")){
            Spotface_ImageEditingActivity.loadImage(
                    getActivity(),
                    Spotface_ImageEditingActivity.slot2Path.toString(),
                    secondImageView
            );
            secondImageView.setTag(Spotface_ImageEditingActivity.slot2Path);
        }
    }




    /**
     * Launches the slot 1 picker with PICK_IMAGE_REQUEST, so the chosen image is handled by the
     * first branch of onActivityResult.
     */
    private void openGallery() {

        startActivityForResult(
                new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ),
                PICK_IMAGE_REQUEST
        );
    }

    private static final int SPOTFACE_EDIT_OPEN = 20;

    /**
     * Shared by both slots' Replace action; replace_img1 and replace_img2 pick the target slot
     * when the result returns.
     */
    private int replaceImg1_REQ = 200;

    /**
     * Builds the Replace / Open image / Close dialog for the slot recorded in currentSlot. Replace
     * relaunches the picker under replaceImg1_REQ. Open image stores the slot's tag as pendingPath
     * and pendingTarget ("img1" or "img2") before starting the editor under SPOTFACE_EDIT_OPEN.
     */
    private void showChoiceDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.choice_dialog_layout);

        TextView replaceText = dialog.findViewById(ViewIds.txt_replace);
        TextView openImageText = dialog.findViewById(ViewIds.txt_open_image);
        TextView closeText = dialog.findViewById(ViewIds.txt_close);

        // 🔹 Replace button
        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace_img1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                replace_img2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                startActivityForResult(
                        new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        replaceImg1_REQ
                );
                dialog.dismiss();
            }

        });

        // 🔹 Open image
        openImageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // currentSlot is set by onClick right before the dialog opens, so 1 or 2
                   // selects which slot's tag is handed to the editor.
                   if(Spotface_ImageEditingActivity.selectedSlot==1){
                      Spotface_ImageEditingActivity.editTarget = "img1";
                      Spotface_ImageEditingActivity.imagePath = firstImageView.getTag().toString();
                      startActivityForResult(
                              new Intent(
                                      getActivity(),
                                      SpotFace_PhotoEditActivity.class
                              ),
                              SPOTFACE_EDIT_OPEN
                      );
                  }
                  else if(Spotface_ImageEditingActivity.selectedSlot==2){
                      Spotface_ImageEditingActivity.editTarget = "img2";
                      Spotface_ImageEditingActivity.imagePath = secondImageView.getTag().toString();
                      startActivityForResult(
                              new Intent(
                                      getActivity(),
                                      SpotFace_PhotoEditActivity.class
                              ),
                              SPOTFACE_EDIT_OPEN
                      );
                  }


                // startActivityForResult returns at once, so this reset happens before the editor
                // finishes; the SPOTFACE_EDIT_OPEN result is applied only if pendingReplace is
                // true again when that result arrives.
                Spotface_ImageEditingActivity.imageEdited=false;
                dialog.dismiss();
            }
        });


        closeText.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

        // The current window attributes are copied first so only width and height change, which
        // stretches the dialog to full screen width while its height fits the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();


        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }




    /**
     * Routes each result by request code and result code. A pick for slot 1 or slot 2 loads the
     * image, records its path and tag, and appends it to imagePaths. A cancellation clears that
     * slot's pending flag. A replace result goes to whichever replace flag is set. An editor
     * result applies pendingPath to pendingTarget.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            firstImageUri = data.getData();


            Spotface_ImageEditingActivity.selectedSlot = 1;
            Spotface_ImageEditingActivity.slot1Path = firstImageUri.toString();
            Picasso.get()
                    .load(firstImageUri.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.imageSize)
                    .error(DimenIds.imageSize)
                    .into(firstImageView);

            // The tag is set to the Uri object here, not a String; the tag checks elsewhere call
            // toString(), so both forms work.
            firstImageView.setTag(firstImageUri);
            // Each successful pick appends an entry, so picking twice for the same slot leaves two
            // paths in imagePaths.
            Spotface_ImageEditingActivity.imagePaths.add(firstImageUri.toString());
        }
        else if (requestCode == SECOND_IMG_REQ && resultCode == Activity.RESULT_OK) {
            secondImageUri = data.getData();

            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path = secondImageUri.toString();
            Picasso.get()
                    .load(secondImageUri.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.imageSize)
                    .error(DimenIds.imageSize)
                    .into(secondImageView);
            secondImageView.setTag(secondImageUri);
            Spotface_ImageEditingActivity.imagePaths.add(secondImageUri.toString());

        }
        else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_CANCELED) {
            slot1Pending = false;
        }
        else if (requestCode == SECOND_IMG_REQ && resultCode == Activity.RESULT_CANCELED ) {
            slot2Pending = false;
        }
        else if (requestCode == img_REQ && resultCode == Activity.RESULT_CANCELED ) {
            generalPending = false;
        }

        else if (requestCode == replaceImg1_REQ && resultCode == Activity.RESULT_OK  ) {

            // Only one flag is acted on per result, and it is cleared once used. If neither flag
            // is set, the picked image is ignored.
            if(replace_img1){
                firstImageUri = data.getData();


                Spotface_ImageEditingActivity.selectedSlot = 1;
                Spotface_ImageEditingActivity.slot1Path = firstImageUri.toString();
                Picasso.get()
                        .load(firstImageUri.toString())
                        .resize(700, 700)
                        .placeholder(DimenIds.imageSize)
                        .error(DimenIds.imageSize)
                        .into(firstImageView);
                firstImageView.setTag(firstImageUri);



                replace_img1=false;
            }
            else if(replace_img2){

                secondImageUri = data.getData();

                Spotface_ImageEditingActivity.selectedSlot = 2;
                Spotface_ImageEditingActivity.slot2Path = secondImageUri.toString();
                Picasso.get()
                        .load(secondImageUri.toString())
                        .resize(700, 700)
                        .placeholder(DimenIds.imageSize)
                        .error(DimenIds.imageSize)
                        .into(secondImageView);
                secondImageView.setTag(secondImageUri);

                replace_img2=false;

            }



        }


        else {
            // Reached for every request code not matched above, including SPOTFACE_EDIT_OPEN. Only
            // an OK editor result does anything here.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == SPOTFACE_EDIT_OPEN) {

                    // pendingTarget is reset to an empty string once applied, so a later result
                    // cannot write the same path into a slot twice.
                    if (Spotface_ImageEditingActivity.imageEdited) {

                        if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
                            Spotface_ImageEditingActivity.loadImage(
                                    getActivity(),
                                    Spotface_ImageEditingActivity.imagePath.toString(),
                                    firstImageView
                            );
                            firstImageView.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.editTarget="";
                            Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;

                        }
                        else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {
                            Spotface_ImageEditingActivity.loadImage(
                                    getActivity(),
                                    Spotface_ImageEditingActivity.imagePath.toString(),
                                    secondImageView
                            );
                            secondImageView.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
                            Spotface_ImageEditingActivity.editTarget="";

                        }

                        // reset AFTER applying
                        Spotface_ImageEditingActivity.imageEdited = false;
                    }

                }

            }
        }


    }



    // Set once a slot has been tapped; the next tap on it offers the choice dialog for replacing
    private boolean slot1Pending = false;
    private boolean slot2Pending = false;
    private boolean generalPending = false;



    /**
     * Handles a tap on either slot, first recording it as currentSlot. For slot 1: tap one on an
     * empty slot (no Uri, empty tag) opens the picker and sets slot1Pending. Tap two sees
     * slot1Pending, sets replace_img1, shows the dialog and clears the flag. Later taps find
     * firstImageUri set and show the dialog directly.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == ViewIds.OrderImage2) {
            Spotface_ImageEditingActivity.selectedSlot=1;

            // Returning here stops the code below from opening a second dialog or setting the
            // pending flag again on the same tap.
            if (slot1Pending) {
                replace_img1 = true;
                replace_img2 = false;
                showChoiceDialog();
                slot1Pending = false;
                return;
            }

            // A restored slot has no Uri in this instance but a non-empty tag, so it gets the
            // choice dialog instead of the picker.
            if (firstImageUri == null) {
               if(firstImageView.getTag().toString().equalsIgnoreCase("")){
                   openGallery();}
                else{
                   showChoiceDialog();
                }
                slot1Pending = true;
            } else {
                showChoiceDialog();
            }
        }

        else if (id == ViewIds.OrderImage3) {
            Spotface_ImageEditingActivity.selectedSlot=2;
            if (slot2Pending) {
                replace_img2 = true;
                replace_img1 = false;
                showChoiceDialog();
                slot2Pending = false;
                return;
            }

            // Slot 2 follows the same steps as slot 1 but launches the picker inline with
            // SECOND_IMG_REQ.
            if (secondImageUri == null) {
                if(secondImageView.getTag().toString().equalsIgnoreCase("")){
                    startActivityForResult(
                            new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ),
                            SECOND_IMG_REQ
                    );}
                else{
                    showChoiceDialog();
                }
                slot2Pending = true;
            } else {
                showChoiceDialog();
            }
        }
    }






    // Image request codes
    private int img_REQ = 111;

    @Override
    public void onResume(){
        super.onResume();

    }


    /**
     * Returns true for every drag action, which keeps both slots eligible to receive the drop.
     * Only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        switch (event.getAction()) {

            case DragEvent.ACTION_DROP:

                ImageView target = (ImageView) v;

                // The source comes from the local state set in ImageLongClickListener, so this
                // works only for drags started by that listener.
                ImageView source = (ImageView)
                        ((DragViewHolder) event.getLocalState()).view;

                Drawable tempDrawable = source.getDrawable();
                source.setImageDrawable(target.getDrawable());
                target.setImageDrawable(tempDrawable);

                // Tags are swapped through a temporary copy, the same way as the drawables. For
                // example, if slot 1 holds "A" and slot 2 holds "B", dropping slot 1 onto slot 2
                // leaves slot 2 with "A" and slot 1 with "B". The target's tag is stored back as a
                // String even if it was a Uri. The static paths follow the tags, and both slots
                // are then tapped like slots restored from those paths.
                String tempTag = v.getTag().toString();
                v.setTag(source.getTag());
                source.setTag(tempTag);
                Spotface_ImageEditingActivity.slot1Path = firstImageView.getTag().toString();
                Spotface_ImageEditingActivity.slot2Path = secondImageView.getTag().toString();
                firstImageUri = secondImageUri = null;
                slot1Pending = slot2Pending = false;

                break;
        }

        return true;
    }



    }
