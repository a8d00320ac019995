/*
 * Manages a collage screen of five photo slots, each an image view that the user fills from the
 * system image picker, opens in an editor, or swaps with another slot by long-press drag. Slot
 * contents are mirrored into static fields of Spotface_ImageEditingActivity (the slot paths,
 * selectedSlot, imagePaths, pendingSlotTag, pendingImagePath, returnedFromEditor). Those fields
 * restore the slots when the view is built and carry the chosen image to and from the editor. Taps
 * go through onClick, which starts a picker or shows the options dialog. onActivityResult then
 * matches the request code and the per-slot flags to decide which slot receives the returned
 * image.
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

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import quameto.ClockCollage_Activity.SpotFace_PhotoEditActivity;
import quameto.ClockCollage_Activity.Spotface_ImageEditingActivity;
import quameto.ClockCollage_Views.PhotoSlotView;
import com.squareup.picasso.Picasso;

/**
 * One instance is the click and drag listener for all five slots, so it tells slots apart by view
 * id or by the dragged view, and every slot shares the flags below.
 */
public class PhotoSlotFragment4 extends Fragment implements View.OnDragListener, View.OnClickListener
{


    /**
     * Request code for the first pick into slot one. Every request code here must differ from the
     * others, because onActivityResult tells results apart by code, and for the shared replace
     * code also by the replacing flags.
     */
    private static int pickRequestCode = 1;

    private View rootView;
    /**
     * Picker Uri per slot. It stays null until a pick or replace succeeds in this fragment, goes
     * back to null on a drop, and onClick treats null as first use even when setupViews has put a
     * saved path into the slot's tag.
     */
    public Uri firstUri;
    public Uri secondUri;
    public Uri thirdUri;
    public Uri fourthUri;
    public Uri fifthUri;

    LinearLayout container;
    /**
     * Each slot's tag holds its current image as a String path or a Uri, or an empty String when
     * unset; onClick and onDrag read it through toString, so both forms work.
     */
    ImageView firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot;
    ImageView sideImageView;
    /**
     * Long-press handler on every slot. The drag carries an empty ClipData, so the drop side finds
     * the source view only through the DragState local state.
     */
    private final class DragStarter implements View.OnLongClickListener
    {

        @Override
        public boolean onLongClick(View view)
        {
            // With flags 0 the drag is not global. Returning true consumes the long press, so the
            // slot's click handler does not also fire for it.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);

            return true;
        }

    }

    // Carries the view a drag started from, so the drop target can swap with it
    class DragState
    {
        View view;
        DragState(View v) { view = v; }
    }




    /**
     * Marks which slot the next result under replaceRequestCode belongs to; the dialog's
     * choose-photo action sets them from selectedSlot. onActivityResult checks them in slot order
     * and handles and clears only the first one set.
     */
    boolean replacingFirst=false;
    boolean replacingSecond=false;
    boolean replacingThird=false;
    boolean replacingFourth=false;
    boolean replacingFifth=false;

    /**
     * One shared code for the dialog's choose-photo action, then one code per slot for first picks
     * into slots two to five; slot one uses pickRequestCode.
     */
    private int replaceRequestCode=200;
    private int secondPickRequestCode=512;
    private int  thirdPickRequestCode=111;
    private int fourthPickRequestCode=112;
    private int fifthPickRequestCode=113;


    /**
     * Set after a first-use tap opens the picker or the dialog. The next tap on that slot consumes
     * it to make the slot the replace target, and a cancelled first pick clears it.
     */
    private boolean firstPending=false;
    private boolean secondPending=false;
    private boolean thirdPending=false;
    private boolean fourthPending=false;
    private boolean fifthPending=false;

    /**
     * Reads every view from rootView, so it must run after inflation in onCreateView. Each slot
     * gets the same three listeners and outline clipping, then its tag and thumbnail are restored
     * from the static slot paths.
     */
    private void setupViews()
    {

        container = rootView.findViewById(ViewIds.collageContainer);
        sideImageView=rootView.findViewById(ViewIds.sideImage);

        // The cast requires each slot id in the layout to be a PhotoSlotView; any other view type
        // throws ClassCastException here.
        firstSlot = (PhotoSlotView)rootView.findViewById(ViewIds.slotImage1);
        firstSlot.setOnLongClickListener(new DragStarter());
        firstSlot.setOnClickListener(this);
        firstSlot.setOnDragListener(this);
        // Drawn content is clipped to the view's outline, so the photo is trimmed to the slot's
        // shape.
        firstSlot.setClipToOutline(true);

        secondSlot = (PhotoSlotView)rootView.findViewById(ViewIds.slotImage2);
        secondSlot.setOnLongClickListener(new DragStarter());
        secondSlot.setOnClickListener(this);
        secondSlot.setOnDragListener(this);
        secondSlot.setClipToOutline(true);


        thirdSlot = (PhotoSlotView)rootView.findViewById(ViewIds.slotImage3);
        thirdSlot.setOnLongClickListener(new DragStarter());
        thirdSlot.setOnClickListener(this);
        thirdSlot.setOnDragListener(this);
        thirdSlot.setClipToOutline(true);

        fourthSlot = (PhotoSlotView)rootView.findViewById(ViewIds.slotImage4);
        fourthSlot.setOnLongClickListener(new DragStarter());
        fourthSlot.setOnClickListener(this);
        fourthSlot.setOnDragListener(this);
        fourthSlot.setClipToOutline(true);

        fifthSlot = (PhotoSlotView)rootView.findViewById(ViewIds.slotImage5);
        fifthSlot.setOnLongClickListener(new DragStarter());
        fifthSlot.setOnClickListener(this);
        fifthSlot.setOnDragListener(this);
        fifthSlot.setClipToOutline(true);



        // Every tag starts as an empty String, so onClick's tag check and onDrag's toString have a
        // value even for slots with no saved path.
        firstSlot.setTag("");
        secondSlot.setTag("");
        thirdSlot.setTag("");
        fourthSlot.setTag("");
        fifthSlot.setTag("");

        // A non-empty saved path becomes the tag and is passed with this slot to loadThumbnail.
        // firstUri stays null, so a later tap finds a filled tag with no Uri and shows the options
        // dialog instead of the picker.
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase(""))
        {
            firstSlot.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), firstSlot);
        }

        if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase(""))
        {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), secondSlot);
            secondSlot.setTag(Spotface_ImageEditingActivity.slot2Path);
        }
        if (!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase(""))
        {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), thirdSlot);
            thirdSlot.setTag(Spotface_ImageEditingActivity.slot3Path);
        }

        if (!Spotface_ImageEditingActivity.slot4Path.equalsIgnoreCase(""))
        {
            fourthSlot.setTag(Spotface_ImageEditingActivity.slot4Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot4Path.toString(), fourthSlot);

        }
        if (!Spotface_ImageEditingActivity.slot5Path.equalsIgnoreCase(""))
        {
            fifthSlot.setTag(Spotface_ImageEditingActivity.slot5Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot5Path.toString(), fifthSlot);

        }
    }


    /**
     * Opens the system image picker for slot one only; the result comes back to onActivityResult
     * under pickRequestCode.
     */
    private void openGallery()
    {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, pickRequestCode);
    }


    /**
     * The dialog never learns the slot directly: it relies on selectedSlot, which onClick sets
     * before calling it, and sets the replacing flags from it.
     */
    private void showOptionsDialog()
    {

        final Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before setContentView, as the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(LayoutIds.optionsDialogLayout);

        TextView editOption=dialog.findViewById(ViewIds.dialogEditText);
        TextView cancelOption=dialog.findViewById(ViewIds.dialogCancelText);
                TextView choosePhoto = (TextView) dialog.findViewById(ViewIds.dialogChooseText);
        choosePhoto.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Every slot shares replaceRequestCode here, so onActivityResult picks the slot
                // from the replacing flags. If no flag is set, the returned image is not placed
                // anywhere.
                replacingFirst=Spotface_ImageEditingActivity.selectedSlot==1;
                replacingSecond=Spotface_ImageEditingActivity.selectedSlot==2;
                replacingThird=Spotface_ImageEditingActivity.selectedSlot==3;
                replacingFourth=Spotface_ImageEditingActivity.selectedSlot==4;
                replacingFifth=Spotface_ImageEditingActivity.selectedSlot==5;
                startActivityForResult(intent, replaceRequestCode);

                dialog.dismiss();
            }
        });


        editOption.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // Maps selectedSlot 1 to 5 onto the keys "img1" to "img5" and copies that slot's
                // tag as the path to edit; any other value starts no editor. For example, tapping
                // slot 3 and then Edit sets pendingSlotTag to "img3" and pendingImagePath to
                // thirdSlot's tag.
                if (Spotface_ImageEditingActivity.selectedSlot==1) {
                    Spotface_ImageEditingActivity.editTarget = "img1";
                    Spotface_ImageEditingActivity.imagePath = firstSlot.getTag().toString();
                    // Request code 20 is the one onActivityResult checks for editor results.
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                else  if (Spotface_ImageEditingActivity.selectedSlot==2) {
                    Spotface_ImageEditingActivity.editTarget = "img2";
                    Spotface_ImageEditingActivity.imagePath = secondSlot.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }

                else  if (Spotface_ImageEditingActivity.selectedSlot==3) {
                    Spotface_ImageEditingActivity.editTarget = "img3";
                    Spotface_ImageEditingActivity.imagePath = thirdSlot.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }

                else  if (Spotface_ImageEditingActivity.selectedSlot==4) {
                    Spotface_ImageEditingActivity.editTarget = "img4";
                    Spotface_ImageEditingActivity.imagePath = fourthSlot.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }

                else  if (Spotface_ImageEditingActivity.selectedSlot==5) {
                    Spotface_ImageEditingActivity.editTarget = "img5";
                    Spotface_ImageEditingActivity.imagePath = fifthSlot.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                // Cleared here so that a true value left over from an earlier edit cannot apply.
                // onActivityResult uses the editor's result only if the flag is true again by
                // then.
                Spotface_ImageEditingActivity.imageEdited=false;
                dialog.dismiss();
            }
        });

        cancelOption.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                dialog.dismiss();
            }
        });

        // The size is set after show(). The current attributes are copied first so that only the
        // width, set to full screen width, and the height, set to fit the content, change.
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window=dialog.getWindow();

        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width =WindowManager.LayoutParams.MATCH_PARENT ;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }


    /**
     * Branches in a fixed order: successful first picks for each slot, then cancelled first picks,
     * then the shared replace code, then any other success, of which only code 20 from the editor
     * is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        // A successful first pick stores the Uri, makes this the selected slot, records the path
        // in both slot1Path and imagePaths, loads the image and sets the Uri as the tag.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && null != data)
        {
            firstUri=data.getData();

            Spotface_ImageEditingActivity.selectedSlot=1;

            Spotface_ImageEditingActivity.slot1Path=firstUri.toString();
            Spotface_ImageEditingActivity.imagePaths.add(firstUri.toString());

            // Picasso loads the image resized to 700 by 700 pixels and shows the placeholder
            // drawable while loading and if loading fails.
            Picasso.get().load(firstUri.toString()). resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(firstSlot);
            firstSlot.setTag(firstUri);
        }

        else  if (requestCode == secondPickRequestCode && resultCode == Activity.RESULT_OK)
        {
            // The same steps as slot one, keyed by this slot's own request code; slots three to
            // five repeat them.
            secondUri=data.getData();
            Spotface_ImageEditingActivity.selectedSlot=2;

            Spotface_ImageEditingActivity.slot2Path=secondUri.toString();
            Picasso.get().load(secondUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(secondSlot);
            secondSlot.setTag(secondUri);
            Spotface_ImageEditingActivity.imagePaths.add(secondUri.toString());

        }

        else  if (requestCode == thirdPickRequestCode && resultCode == Activity.RESULT_OK)
        {
            thirdUri=data.getData();
            Spotface_ImageEditingActivity.selectedSlot=3;
            Spotface_ImageEditingActivity.slot3Path=thirdUri.toString();
            Picasso.get().load(thirdUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(thirdSlot);
            thirdSlot.setTag(thirdUri);
            Spotface_ImageEditingActivity.imagePaths.add(thirdUri.toString());

        }

        else  if (requestCode == fourthPickRequestCode && resultCode == Activity.RESULT_OK)
        {
            fourthUri=data.getData();Spotface_ImageEditingActivity.selectedSlot=4;
            Spotface_ImageEditingActivity.slot4Path=fourthUri.toString();
            Picasso.get().load(fourthUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(fourthSlot);
            fourthSlot.setTag(fourthUri);
            Spotface_ImageEditingActivity.imagePaths.add(fourthUri.toString());

        }

        else  if (requestCode == fifthPickRequestCode && resultCode == Activity.RESULT_OK)
        {
            fifthUri=data.getData();
            Spotface_ImageEditingActivity.selectedSlot=5;
            Spotface_ImageEditingActivity.slot5Path=fifthUri.toString();
            Picasso.get().load(fifthUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(fifthSlot);
            fifthSlot.setTag(fifthUri);
            Spotface_ImageEditingActivity.imagePaths.add(fifthUri.toString());

        }
        else if (requestCode ==  pickRequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            // Clearing the flag means the next tap on this still-empty slot opens the picker again
            // rather than marking the slot for a replace.
            firstPending=false;


        }

        else if (requestCode ==  secondPickRequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            secondPending=false;


        }

        else if (requestCode ==  thirdPickRequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            thirdPending=false;


        }

        else if (requestCode ==  fourthPickRequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            fourthPending=false;


        }

        else if (requestCode ==  fifthPickRequestCode && resultCode == Activity.RESULT_CANCELED)
        {
            fifthPending=false;


        }

        else if (requestCode ==   replaceRequestCode && resultCode == Activity.RESULT_OK)
        {
            // Only the first flag set, in slot order, takes the image, and only that flag is
            // cleared.
            if (replacingFirst)
            {
                firstUri=data.getData();
                Spotface_ImageEditingActivity.selectedSlot=1;
                Spotface_ImageEditingActivity.slot1Path=firstUri.toString();
                Picasso.get().load(firstUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(firstSlot);
                firstSlot.setTag(firstUri);
                replacingFirst=false;
            }

            else if (replacingSecond)
            {
                secondUri=data.getData();
                Spotface_ImageEditingActivity.selectedSlot=2;
                Spotface_ImageEditingActivity.slot2Path=secondUri.toString();
                Picasso.get().load(secondUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(secondSlot);
                secondSlot.setTag(secondUri);
                replacingSecond=false;
            }
            else if (replacingThird)
            {
                thirdUri=data.getData();
                Spotface_ImageEditingActivity.selectedSlot=3;
                Spotface_ImageEditingActivity.slot3Path=thirdUri.toString();
                Picasso.get().load(thirdUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(thirdSlot);
                thirdSlot.setTag(thirdUri);
                replacingThird=false;
            }

            else if (replacingFourth)
            {
                fourthUri=data.getData();
                Spotface_ImageEditingActivity.selectedSlot=4;
                Spotface_ImageEditingActivity.slot4Path=fourthUri.toString();
                Picasso.get().load(fourthUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(fourthSlot);
                fourthSlot.setTag(fourthUri);
                replacingFourth=false;
            }

            else if (replacingFifth)
            {
                fifthUri=data.getData();
                Spotface_ImageEditingActivity.selectedSlot=5;
                Spotface_ImageEditingActivity.slot5Path=fifthUri.toString();
                Picasso.get().load(fifthUri.toString()).resize(700, 700).placeholder(DrawableIds.photoPlaceholder).error(DrawableIds.photoPlaceholder).into(fifthSlot);
                fifthSlot.setTag(fifthUri);
                replacingFifth=false;
            }

        }


       else if (resultCode == Activity.RESULT_OK )
        {


            // Editor results find their slot from pendingSlotTag, not from selectedSlot.
            if (requestCode == 20)
            {

                if (Spotface_ImageEditingActivity.imageEdited)
                {


                    // Loads the edited path into the slot and stores it as both the tag and the
                    // static slot path. Clearing pendingSlotTag keeps a later result from being
                    // applied again.
                    if (Spotface_ImageEditingActivity.editTarget.equals("img1"))
                    {


                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), firstSlot);
                        firstSlot.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget="";

                        Spotface_ImageEditingActivity.slot1Path=Spotface_ImageEditingActivity.imagePath;
                    }

                    else if (Spotface_ImageEditingActivity.editTarget.equals("img2"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), secondSlot);

                        secondSlot.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.slot2Path=Spotface_ImageEditingActivity.imagePath;


                       Spotface_ImageEditingActivity.editTarget="";
                    }

                    else if (Spotface_ImageEditingActivity.editTarget.equals("img3"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), thirdSlot);


                        thirdSlot.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget="";

                        Spotface_ImageEditingActivity.slot3Path=Spotface_ImageEditingActivity.imagePath;
                    }

                    else if (Spotface_ImageEditingActivity.editTarget.equals("img4"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), fourthSlot);

                        fourthSlot.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget="";

                        Spotface_ImageEditingActivity.slot4Path=Spotface_ImageEditingActivity.imagePath;
                    }

                    else if (Spotface_ImageEditingActivity.editTarget.equals("img5"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), fifthSlot);

                        fifthSlot.setTag(Spotface_ImageEditingActivity.imagePath.toString());
                        Spotface_ImageEditingActivity.editTarget="";

                        Spotface_ImageEditingActivity.slot5Path=Spotface_ImageEditingActivity.imagePath;
                    }

                    // Cleared after use, so the next editor result is ignored unless the flag is
                    // set to true again.
                    Spotface_ImageEditingActivity.imageEdited=false;
                }
            }



        }



    }


    /**
     * Each slot runs the same three-way check. A pending flag makes this tap the replace target.
     * Otherwise a null Uri means first use, which opens the picker for an empty tag or the dialog
     * for a restored path. Otherwise the dialog opens and the flags are left as they are.
     * selectedSlot is set first so the dialog's edit action sees this slot.
     */
    @Override
    public void onClick(View view)
    {
        if (view.getId() == ViewIds.slotImage1)
        {

            Spotface_ImageEditingActivity.selectedSlot=1;


            // For example, on an empty slot the first tap opens the picker and sets firstPending.
            // After a pick, the second tap sets replacingFirst and shows the dialog. A third tap
            // finds firstUri set and shows the dialog without changing any flag.
            if (firstPending)
            {
                // Slot one is checked first in the replace branch of onActivityResult, so its flag
                // wins even if another slot's flag is still set.
                replacingFirst=true;
                replacingSecond=false;
                showOptionsDialog();
                firstPending=false;
                return;
            }
            else if (firstUri==null)
            {

                if (firstSlot.getTag().toString().equalsIgnoreCase(""))
                    openGallery();
                else
                    showOptionsDialog();

                // Set whether the picker or the dialog opened; only a cancelled pick clears it
                // again in onActivityResult.
                firstPending=true;
            }

            else
            {

                showOptionsDialog();
            }


        }

        else  if (view.getId() == ViewIds.slotImage2)
        {
            Spotface_ImageEditingActivity.selectedSlot=2;
            if (secondPending)
            {
                replacingSecond=true;
                replacingFirst=false;
                showOptionsDialog();
                secondPending=false;
                return;
            }

            else if (secondUri == null)
            {

                if (secondSlot.getTag().toString().equalsIgnoreCase(""))
                {
                    // Slots two to five start the picker inline with their own request code
                    // instead of going through openGallery.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), secondPickRequestCode);
                }
                else
                    showOptionsDialog();

                secondPending=true;
            }

            else
            {

                showOptionsDialog();
            }
        }

        else  if (view.getId() == ViewIds.slotImage3)
        {
            Spotface_ImageEditingActivity.selectedSlot=3;
            if (thirdPending)
            {
                replacingSecond=false;
                replacingFirst=false;
                replacingThird=true;
                showOptionsDialog();
                thirdPending=false;
                return;
            }

            else  if (thirdUri == null)
            {


                if (thirdSlot.getTag().toString().equalsIgnoreCase(""))
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), thirdPickRequestCode);
                else
                    showOptionsDialog();
                thirdPending=true;
            }

            else
            {

                showOptionsDialog();
            }
        }

        else  if (view.getId() == ViewIds.slotImage4)
        {
            Spotface_ImageEditingActivity.selectedSlot=4;

            if (fourthPending)
            {
                // Each later slot clears the flags of all lower slots, because the replace branch
                // checks lower slots first and a leftover flag there would take this slot's image.
                replacingSecond=false;
                replacingFirst=false;
                replacingThird=false;

                replacingFourth=true;
                showOptionsDialog();
                fourthPending=false;
                return;
            }

            else  if (fourthUri == null)
            {

                if (fourthSlot.getTag().toString().equalsIgnoreCase(""))
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), fourthPickRequestCode);
                else
                    showOptionsDialog();
                fourthPending=true;
            }

            else
            {

                showOptionsDialog();
            }
        }

        else  if (view.getId() == ViewIds.slotImage5)
        {
            Spotface_ImageEditingActivity.selectedSlot=5;

            if (fifthPending)
            {
               replacingSecond=false;
                replacingFirst=false;
                replacingThird=false;
                replacingFourth=false;

                replacingFifth=true;
               showOptionsDialog();
                fifthPending=false;
                return;
            }

            else if (fifthUri == null)
            {


                if (fifthSlot.getTag().toString().equalsIgnoreCase(""))
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), fifthPickRequestCode);
                else
                    showOptionsDialog();
                fifthPending=true;
            }
            else
            {

                showOptionsDialog();
            }
        }

    }





    /**
     * Inflated without attaching, because the framework adds the returned view to the container
     * itself. rootView must be assigned before setupViews reads from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        rootView = inflater.inflate(LayoutIds.fragmentLayout, container, false);
        setupViews();
        return rootView;
    }

    /**
     * Returns true for every drag event, which the platform requires at drag start for this view
     * to receive the later drop. On a drop, the source slot comes from the DragState given to
     * startDrag, and the two slots swap both drawables and tags, so each tag still matches the
     * image shown.
     */
    @Override
    public boolean onDrag(View target, DragEvent event)
    {
        switch (event.getAction())
        {
            case DragEvent.ACTION_DROP:
            {

                ImageView targetImageView = (ImageView)target;
             DragState state = (DragState)(event.getLocalState());
                ImageView sourceImageView = (ImageView)state.view;

                /* swap drawables between views */

                Drawable dragData = sourceImageView.getDrawable();
                sourceImageView.setImageDrawable(targetImageView.getDrawable());
                targetImageView.setImageDrawable(dragData);

                // The target's tag is saved as a String before it is overwritten. Dropping a slot
                // onto itself leaves it showing the same image. The static paths follow the tags,
                // and every slot is then tapped like one restored from its path.
                String taggi = target.getTag().toString();
                target.setTag(sourceImageView.getTag());

                sourceImageView.setTag(taggi);
                Spotface_ImageEditingActivity.slot1Path=firstSlot.getTag().toString();
                Spotface_ImageEditingActivity.slot2Path=secondSlot.getTag().toString();
                Spotface_ImageEditingActivity.slot3Path=thirdSlot.getTag().toString();
                Spotface_ImageEditingActivity.slot4Path=fourthSlot.getTag().toString();
                Spotface_ImageEditingActivity.slot5Path=fifthSlot.getTag().toString();
                firstUri=secondUri=thirdUri=fourthUri=fifthUri=null;
                firstPending=secondPending=thirdPending=fourthPending=fifthPending=false;
                break;
            }

            default:
                break;
        }
        return true;
    }


    @Override
    public void onResume()
    {


        // Only passes through to the base class; slots are restored in setupViews when the view is
        // created.
        super.onResume();
    }
}
