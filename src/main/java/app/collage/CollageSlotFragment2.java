/*
 * Manages a five-slot photo collage screen. Each slot is a PhotoSlotView: tap it to pick or edit
 * an image, long-press to drag it, and drop it on another slot to swap contents. Slot state is
 * kept in three places that have to agree. These are the per-slot Uri fields, the view tags (an
 * empty string means no image, otherwise a path or Uri), and the static slotNPath, selectedSlot
 * and pending fields on Spotface_ImageEditingActivity. initViews reads those statics back to
 * refill the slots. Clicks start a gallery pick or open a choice dialog, and onActivityResult
 * sends each result to a slot by its request code.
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
 * One instance is the click and drag listener for all five slots, so both callbacks branch on
 * which view fired.
 */
public class CollageSlotFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    private View rootView;
    /**
     * Request code for slot 1's first gallery pick. onActivityResult tests it before requestSlot1,
     * so the two codes reach different branches. Being static, it is shared by every instance.
     */
    private static int pickRequestCode = 1;
    /**
     * Set only from a successful gallery result and cleared by a drop. A non-null value sends a
     * later non-pending click on that slot to the choice dialog instead of a new pick.
     */
    public Uri uri1;
    public Uri uri2;
    public Uri uri3;
    public Uri uri4;
    public Uri uri5;

    /**
     * Tells the requestSlot1 result which slot to fill, since the dialog's pick button always uses
     * that one code. The flags are checked from slot 1 upward, so the first true flag wins.
     */
    boolean replacing1 = false;
    boolean replacing2 = false;
    boolean replacing3 = false;
    boolean replacing4 = false;
    boolean replacing5 = false;

    /**
     * Separate request codes for each slot. Code 200 is used only by the dialog's pick button,
     * while slot 1's direct pick uses pickRequestCode.
     */
    private int requestSlot1 = 200;
    private int requestSlot2 = 512;
    private int requestSlot3 = 111;
    private int requestSlot4 = 112;
    private int requestSlot5 = 113;

    /**
     * These toggle between clicks. A click on a non-pending slot starts a pick or shows the dialog
     * and sets the flag. The next click sees it set, marks that slot as replacing, shows the
     * dialog and clears it. A cancelled pick clears it too.
     */
    private boolean pendingSlot1 = false;
    private boolean pendingSlot2 = false;
    private boolean pendingSlot3 = false;
    private boolean pendingSlot4 = false;
    private boolean pendingSlot5 = false;

    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    ImageView previewView;
    LinearLayout container;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                LayoutIds.collageSlot, container, false);

        // Has to run after inflation, because it looks up every slot view inside rootView.
        initViews();

        return rootView;
    }

    private void initViews() {
        container = rootView.findViewById(ViewIds.containerId);
        previewView = rootView.findViewById(ViewIds.previewViewId);
        // This cast needs the layout to declare the id with PhotoSlotView; any other view type
        // throws ClassCastException here.
        imageView1 = (PhotoSlotView) rootView.findViewById(ViewIds.slot1ImageId);
        // Each slot gets its own drag starter and is both a click target and a drop target, so any
        // slot can be dragged onto any other.
        imageView1.setOnLongClickListener(new LongClickDragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clips the drawn image to the view's outline shape.
        imageView1.setClipToOutline(true);

        imageView2 = (PhotoSlotView) rootView.findViewById(ViewIds.slot2ImageId);
        imageView2.setOnLongClickListener(new LongClickDragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (PhotoSlotView) rootView.findViewById(ViewIds.slot3ImageId);
        imageView3.setOnLongClickListener(new LongClickDragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (PhotoSlotView) rootView.findViewById(ViewIds.slot4ImageId);
        imageView4.setOnLongClickListener(new LongClickDragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = (PhotoSlotView) rootView.findViewById(ViewIds.slot5ImageId);
        imageView5.setOnLongClickListener(new LongClickDragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        // An empty tag marks a slot without an image
        imageView1.setTag("");
        imageView2.setTag("");
        imageView3.setTag("");
        imageView4.setTag("");
        imageView5.setTag("");

        // Refills slots from the static paths, so images come back when the view is recreated; an
        // empty path leaves the empty tag in place. equalsIgnoreCase throws on a null path, so
        // each of these fields has to hold at least an empty string.
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase(""))
        {
            imageView1.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), imageView1);
        }
        if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase(""))
        {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), imageView2);
            imageView2.setTag(Spotface_ImageEditingActivity.slot2Path);
        }
        if (!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase(""))
        {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), imageView3);
            imageView3.setTag(Spotface_ImageEditingActivity.slot3Path);
        }
        if (!Spotface_ImageEditingActivity.slot4Path.equalsIgnoreCase(""))
        {
            imageView4.setTag(Spotface_ImageEditingActivity.slot4Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot4Path.toString(), imageView4);
        }
        if (!Spotface_ImageEditingActivity.slot5Path.equalsIgnoreCase(""))
        {
            imageView5.setTag(Spotface_ImageEditingActivity.slot5Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot5Path.toString(), imageView5);
        }
    }

    /**
     * Used only for slot 1. Its pickRequestCode result lands in the first branch of
     * onActivityResult.
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, pickRequestCode);
    }



    /**
     * Every branch first records the tapped slot in selectedSlot, which the dialog's edit action
     * reads. Example for slot 2: the first tap with an empty tag opens the gallery with code 512
     * and sets pendingSlot2. After a successful pick uri2 is set, so the second tap takes the
     * pending branch: it sets replacing2, shows the dialog and clears pendingSlot2. A third tap
     * finds uri2 set and shows the dialog without touching the replacing flags.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.slot1ImageId) {
               Spotface_ImageEditingActivity.selectedSlot = 1;
                if (pendingSlot1) {
                    replacing1 = true;
                    replacing2 =false;
                    showChoiceDialog();
                    pendingSlot1 = false;
                } else if (uri1 == null) {
                    // A slot refilled from a saved path has a non-empty tag but a null uri, so it
                    // opens the dialog rather than a fresh pick.
                    if(imageView1.getTag().toString().equalsIgnoreCase(""))
                    {
                        pickImage();
                    }
                    else
                    {
                        showChoiceDialog();
                    }
                    // Set even when the dialog was shown, so the next tap goes down the replacing
                    // branch.
                    pendingSlot1 = true;
                } else {
                    // user has already selected image on this slot
                    showChoiceDialog();
                }
        } else if (id == ViewIds.slot2ImageId) {
                // Slots 2 to 5 follow the same pattern, each launching the gallery with its own
                // request code.
                Spotface_ImageEditingActivity.selectedSlot = 2;
                if (pendingSlot2) {
                    replacing2 = true;
                    replacing1 =false;
                    showChoiceDialog();
                    pendingSlot2 = false;
                } else if (uri2 == null) {
                    if(imageView2.getTag().toString().equalsIgnoreCase(""))
                    {
                        // Built here rather than through pickImage, so the result carries
                        // requestSlot2 and reaches the slot 2 branch.
                        Intent intent2 = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent2, requestSlot2);
                    }
                    else
                    {
                        showChoiceDialog();
                    }
                    pendingSlot2 = true;
                } else {
                    showChoiceDialog();
                }
        } else if (id == ViewIds.slot3ImageId) {
               Spotface_ImageEditingActivity.selectedSlot = 3;
                if (pendingSlot3) {
                    // Clears the lower flags so the requestSlot1 result, checked from slot 1
                    // upward, reaches slot 3.
                    replacing2 = false;
                    replacing1 =false;
                    replacing3 =true;
                    showChoiceDialog();
                    pendingSlot3 = false;
                } else if (uri3 == null) {
                    if(imageView3.getTag().toString().equalsIgnoreCase(""))
                    {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, requestSlot3);
                    }
                    else
                    {
                        showChoiceDialog();
                    }
                    pendingSlot3 = true;
                } else {
                    showChoiceDialog();
                }
        } else if (id == ViewIds.slot4ImageId) {
                Spotface_ImageEditingActivity.selectedSlot = 4;
                if (pendingSlot4) {
                    replacing2 = false;
                    replacing1 =false;
                    replacing3 =false;
                    replacing4 =true;
                    showChoiceDialog();
                    pendingSlot4 = false;
                } else if (uri4 == null) {
                    if(imageView4.getTag().toString().equalsIgnoreCase(""))
                    {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, requestSlot4);
                    }
                    else
                    {
                        showChoiceDialog();
                    }
                    pendingSlot4 = true;
                } else {
                    showChoiceDialog();
                }
        } else if (id == ViewIds.slot5ImageId) {
                Spotface_ImageEditingActivity.selectedSlot = 5;
                if (pendingSlot5) {
                    replacing2 = false;
                    replacing1 =false;
                    replacing3 =false;
                    replacing4 =false;
                    replacing5 =true;
                    showChoiceDialog();
                    pendingSlot5 = false;
                } else if (uri5 == null) {
                    if(imageView5.getTag().toString().equalsIgnoreCase(""))
                    {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, requestSlot5);
                    }
                    else
                    {
                        showChoiceDialog();
                    }
                    pendingSlot5 = true;
                } else {
                    showChoiceDialog();
                }
        }
    }

    /**
     * Builds a new untitled dialog on each call, offering three actions: pick a new image, edit
     * the current one, or close. Nothing is kept between calls, so the handlers close over the
     * local dialog.
     */
    private void showChoiceDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.pickerDialog);
        TextView tvReplace = (TextView) dialog.findViewById(ViewIds.replaceButtonId);
        TextView tvNo = (TextView) dialog.findViewById(ViewIds.noButtonId);
        TextView tvYes = (TextView) dialog.findViewById(ViewIds.yesButtonId);
        // The pick action always uses requestSlot1; the replacing flags that it sets from
        // selectedSlot decide which slot the result fills.
        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                replacing1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                replacing2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                replacing3 = Spotface_ImageEditingActivity.selectedSlot == 3;
                replacing4 = Spotface_ImageEditingActivity.selectedSlot == 4;
                replacing5 = Spotface_ImageEditingActivity.selectedSlot == 5;
                Intent ii = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );

                startActivityForResult(ii, requestSlot1);
                dialog.dismiss();
            }
        });
        tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Stores the slot tag and the view's current tag string in statics, then opens the
                // editor with request code 20. onActivityResult reads the same statics back. For
                // an empty slot the stored path is the empty string.
                if(Spotface_ImageEditingActivity.selectedSlot==1)
                {
                    Spotface_ImageEditingActivity.editTarget = "img1";
                    Spotface_ImageEditingActivity.imagePath = imageView1.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class),20);

                }
                else if(Spotface_ImageEditingActivity.selectedSlot == 2)
                {

                    Spotface_ImageEditingActivity.editTarget = "img2";
                    Spotface_ImageEditingActivity.imagePath = imageView2.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class),20);

                }
                else if(Spotface_ImageEditingActivity.selectedSlot == 3)
                {
                    Spotface_ImageEditingActivity.editTarget = "img3";
                    Spotface_ImageEditingActivity.imagePath = imageView3.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class),20);


                }
                else if(Spotface_ImageEditingActivity.selectedSlot == 4)
                {

                    Spotface_ImageEditingActivity.editTarget = "img4";
                    Spotface_ImageEditingActivity.imagePath = imageView4.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class),20);


                }
                else if(Spotface_ImageEditingActivity.selectedSlot == 5)
                {

                    Spotface_ImageEditingActivity.editTarget = "img5";
                    Spotface_ImageEditingActivity.imagePath = imageView5.getTag().toString();
                    startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class),20);


                }




                // Cleared after the editor is launched. The request 20 branch applies an edit only
                // if this flag is true when the result arrives.
                Spotface_ImageEditingActivity.imageEdited = false;

                dialog.dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });

        // The window size is changed after show(), using the dialog's live window.
        dialog.show();


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window windw = dialog.getWindow();
        // Copies the current window attributes so that only the width and height change.
        lp.copyFrom(windw.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windw.setAttributes(lp);
    }

    /**
     * Branches are tested in order, so a cancel is handled only after every success branch has
     * failed, and successes for code 200 land in the replacing block. Direct picks set the Uri,
     * static path, view tag and an imagePaths entry. Replacing picks set the Uri, path, shown
     * image and tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK
                && null != data) {
            // getData returns the content Uri of the chosen image.
            uri1 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;
            // The static path lets initViews refill this slot when the view is recreated.
            Spotface_ImageEditingActivity.slot1Path = uri1.toString();
            Spotface_ImageEditingActivity.imagePaths.add(uri1.toString());
            // Picasso loads asynchronously, resizes to 700 by 700 pixels and shows the placeholder
            // until the image arrives or fails.
            Picasso.get().load(uri1.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView1);

            // The tag becomes a Uri object rather than a String. Code that reads tags calls
            // toString, so either form works.
            imageView1.setTag(uri1);



        } else if (requestCode == requestSlot2 && resultCode == Activity.RESULT_OK) {
            uri2 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path = uri2.toString();
            Picasso.get().load(uri2.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView2);
            imageView2.setTag(uri2);
            Spotface_ImageEditingActivity.imagePaths.add(uri2.toString());
        } else if (requestCode == requestSlot3 && resultCode == Activity.RESULT_OK) {
            uri3 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 3;
            Spotface_ImageEditingActivity.slot3Path = uri3.toString();


            Picasso.get().load(uri3.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView3);
            imageView3.setTag(uri3);
            Spotface_ImageEditingActivity.imagePaths.add(uri3.toString());
        } else if (requestCode == requestSlot4 && resultCode == Activity.RESULT_OK) {
            uri4 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 4;
            Spotface_ImageEditingActivity.slot4Path = uri4.toString();

            Picasso.get().load(uri4.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView4);
            imageView4.setTag(uri4);
            Spotface_ImageEditingActivity.imagePaths.add(uri4.toString());

        } else if (requestCode == requestSlot5 && resultCode == Activity.RESULT_OK) {
            uri5 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 5;
            Spotface_ImageEditingActivity.slot5Path = uri5.toString();

            Picasso.get().load(uri5.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView5);
            imageView5.setTag(uri5);
            Spotface_ImageEditingActivity.imagePaths.add(uri5.toString());

        } else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_CANCELED) {
            pendingSlot1 = false;
        } else if (requestCode == requestSlot2 && resultCode == Activity.RESULT_CANCELED) {
            pendingSlot2 = false;
        } else if (requestCode == requestSlot3 && resultCode == Activity.RESULT_CANCELED) {
            pendingSlot3 = false;
        } else if (requestCode == requestSlot4 && resultCode == Activity.RESULT_CANCELED) {
            pendingSlot4 = false;
        } else if (requestCode == requestSlot5 && resultCode == Activity.RESULT_CANCELED) {
            pendingSlot5 = false;
        }// Image picked from the choice dialog replaces the slot being replaced
        else if (requestCode == requestSlot1 && resultCode == Activity.RESULT_OK) {
            if(replacing1)
            {
                uri1 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 1;
                Spotface_ImageEditingActivity.slot1Path = uri1.toString();
                Picasso.get().load(uri1.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView1);
                imageView1.setTag(uri1);
                replacing1 = false;
            }
            else if (replacing2)
            {
                uri2 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 2;
                Spotface_ImageEditingActivity.slot2Path = uri2.toString();
                Picasso.get().load(uri2.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView2);
                imageView2.setTag(uri2);
                replacing2 = false;
            }
            else if (replacing3)
            {
                uri3 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 3;
                Spotface_ImageEditingActivity.slot3Path = uri3.toString();
                Picasso.get().load(uri3.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView3);
                imageView3.setTag(uri3);
                replacing3 = false;
            }
            else if (replacing4)
            {
                uri4 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 4;
                Spotface_ImageEditingActivity.slot4Path = uri4.toString();
                Picasso.get().load(uri4.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView4);
                imageView4.setTag(uri4);
                replacing4 = false;
            }
            else if (replacing5)
            {
                uri5 = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 5;
                Spotface_ImageEditingActivity.slot5Path = uri5.toString();
                Picasso.get().load(uri5.toString()).resize(700, 700).placeholder(DimenIds.thumbnailSize).error(DimenIds.thumbnailSize).into(imageView5);
                imageView5.setTag(uri5);
                replacing5 = false;
            }


        }else if(resultCode ==Activity.RESULT_OK)
        {
            if(requestCode == 20)
            {
                // Slot editing
                if(Spotface_ImageEditingActivity.imageEdited)
                {
                    // pendingSlotTag picks the target view. The slot path is updated so initViews
                    // refills the edited image. Clearing the tag to empty stops a later result
                    // from matching this slot again.
                    if(Spotface_ImageEditingActivity.editTarget.equals("img1"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),imageView1);
                        imageView1.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
                    }
                    else if (Spotface_ImageEditingActivity.editTarget.equals("img2"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),imageView2);
                        imageView2.setTag(Spotface_ImageEditingActivity.imagePath);
                      Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
                        Spotface_ImageEditingActivity.editTarget = "";
                    }
                    else if (Spotface_ImageEditingActivity.editTarget.equals("img3"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),imageView3);
                        imageView3.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot3Path = Spotface_ImageEditingActivity.imagePath;
                    }
                    else if (Spotface_ImageEditingActivity.editTarget.equals("img4"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),imageView4);
                        imageView4.setTag(Spotface_ImageEditingActivity.imagePath);
                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot4Path = Spotface_ImageEditingActivity.imagePath;
                    }
                    else if (Spotface_ImageEditingActivity.editTarget.equals("img5"))
                    {
                        Spotface_ImageEditingActivity.loadImage(getActivity(),Spotface_ImageEditingActivity.imagePath.toString(),imageView5);
                        imageView5.setTag(Spotface_ImageEditingActivity.imagePath.toString());
                        Spotface_ImageEditingActivity.editTarget = "";
                        Spotface_ImageEditingActivity.slot5Path = Spotface_ImageEditingActivity.imagePath;
                    }

                    // Cleared so further request 20 results are ignored until the flag is set
                    // again.
                    Spotface_ImageEditingActivity.imageEdited = false;
                }
            }
        }
    }

    /**
     * Returns true for every event, so the view keeps getting the drag through ACTION_DROP, the
     * only action it handles. A drop swaps both drawables and tags, so each tag still describes
     * the image shown, and the static paths follow the tags; every slot is then clicked like one
     * restored from its path. Dropping a slot on itself swaps it with itself and changes nothing.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:

                ImageView dropTarget = (ImageView) view;
                // The cast relies on every drag reaching these slots having been started by
                // LongClickDragStarter, which puts a DragPayload in local state.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView dragSource = (ImageView) payload.view;
                Drawable drawableDragSource = dragSource.getDrawable();
                Drawable drawableDropTarget = dropTarget.getDrawable();

                dragSource.setImageDrawable(drawableDropTarget);
                dropTarget.setImageDrawable(drawableDragSource);

                // The target's tag is saved as a String before it is overwritten. The source's tag
                // moves as is, so a Uri tag stays a Uri.
                String tempHolder = dropTarget.getTag().toString();
                dropTarget.setTag(dragSource.getTag());
                dragSource.setTag(tempHolder);
                Spotface_ImageEditingActivity.slot1Path = imageView1.getTag().toString();
                Spotface_ImageEditingActivity.slot2Path = imageView2.getTag().toString();
                Spotface_ImageEditingActivity.slot3Path = imageView3.getTag().toString();
                Spotface_ImageEditingActivity.slot4Path = imageView4.getTag().toString();
                Spotface_ImageEditingActivity.slot5Path = imageView5.getTag().toString();
                uri1 = uri2 = uri3 = uri4 = uri5 = null;
                pendingSlot1 = pendingSlot2 = pendingSlot3 = pendingSlot4 = pendingSlot5 = false;
                break;
        }
        return true;
    }

    /**
     * Starts a drag whose clip data is empty text. The source view travels as local state inside
     * DragPayload so the drop handler can find it.
     */
    private final class LongClickDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Create an empty, plain-text ClipData object
            final ClipData clipData = ClipData.newPlainText("", "");

            // Create a DragShadowBuilder object
            final View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            // Start the drag
            v.startDrag(clipData, myShadow, new DragPayload(v), 0);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        }
    }

    /**
     * Holds the dragged view so onDrag can get it back through DragEvent.getLocalState.
     */
    class DragPayload {
        View view;

        DragPayload(final View view) {
            this.view = view;
        }
    }

    /**
     * Only calls the superclass; slots are refilled in onCreateView, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
