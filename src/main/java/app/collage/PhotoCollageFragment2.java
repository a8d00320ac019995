/*
 * Shows a four-slot photo collage in which each slot can be filled from the device gallery,
 * refilled or sent to an editing screen, and two slots can swap photos by long-press drag and
 * drop. onCreateView inflates the layout, and bindViews wires every slot to this fragment's click
 * and drag listeners and restores any photo whose path is already held in the static slot fields
 * of Spotface_ImageEditingActivity. Taps go through onClick, which starts a gallery pick or opens
 * the choice dialog. Results come back to onActivityResult, which tells them apart by request code
 * and by the per-slot pending flags. Chosen paths are written to those shared static fields, which
 * bindViews reads when the view is built again.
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

public class PhotoCollageFragment2 extends Fragment implements View.OnDragListener, View.OnClickListener {
    /**
     * Request code for a direct gallery pick into slot 1. Its result is handled apart from
     * requestFirstFromDialog, which serves gallery picks made from the choice dialog for any slot.
     */
    private static int requestPick = 1;
    /**
     * Uri of the latest gallery pick for each slot, or null until a pick succeeds and again after
     * a drop; onClick treats null as a slot not yet picked through this fragment.
     */
    public Uri firstUri;
    public Uri secondUri;
    public Uri thirdUri;
    public Uri fourthUri;
    /**
     * Set from selectedSlot when the dialog's gallery option is chosen, these flags tell a
     * requestFirstFromDialog result which slot to fill. They are checked from first to fourth, so
     * when more than one is set the lowest slot takes the image.
     */
    boolean replaceFirstPending = false;
    boolean replaceSecondPending = false;
    boolean replaceThirdPending = false;
    boolean replaceFourthPending = false;
    LinearLayout imageContainer;
    ImageView firstImageView;
    ImageView secondImageView;
    ImageView thirdImageView;
    ImageView fourthImageView;
    ImageView placeholderView;
    private View rootView;
    /**
     * These codes (200, 512, 111, 112) must stay distinct from each other, from requestPick (1)
     * and from the edit request 20, since onActivityResult tells results apart only by code.
     */
    private int requestFirstFromDialog = 200;
    private int requestSecond = 512;
    private int requestThird = 111;
    private int requestFourth = 112;
    /**
     * True after a slot's first tap has started a pick or shown the dialog; the next tap on that
     * slot then marks it for replacement and shows the dialog. The cancel branches of
     * onActivityResult clear it so the slot can be picked afresh.
     */
    private boolean pickFirstPending = false;
    private boolean pickSecondPending = false;
    private boolean pickThirdPending = false;
    private boolean pickFourthPending = false;

    /**
     * Looks up the slot views, gives each the same click handler, drag listener and a long-click
     * drag starter, then restores saved photos. It needs rootView already inflated, as
     * onCreateView ensures.
     */
    private void bindViews() {

        imageContainer = (LinearLayout) rootView.findViewById(ViewIds.collageContainer);

        // Slots are looked up as PhotoSlotView but held as ImageView, so only ImageView methods
        // are used on them here.
        firstImageView = (PhotoSlotView) rootView.findViewById(ViewIds.firstSlot);

        placeholderView = (ImageView) rootView.findViewById(ViewIds.placeholderImage);

        firstImageView.setOnLongClickListener(new DragStarter());
        firstImageView.setOnClickListener(this);
        firstImageView.setOnDragListener(this);
        // Clipping to the outline keeps the drawn photo inside the view's outline shape.
        firstImageView.setClipToOutline(true);
        secondImageView = (PhotoSlotView) rootView.findViewById(ViewIds.secondSlot);
        secondImageView.setOnLongClickListener(new DragStarter());
        secondImageView.setOnClickListener(this);
        secondImageView.setOnDragListener(this);
        secondImageView.setClipToOutline(true);
        thirdImageView = (PhotoSlotView) rootView.findViewById(ViewIds.thirdSlot);
        thirdImageView.setOnLongClickListener(new DragStarter());
        thirdImageView.setOnClickListener(this);
        thirdImageView.setOnDragListener(this);
        thirdImageView.setClipToOutline(true);
        fourthImageView = (PhotoSlotView) rootView.findViewById(ViewIds.fourthSlot);
        fourthImageView.setOnLongClickListener(new DragStarter());
        fourthImageView.setOnClickListener(this);
        fourthImageView.setOnDragListener(this);
        fourthImageView.setClipToOutline(true);
        // Every tag starts as the empty string so onClick's getTag().toString() always has a
        // value; an empty tag marks a slot with no photo.
        firstImageView.setTag("");
        secondImageView.setTag("");
        thirdImageView.setTag("");
        fourthImageView.setTag("");

        // Restore images already chosen for each slot
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
            // A non-empty static path means the slot was filled earlier, so its tag and picture
            // are restored from it. Tags set here are Strings, while gallery results store Uri
            // objects; readers use toString() for both.
            firstImageView.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), firstImageView);
        }
        if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")) {

            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), secondImageView);

            secondImageView.setTag(Spotface_ImageEditingActivity.slot2Path);

        }
        if (!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase("")) {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), thirdImageView);
            thirdImageView.setTag(Spotface_ImageEditingActivity.slot3Path);

        }
        if (!Spotface_ImageEditingActivity.slot4Path.equalsIgnoreCase("")) {

            fourthImageView.setTag(Spotface_ImageEditingActivity.slot4Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot4Path.toString(), fourthImageView);
        }
    }

    /**
     * Starts the system picker over external images with requestPick, so the result always lands
     * in the slot-1 branch of onActivityResult; only slot 1 uses this helper.
     */
    private void pickImageFromGallery() {
        startActivityForResult(
                new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ),
                requestPick
        );
    }

    /**
     * Builds the three-option dialog: pick again from the gallery, edit, or cancel. Which slot an
     * option acts on is read from selectedSlot and the replace flags when the option is clicked,
     * not captured here.
     */
    private void showChoiceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.choiceDialog);
        TextView btn1, btn2, btn3;
        btn2 = (TextView) dialog.findViewById(ViewIds.editOption);
        btn3 = (TextView) dialog.findViewById(ViewIds.cancelOption);
        btn1 = (TextView) dialog.findViewById(ViewIds.galleryOption);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All slots share requestFirstFromDialog, so the replace flags set here decide
                // which slot receives the result.
                replaceFirstPending = Spotface_ImageEditingActivity.selectedSlot == 1;
                replaceSecondPending = Spotface_ImageEditingActivity.selectedSlot == 2;
                replaceThirdPending = Spotface_ImageEditingActivity.selectedSlot == 3;
                replaceFourthPending = Spotface_ImageEditingActivity.selectedSlot == 4;
                startActivityForResult(
                        new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        requestFirstFromDialog
                );
                dialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the slot's current image to the edit screen through static fields:
                // pendingSlotKey names the slot and pendingPath holds its tag as a string. Both
                // are read back in the request 20 branch when editing returns.
                if (Spotface_ImageEditingActivity.selectedSlot == 1) {

                    Spotface_ImageEditingActivity.editTarget = "img1";

                    Spotface_ImageEditingActivity.imagePath = firstImageView.getTag().toString();

                    startActivityForResult(

                            new Intent(

                                    getActivity(),
                                    SpotFace_PhotoEditActivity.class


                            ),
                            20

                    );

                } else if (Spotface_ImageEditingActivity.selectedSlot == 2) {
                    Spotface_ImageEditingActivity.editTarget = "img2";
                    Spotface_ImageEditingActivity.imagePath = secondImageView.getTag().toString();
                    startActivityForResult(
                            new Intent(
                                    getActivity(),
                                    SpotFace_PhotoEditActivity.class
                            ),
                            20
                    );

                } else if (Spotface_ImageEditingActivity.selectedSlot == 3) {
                    Spotface_ImageEditingActivity.editTarget = "img3";
                    Spotface_ImageEditingActivity.imagePath = thirdImageView.getTag().toString();
                    startActivityForResult(
                            new Intent(
                                    getActivity(),
                                    SpotFace_PhotoEditActivity.class
                            ),
                            20
                    );

                } else if (Spotface_ImageEditingActivity.selectedSlot == 4) {
                    Spotface_ImageEditingActivity.editTarget = "img4";
                    Spotface_ImageEditingActivity.imagePath = fourthImageView.getTag().toString();
                    startActivityForResult(
                            new Intent(
                                    getActivity(),
                                    SpotFace_PhotoEditActivity.class
                            ),
                            20
                    );

                }
                // pendingFlag is cleared as the edit screen starts; the request 20 branch applies
                // an edit only if pendingFlag is true again when the result arrives, so something
                // else must set it before then.
                Spotface_ImageEditingActivity.imageEdited = false;
                dialog.dismiss();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Starts from the dialog window's current attributes so only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Routes each result by request and result code. Direct picks (1, 512, 111, 112) fill their
     * own slot, cancelled picks reset the pick flags, 200 fills the slot named by a replace flag,
     * and 20 applies an edited image named by pendingSlotKey. The specific branches come before
     * the general RESULT_OK branch; any other code or result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // For example a slot-1 pick sets selectedSlot to 1, stores the Uri string in slot1Path,
        // appends it to imagePaths and loads it resized to 700 by 700 into the first view. Only
        // direct picks append to imagePaths; dialog picks do not.
        if (requestCode == requestPick && resultCode == Activity.RESULT_OK && null != data) {

            firstUri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;

            Spotface_ImageEditingActivity.slot1Path = firstUri.toString();
            Spotface_ImageEditingActivity.imagePaths.add(firstUri.toString());

            // Picasso loads the image asynchronously, with DimenIds.placeholder as its placeholder and error image,
            // then fills the view.
            Picasso
                    .get()
                    .load(firstUri.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.placeholder)
                    .error(DimenIds.placeholder)
                    .into(firstImageView);
            // The tag holds the Uri object itself; onClick and the edit option read it through
            // toString().
            firstImageView.setTag(firstUri);

        } else if (requestCode == requestSecond && resultCode == Activity.RESULT_OK) {
            secondUri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path = secondUri.toString();
            Picasso
                    .get()
                    .load(secondUri.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.placeholder)
                    .error(DimenIds.placeholder)
                    .into(secondImageView);
            secondImageView.setTag(secondUri);
            Spotface_ImageEditingActivity.imagePaths.add(secondUri.toString());
        } else if (requestCode == requestThird && resultCode == Activity.RESULT_OK) {
            thirdUri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 3;
            Spotface_ImageEditingActivity.slot3Path = thirdUri.toString();
            Picasso
                    .get()
                    .load(thirdUri.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.placeholder)
                    .error(DimenIds.placeholder)
                    .into(thirdImageView);
            thirdImageView.setTag(thirdUri);
            Spotface_ImageEditingActivity.imagePaths.add(thirdUri.toString());

        } else if (requestCode == requestFourth && resultCode == Activity.RESULT_OK) {
            fourthUri = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 4;
            Spotface_ImageEditingActivity.slot4Path = fourthUri.toString();
            Picasso
                    .get()
                    .load(fourthUri.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.placeholder)
                    .error(DimenIds.placeholder)
                    .into(fourthImageView);
            fourthImageView.setTag(fourthUri);
            Spotface_ImageEditingActivity.imagePaths.add(fourthUri.toString());

        }
        else if (requestCode == requestPick && resultCode == Activity.RESULT_CANCELED) {

            // Resetting the flag makes the next tap open the gallery again rather than the dialog.
            pickFirstPending=false;

        }
        else if (requestCode == requestSecond && resultCode == Activity.RESULT_CANCELED) {

            pickSecondPending=false;
        }
        else if (requestCode == requestThird && resultCode == Activity.RESULT_CANCELED) {

            pickThirdPending=false;
        }
        else if (requestCode == requestFourth && resultCode == Activity.RESULT_CANCELED) {

            pickFourthPending=false;
        }

        else if (requestCode==requestFirstFromDialog && resultCode==Activity.RESULT_OK){

            // Replace the image of the slot that opened the choice dialog
            if ( replaceFirstPending){
                // Unlike a direct pick, this path updates the Uri field, slot1Path, the picture
                // and the view's tag but not imagePaths.
                firstUri= data.getData();
                Spotface_ImageEditingActivity.selectedSlot =1;
                Spotface_ImageEditingActivity.slot1Path = firstUri.toString();
                Picasso
                        .get()
                        .load(firstUri.toString())
                        .resize(700,700)
                        .placeholder(DimenIds.placeholder)
                        .error(DimenIds.placeholder)
                        .into(firstImageView);
                firstImageView.setTag(firstUri);
                // Clearing the flag means a later dialog pick needs a replace flag set again.
                replaceFirstPending=false;
            }
            else if (replaceSecondPending){
                secondUri= data.getData();
                Spotface_ImageEditingActivity.selectedSlot =2;
                Spotface_ImageEditingActivity.slot2Path= secondUri.toString();
                Picasso
                        .get()
                        .load(secondUri.toString())
                        .resize(700,700)
                        .placeholder(DimenIds.placeholder)
                        .error(DimenIds.placeholder)
                        .into(secondImageView);
                secondImageView.setTag(secondUri);
                replaceSecondPending=false;
            }
            else if (replaceThirdPending){
                thirdUri= data.getData();
                Spotface_ImageEditingActivity.selectedSlot =3;
                Spotface_ImageEditingActivity.slot3Path = thirdUri.toString();
                Picasso
                        .get()
                        .load(thirdUri.toString())
                        .resize(700,700)
                        .placeholder(DimenIds.placeholder)
                        .error(DimenIds.placeholder)
                        .into(thirdImageView);
                thirdImageView.setTag(thirdUri);
                replaceThirdPending=false;
            }
            else if (replaceFourthPending){
                fourthUri= data.getData();
                Spotface_ImageEditingActivity.selectedSlot =4;
                Spotface_ImageEditingActivity.slot4Path= fourthUri.toString();
                Picasso
                        .get()
                        .load(fourthUri.toString())

                        .resize(700,700)
                        .placeholder(DimenIds.placeholder)
                        .error(DimenIds.placeholder)
                        .into(fourthImageView);
                fourthImageView.setTag(fourthUri);
                replaceFourthPending=false;
            }

        }


        else if (resultCode == Activity.RESULT_OK) {

            // Of the RESULT_OK codes that reach this switch, only 20 (the edit screen) is handled;
            // any other falls through unchanged.
            switch (requestCode) {
                case 20:
                    if (Spotface_ImageEditingActivity.imageEdited) {

                        // For example pendingSlotKey "img3" loads pendingPath into the third view,
                        // sets that view's tag and slot3Path to it, and clears the key, so a
                        // repeated result matches no slot.
                        if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {

                            // Apply edited image to slot1

                            Spotface_ImageEditingActivity.loadImage(

                                    getActivity(),

                                    Spotface_ImageEditingActivity.imagePath.toString(),

                                    firstImageView

                            );

                            // The edit path also updates the tag, so the next edit of this slot
                            // starts from the edited image.
                            firstImageView.setTag(Spotface_ImageEditingActivity.imagePath);

                            Spotface_ImageEditingActivity.editTarget = "";

                            Spotface_ImageEditingActivity.slot1Path =

                                    Spotface_ImageEditingActivity.imagePath;

                        } else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {

                            // Apply edited image to slot2

                            Spotface_ImageEditingActivity.loadImage(

                                    getActivity(),

                                    Spotface_ImageEditingActivity.imagePath.toString(),

                                    secondImageView

                            );

                            secondImageView.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.slot2Path =

                                    Spotface_ImageEditingActivity.imagePath;
                            Spotface_ImageEditingActivity.editTarget = "";

                        } else if (Spotface_ImageEditingActivity.editTarget.equals("img3")) {

                            // Apply edited image to slot3

                            Spotface_ImageEditingActivity.loadImage(

                                    getActivity(),

                                    Spotface_ImageEditingActivity.imagePath.toString(),

                                    thirdImageView

                            );

                            thirdImageView.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.editTarget = "";
                            Spotface_ImageEditingActivity.slot3Path =

                                    Spotface_ImageEditingActivity.imagePath;

                        } else if (Spotface_ImageEditingActivity.editTarget.equals("img4")) {

                            // Apply edited image to slot4

                            Spotface_ImageEditingActivity.loadImage(

                                    getActivity(),

                                    Spotface_ImageEditingActivity.imagePath.toString(),

                                    fourthImageView

                            );

                            fourthImageView.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.editTarget = "";
                            Spotface_ImageEditingActivity.slot4Path =

                                    Spotface_ImageEditingActivity.imagePath;

                        }

                        // Reset pending flag

                        Spotface_ImageEditingActivity.imageEdited = false;

                    }

                    break;


            }

        }

    }

    /**
     * Every slot follows the same steps, shown for slot 1. selectedSlot is set first so the
     * dialog's edit option knows the slot. With an empty tag and no Uri, the first tap opens the
     * gallery and sets pickFirstPending; the next tap sets replaceFirstPending, opens the dialog
     * and clears pickFirstPending; once firstUri is set, taps open only the dialog. A slot
     * restored from a saved path has a tag but no Uri, so its first tap opens the dialog.
     */
    @Override
    public void onClick(View v) {
        // First tap on an empty slot opens the gallery, a later tap opens the choice dialog
        if (v.getId() == ViewIds.firstSlot) {
            Spotface_ImageEditingActivity.selectedSlot = 1;
            if (pickFirstPending) {
                // Because onActivityResult checks the replace flags from first to fourth, a slot
                // wins the dialog's result once the lower slots' flags are cleared; slot 1 also
                // clears slot 2's flag.
                replaceFirstPending = true;
                replaceSecondPending = false;
                showChoiceDialog();
                pickFirstPending = false;
            } else if (firstUri == null) {
                if (firstImageView.getTag().toString().equalsIgnoreCase("")) {
                    pickImageFromGallery();

                } else {
                    showChoiceDialog();
                }
                pickFirstPending = true;

            } else {
                showChoiceDialog();
            }
        } else if (v.getId() == ViewIds.secondSlot) {
            Spotface_ImageEditingActivity.selectedSlot = 2;
            if (pickSecondPending) {
                replaceSecondPending = true;
                replaceFirstPending = false;
                showChoiceDialog();
                pickSecondPending = false;
            } else if (secondUri == null) {
                if (secondImageView.getTag().toString().equalsIgnoreCase("")) {
                    // Slots 2 to 4 start their pick inline with their own request code rather than
                    // through pickImageFromGallery.
                    startActivityForResult(
                            new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ),
                            requestSecond
                    );

                } else {
                    showChoiceDialog();
                }
                pickSecondPending = true;

            } else {
                showChoiceDialog();
            }
        } else if (v.getId() == ViewIds.thirdSlot) {
            Spotface_ImageEditingActivity.selectedSlot = 3;
            if (pickThirdPending) {
                replaceSecondPending = false;
                replaceFirstPending = false;
                replaceThirdPending = true;
                showChoiceDialog();
                pickThirdPending = false;
            } else if (thirdUri == null) {
                if (thirdImageView.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(
                            new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ),
                            requestThird
                    );
                } else {
                    showChoiceDialog();
                }
                pickThirdPending = true;

            } else {
                showChoiceDialog();
            }
        } else if (v.getId() == ViewIds.fourthSlot) {
            Spotface_ImageEditingActivity.selectedSlot = 4;
            if (pickFourthPending) {
                replaceSecondPending = false;
                replaceFirstPending = false;
                replaceThirdPending = false;
                replaceFourthPending = true;
                showChoiceDialog();
                pickFourthPending = false;
            } else if (fourthUri == null) {
                if (fourthImageView.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(
                            new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ),
                            requestFourth
                    );
                } else {
                    showChoiceDialog();
                }
                pickFourthPending = true;

            } else {
                showChoiceDialog();
            }
        }
    }

    /**
     * Inflates without attaching to container, since the framework attaches a fragment's view
     * itself, and binds the slots before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(

                LayoutIds.collageFragment,

                container,

                false
        );
        bindViews();
        return rootView;
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, so each slot keeps receiving
     * events for the drag and can accept the drop; only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View target, DragEvent event) {
        // Swap images and tags between the dragged slot and the drop target
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ImageView newView = (ImageView) target;
            // The source view comes from the local state, which must be a DragState as DragStarter
            // supplies.
            ImageView oldView = (ImageView)
                    ((DragState) event.getLocalState()).dragView;
            Drawable drawable = oldView.getDrawable();
            oldView.setImageDrawable(newView.getDrawable());
            newView.setImageDrawable(drawable);

            // Tags swap along with the pictures: dropping slot 1 (tag A) on slot 3 (tag B) leaves
            // slot 1 with B and slot 3 with A. The static slot paths follow the tags, every slot
            // is then tapped like one restored from its path, and dropping a slot on itself
            // leaves it unchanged.
            String tag = target.getTag().toString();
            target.setTag(oldView.getTag());
            oldView.setTag(tag);
            Spotface_ImageEditingActivity.slot1Path = firstImageView.getTag().toString();
            Spotface_ImageEditingActivity.slot2Path = secondImageView.getTag().toString();
            Spotface_ImageEditingActivity.slot3Path = thirdImageView.getTag().toString();
            Spotface_ImageEditingActivity.slot4Path = fourthImageView.getTag().toString();
            firstUri = secondUri = thirdUri = fourthUri = null;
            pickFirstPending = pickSecondPending = pickThirdPending = pickFourthPending = false;


        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Carries the view a drag started from; it is passed as the drag's local state so onDrag on
     * the target can reach the source.
     */
    class DragState {
        View dragView;

        DragState(View dragView) {
            this.dragView = dragView;
        }
    }

    /**
     * Starts a drag on long press with empty plain-text clip data, a shadow of the pressed view
     * and a DragState naming it. Returning true consumes the long press so the click handler does
     * not also fire.
     */
    private final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            v.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v),
                    new DragState(v),
                    0);

            return true;
        }
    }


}
