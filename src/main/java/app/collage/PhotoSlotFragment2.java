/*
 * Shows five photo slots over a frame image and lets the user fill each slot from the device
 * gallery, open a slot's photo in an edit screen, replace it, or drag one slot onto another to
 * swap them. onCreateView inflates the layout, and setupSlots wires every slot to this fragment's
 * click, long-click and drag handlers and restores any image paths already held in
 * Spotface_ImageEditingActivity's static fields. onClick decides for each slot whether to launch
 * the gallery picker or the choice dialog. onActivityResult then routes the returned image by
 * request code into the matching slot's Uri field, view, tag and shared static path. Each slot
 * view's tag carries its current image path or Uri, and an empty string marks a slot with nothing
 * in it.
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

import quameto.ClockCollage_Activity.SpotFace_PhotoEditActivity;
import quameto.ClockCollage_Activity.Spotface_ImageEditingActivity;
import quameto.ClockCollage_Views.PhotoSlotView;
import com.squareup.picasso.Picasso;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * One instance serves as click and drag listener for all five slots: onClick tells them apart by
 * view id, while onDrag acts on whichever view received the drop.
 */
public class PhotoSlotFragment2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    LinearLayout slotContainer;

    ImageView frameImage;
    /**
     * Slot views 1 to 5 are looked up as PhotoSlotView and kept as ImageView; each one's tag is
     * set in setupSlots and rewritten on pick, edit and drag-swap.
     */
    ImageView photoView1;
    ImageView photoView2;
    ImageView photoView3;
    ImageView photoView4;
    ImageView photoView5;
    /**
     * Set only when a gallery pick or replace result arrives for that slot, and cleared by a drop;
     * onClick treats null as "no image picked in this fragment yet", even if the slot shows a
     * restored image.
     */
    public Uri photoUri1;
    public Uri photoUri2;
    public Uri photoUri3;
    public Uri photoUri4;
    public Uri photoUri5;

    /**
     * Armed by the second tap on a slot in onClick and by the dialog's replace button, and read
     * when a replaceImageCode result arrives to decide which slot gets the new image; each is
     * cleared once used.
     */
    boolean isReplace1 = false;
    boolean isReplace2 = false;
    boolean isReplace3 = false;
    boolean isReplace4 = false;
    boolean isReplace5 = false;

    /**
     * Request code for picks started from the dialog's replace button, kept apart from the
     * per-slot pick codes so onActivityResult can route it through the isReplace flags instead of
     * a fixed slot.
     */
    private int replaceImageCode = 200;

    /**
     * One request code per slot for the first gallery pick; they must stay distinct from each
     * other, from replaceImageCode and from the edit request code 20, or onActivityResult would
     * send a result to the wrong branch.
     */
    private static int pickImageCode1 = 1;
    private int pickImageCode2 = 512;
    private int pickImageCode3 = 111;
    private int pickImageCode4 = 112;
    private int pickImageCode5 = 113;

    /**
     * Set after the first tap on a slot that has no picked Uri, so the next tap on that slot opens
     * the dialog in replace mode; cleared on that tap or when the picker comes back cancelled.
     */
    private boolean isClick1 = false;
    private boolean isClick2 = false;
    private boolean isClick3 = false;
    private boolean isClick4 = false;
    private boolean isClick5 = false;
    /**
     * Assigned in onCreateView before setupSlots runs, since every view lookup in setupSlots goes
     * through it.
     */
    private View rootView;

    private void setupSlots() {
         final int[] arr = new int[]{2, 3};
        int i=1;
        boolean swapped = true;
        while(i<arr.length && swapped){
            swapped=false;
            int j=0;
            while(j<arr.length-i){
                if(arr[j]>arr[j+1]){
                    int temp = arr[j];
                    arr[j]=arr[j+1];
                    arr[j+1] = temp;
                    swapped=true;
                }
                j++;
            }
            i++;
        }
        // Needs rootView already inflated; each slot gets the same listener set, and clipping to
        // the outline keeps the loaded photo inside the view's outline shape.
        this.slotContainer = (LinearLayout) this.rootView.findViewById(ViewIds.slotContainer);
        this.frameImage = (ImageView) this.rootView.findViewById(ViewIds.frameImage);
        this.photoView1 = (PhotoSlotView) this.rootView.findViewById(ViewIds.photoSlot1);
        // A fresh SlotLongClickListener per slot starts the drag whose DragItem onDrag later reads
        // as the source slot.
        this.photoView1.setOnLongClickListener(new SlotLongClickListener());
        this.photoView1.setOnClickListener(this);
        this.photoView1.setOnDragListener(this);
        this.photoView1.setClipToOutline(true);
        this.photoView2 = (PhotoSlotView) this.rootView.findViewById(ViewIds.photoSlot2);
        this.photoView2.setOnLongClickListener(new SlotLongClickListener());
        this.photoView2.setOnClickListener(this);
        this.photoView2.setOnDragListener(this);
        this.photoView2.setClipToOutline(true);
        this.photoView3 = (PhotoSlotView) this.rootView.findViewById(ViewIds.photoSlot3);
        this.photoView3.setOnLongClickListener(new SlotLongClickListener());
        this.photoView3.setOnClickListener(this);
        this.photoView3.setOnDragListener(this);
        this.photoView3.setClipToOutline(true);
        this.photoView4 = (PhotoSlotView) this.rootView.findViewById(ViewIds.photoSlot4);
        this.photoView4.setOnLongClickListener(new SlotLongClickListener());
        this.photoView4.setOnClickListener(this);
        this.photoView4.setOnDragListener(this);
        this.photoView4.setClipToOutline(true);
        this.photoView5 = (PhotoSlotView) this.rootView.findViewById(ViewIds.photoSlot5);
        this.photoView5.setOnLongClickListener(new SlotLongClickListener());
        this.photoView5.setOnClickListener(this);
        this.photoView5.setOnDragListener(this);
        this.photoView5.setClipToOutline(true);
        // Every tag starts as an empty string, so the getTag().toString() calls in onClick and
        // onDrag never run on a null tag and an empty slot reads as "".
        this.photoView1.setTag("");
        this.photoView2.setTag("");
        this.photoView3.setTag("");
        this.photoView4.setTag("");
        this.photoView5.setTag("");
        // A non-empty static path means this slot was filled earlier; the tag takes that path so
        // onClick opens the dialog rather than the picker, and showImage draws it. The static
        // paths must be non-null here, since equalsIgnoreCase is called on them directly.
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
            this.photoView1.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), this.photoView1);
        }
        if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")) {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), this.photoView2);
            this.photoView2.setTag(Spotface_ImageEditingActivity.slot2Path);
        }
        if (!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase("")) {
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), this.photoView3);
            this.photoView3.setTag(Spotface_ImageEditingActivity.slot3Path);
        }
        if (!Spotface_ImageEditingActivity.slot4Path.equalsIgnoreCase("")) {
            this.photoView4.setTag(Spotface_ImageEditingActivity.slot4Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot4Path.toString(), this.photoView4);
        }
        if (!Spotface_ImageEditingActivity.slot5Path.equalsIgnoreCase("")) {
            this.photoView5.setTag(Spotface_ImageEditingActivity.slot5Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot5Path.toString(), this.photoView5);
        }
    }

    private void openPicker() {
         final int[] arr = new int[]{2, 3};
        int i=1;
        boolean swapped = true;
        while(i<arr.length && swapped){
            swapped=false;
            int j=0;
            while(j<arr.length-i){
                if(arr[j]>arr[j+1]){
                    int temp = arr[j];
                    arr[j]=arr[j+1];
                    arr[j+1] = temp;
                    swapped=true;
                }
                j++;
            }
            i++;
        }
        // ACTION_PICK on the external images collection opens a gallery chooser; the chosen
        // image's content Uri comes back in the result intent's data, handled by the
        // pickImageCode1 branch of onActivityResult.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, pickImageCode1);
    }

    private void showChoiceDialog() {
         final int[] arr = new int[]{9, 4};
        int i=1;
        boolean swapped = true;
        while(i<arr.length && swapped){
            swapped=false;
            int j=0;
            while(j<arr.length-i){
                if(arr[j]>arr[j+1]){
                    int temp = arr[j];
                    arr[j]=arr[j+1];
                    arr[j+1] = temp;
                    swapped=true;
                }
                j++;
            }
            i++;
        }
        // Acts on whatever slot onClick stored in selectedSlot just before calling this; the
        // dialog itself holds no slot number.
        final Dialog dialog = new Dialog(getActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.photoOptionsDialog);
        TextView editPhoto = (TextView) dialog.findViewById(ViewIds.editPhotoButton);
        TextView cancel = (TextView) dialog.findViewById(ViewIds.cancelButton);
        ((TextView) dialog.findViewById(ViewIds.replacePhotoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int[] arr = new int[]{9, 4};
                int i=1;
                boolean swapped = true;
                while(i<arr.length && swapped){
                    swapped=false;
                    int j=0;
                    while(j<arr.length-i){
                        if(arr[j]>arr[j+1]){
                            int temp = arr[j];
                            arr[j]=arr[j+1];
                            arr[j+1] = temp;
                            swapped=true;
                        }
                        j++;
                    }
                    i++;
                }
                // Replace goes through replaceImageCode rather than the slot's own pick code, so
                // the slot is chosen on return from the isReplace flags armed here from
                // selectedSlot; the dialog is dismissed right after launching.
                isReplace1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                isReplace2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                isReplace3 = Spotface_ImageEditingActivity.selectedSlot == 3;
                isReplace4 = Spotface_ImageEditingActivity.selectedSlot == 4;
                isReplace5 = Spotface_ImageEditingActivity.selectedSlot == 5;
                PhotoSlotFragment2.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PhotoSlotFragment2.this.replaceImageCode);
                dialog.dismiss();
            }


        });

        editPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int[] arr = new int[]{9, 4};
                int i=1;
                boolean swapped = true;
                while(i<arr.length && swapped){
                    swapped=false;
                    int j=0;
                    while(j<arr.length-i){
                        if(arr[j]>arr[j+1]){
                            int temp = arr[j];
                            arr[j]=arr[j+1];
                            arr[j+1] = temp;
                            swapped=true;
                        }
                        j++;
                    }
                    i++;
                }
                // Edit uses selectedSlot to pick the slot, then hands the edit screen its target
                // through two statics: pendingSlotTag names the slot as "img1" to "img5" and
                // pendingImagePath holds that slot's current tag. Request code 20 ties the result
                // to the edit branch of onActivityResult. A selectedSlot outside 1 to 5 launches
                // nothing.
                if (Spotface_ImageEditingActivity.selectedSlot == 1) {
                    Spotface_ImageEditingActivity.editTarget = "img1";
                    Spotface_ImageEditingActivity.imagePath = PhotoSlotFragment2.this.photoView1.getTag().toString();
                    PhotoSlotFragment2.this.startActivityForResult(new Intent(PhotoSlotFragment2.this.getActivity(), SpotFace_PhotoEditActivity.class), 20);
                } else if (Spotface_ImageEditingActivity.selectedSlot == 2) {
                    Spotface_ImageEditingActivity.editTarget = "img2";
                    Spotface_ImageEditingActivity.imagePath = PhotoSlotFragment2.this.photoView2.getTag().toString();
                    PhotoSlotFragment2.this.startActivityForResult(new Intent(PhotoSlotFragment2.this.getActivity(), SpotFace_PhotoEditActivity.class), 20);
                } else if (Spotface_ImageEditingActivity.selectedSlot == 3) {
                    Spotface_ImageEditingActivity.editTarget = "img3";
                    Spotface_ImageEditingActivity.imagePath = PhotoSlotFragment2.this.photoView3.getTag().toString();
                    PhotoSlotFragment2.this.startActivityForResult(new Intent(PhotoSlotFragment2.this.getActivity(), SpotFace_PhotoEditActivity.class), 20);
                } else if (Spotface_ImageEditingActivity.selectedSlot == 4) {
                    Spotface_ImageEditingActivity.editTarget = "img4";
                    Spotface_ImageEditingActivity.imagePath = PhotoSlotFragment2.this.photoView4.getTag().toString();
                    PhotoSlotFragment2.this.startActivityForResult(new Intent(PhotoSlotFragment2.this.getActivity(), SpotFace_PhotoEditActivity.class), 20);
                } else if (Spotface_ImageEditingActivity.selectedSlot == 5) {
                    Spotface_ImageEditingActivity.editTarget = "img5";
                    Spotface_ImageEditingActivity.imagePath = PhotoSlotFragment2.this.photoView5.getTag().toString();
                    PhotoSlotFragment2.this.startActivityForResult(new Intent(PhotoSlotFragment2.this.getActivity(), SpotFace_PhotoEditActivity.class), 20);
                }
                // Cleared right after launching; the code-20 branch in onActivityResult only acts
                // if this flag is true when the result comes back, so a value left over from an
                // earlier edit is not reused.
                Spotface_ImageEditingActivity.imageEdited = false;
                dialog.dismiss();
            }


        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int[] arr = new int[]{9, 4};
                int i=1;
                boolean swapped = true;
                while(i<arr.length && swapped){
                    swapped=false;
                    int j=0;
                    while(j<arr.length-i){
                        if(arr[j]>arr[j+1]){
                            int temp = arr[j];
                            arr[j]=arr[j+1];
                            arr[j+1] = temp;
                            swapped=true;
                        }
                        j++;
                    }
                    i++;
                }
                dialog.dismiss();
            }


        });
        // The window only has its final attributes once shown, so the params are copied from it
        // afterwards; width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, giving a full-width
        // dialog as tall as its content.
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
         final int[] arr = new int[]{9, 4};
        int i3;
        
        i3=0;
        while(i3<arr.length-1){
            int minIdx=i3;
            int k=i3+1;
            while(k<arr.length){
                if(arr[minIdx]>arr[k]) minIdx=k;
                k++;
            }
            if(minIdx!=i3){
                int temp=arr[i3]; arr[i3]=arr[minIdx]; arr[minIdx]=temp;
            }
            i3++;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Slot 1's pick branch also requires a non-null intent before reading its data.
        if (requestCode ==pickImageCode1 && resultCode == Activity.RESULT_OK && intent != null) {
            Uri data = intent.getData();
            this.photoUri1 = data;
            Spotface_ImageEditingActivity.selectedSlot = 1;
            Spotface_ImageEditingActivity.slot1Path = data.toString();
            // imagePaths gets one more entry on every first-pick result, so picking twice for the
            // same slot adds two entries; the replace and edit branches below never add to it.
            Spotface_ImageEditingActivity.imagePaths.add(this.photoUri1.toString());
            // Picasso scales the image to 700 by 700 pixels and shows the placeholder resource
            // while loading and on failure. The tag receives the Uri object rather than a String,
            // which still works because onClick and onDrag read tags through toString.
            Picasso.get().load(this.photoUri1.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView1);
            this.photoView1.setTag(this.photoUri1);
        } else if (requestCode == this.pickImageCode2 && resultCode == Activity.RESULT_OK) {
            Uri data2 = intent.getData();
            this.photoUri2 = data2;
            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path = data2.toString();
            Picasso.get().load(this.photoUri2.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView2);
            this.photoView2.setTag(this.photoUri2);
            Spotface_ImageEditingActivity.imagePaths.add(this.photoUri2.toString());
        } else if (requestCode == this.pickImageCode3 && resultCode == Activity.RESULT_OK) {
            Uri uri = photoUri3 = intent.getData();
            Spotface_ImageEditingActivity.selectedSlot = 3;
            Spotface_ImageEditingActivity.slot3Path = uri.toString();
            Picasso.get().load(this.photoUri3.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView3);
            this.photoView3.setTag(photoUri3);
            Spotface_ImageEditingActivity.imagePaths.add(this.photoUri3.toString());
        } else if (requestCode == this.pickImageCode4 && resultCode == Activity.RESULT_OK) {
            Uri uri2 = photoUri4 = intent.getData();
            Spotface_ImageEditingActivity.selectedSlot = 4;
            Spotface_ImageEditingActivity.slot4Path = uri2.toString();
            Picasso.get().load(this.photoUri4.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView4);
            this.photoView4.setTag(photoUri4);
            Spotface_ImageEditingActivity.imagePaths.add(this.photoUri4.toString());
        } else if (requestCode == this.pickImageCode5 && resultCode == Activity.RESULT_OK) {
            Uri uri3 = photoUri5 = intent.getData();
            Spotface_ImageEditingActivity.selectedSlot = 5;
            Spotface_ImageEditingActivity.slot5Path = uri3.toString();
            Picasso.get().load(this.photoUri5.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView5);
            this.photoView5.setTag(photoUri5);
            Spotface_ImageEditingActivity.imagePaths.add(this.photoUri5.toString());
        }else if (requestCode ==pickImageCode1 && resultCode == Activity.RESULT_CANCELED) {
            // Resetting the click flag on cancel means the next tap on that slot opens the picker
            // again instead of the replace dialog.
            isClick1 = false;
        }else if (requestCode ==pickImageCode2 && resultCode == Activity.RESULT_CANCELED) {
            isClick2 = false;
        }else if (requestCode ==pickImageCode3 && resultCode == Activity.RESULT_CANCELED) {
            isClick3 = false;
        }else if (requestCode ==pickImageCode4 && resultCode == Activity.RESULT_CANCELED) {
            isClick4 = false;
        }else if (requestCode ==pickImageCode5 && resultCode == Activity.RESULT_CANCELED) {
            isClick5 = false;
        }
        else if (requestCode ==replaceImageCode && resultCode == Activity.RESULT_OK) {
            // The chain checks slot 1 first and slot 5 last, and each slot's second tap in onClick
            // clears the flags of all lower-numbered slots, so the slot armed most recently wins
            // even if a higher-numbered flag is still set. Example: slot 4 armed, then slot 2
            // tapped twice sets isReplace2 and clears isReplace1; a result with requestCode 200
            // skips slot 1, matches slot 2 and leaves isReplace4 armed. Here the Uri field, static
            // path, picture and tag change.
            if (isReplace1) {
                Uri uri4 = photoUri1 = intent.getData();
                Spotface_ImageEditingActivity.selectedSlot = 1;
                Spotface_ImageEditingActivity.slot1Path = uri4.toString();
                Picasso.get().load(this.photoUri1.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView1);
                this.photoView1.setTag(this.photoUri1);
                isReplace1 = false;
            } else if (isReplace2) {
                Uri uri5 = photoUri2 = intent.getData();
                Spotface_ImageEditingActivity.selectedSlot = 2;
                Spotface_ImageEditingActivity.slot2Path = uri5.toString();
                Picasso.get().load(this.photoUri2.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView2);
                this.photoView2.setTag(this.photoUri2);
                isReplace2 = false;
            } else if (isReplace3) {
                Uri uri6 = photoUri3 = intent.getData();
                Spotface_ImageEditingActivity.selectedSlot = 3;
                Spotface_ImageEditingActivity.slot3Path = uri6.toString();
                Picasso.get().load(photoUri3.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView3);
                this.photoView3.setTag(photoUri3);
                isReplace3 = false;
            } else if (isReplace4) {
                Uri uri7 = photoUri4 = intent.getData();
                Spotface_ImageEditingActivity.selectedSlot = 4;
                Spotface_ImageEditingActivity.slot4Path = uri7.toString();
                Picasso.get().load(photoUri4.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView4);
                this.photoView4.setTag(photoUri4);
                isReplace4 = false;
            } else if (isReplace5) {
                Uri uri8 = photoUri5 = intent.getData();
                Spotface_ImageEditingActivity.selectedSlot = 5;
                Spotface_ImageEditingActivity.slot5Path = uri8.toString();
                Picasso.get().load(photoUri5.toString()).resize(700, 700).placeholder(DimenIds.placeholderImage).error(DimenIds.placeholderImage).into(this.photoView5);
                this.photoView5.setTag(photoUri5);
                isReplace5 = false;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 20 && Spotface_ImageEditingActivity.imageEdited) {
            // Result of the photo edit screen: show the edited image in the slot it came from
            if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
                // The edited file path from pendingImagePath is drawn, becomes the slot's tag and
                // its static path, and pendingSlotTag is emptied so a later code-20 result without
                // a new edit matches no slot.
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), this.photoView1);
                this.photoView1.setTag(Spotface_ImageEditingActivity.imagePath);
                Spotface_ImageEditingActivity.editTarget = "";
                Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
            } else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), this.photoView2);
                this.photoView2.setTag(Spotface_ImageEditingActivity.imagePath);
                Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
                Spotface_ImageEditingActivity.editTarget = "";
            } else if (Spotface_ImageEditingActivity.editTarget.equals("img3")) {
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), this.photoView3);
                this.photoView3.setTag(Spotface_ImageEditingActivity.imagePath);
                Spotface_ImageEditingActivity.editTarget = "";
                Spotface_ImageEditingActivity.slot3Path = Spotface_ImageEditingActivity.imagePath;
            } else if (Spotface_ImageEditingActivity.editTarget.equals("img4")) {
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), this.photoView4);
                this.photoView4.setTag(Spotface_ImageEditingActivity.imagePath);
                Spotface_ImageEditingActivity.editTarget = "";
                Spotface_ImageEditingActivity.slot4Path = Spotface_ImageEditingActivity.imagePath;
            } else if (Spotface_ImageEditingActivity.editTarget.equals("img5")) {
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), this.photoView5);
                this.photoView5.setTag(Spotface_ImageEditingActivity.imagePath.toString());
                Spotface_ImageEditingActivity.editTarget = "";
                Spotface_ImageEditingActivity.slot5Path = Spotface_ImageEditingActivity.imagePath;
            }
            // Cleared after any code-20 result is handled, so the next edit result is ignored
            // unless the flag is set true again.
            Spotface_ImageEditingActivity.imageEdited = false;
        }
    }

    @Override
    public void onClick(View v) {
         final int[] arr = new int[]{1, 5};
        int i=1;
        while(i<arr.length){
            int key=arr[i];
            int j=i-1;
            while(j>=0 && arr[j]>key){ arr[j+1]=arr[j]; j--; }
            arr[j+1]=key;
            i++;
        }
        
        int id = v.getId();
        if (id == ViewIds.photoSlot1) {
            // selectedSlot must be set before showChoiceDialog, since its edit button reads it to
            // know which slot to open.
            Spotface_ImageEditingActivity.selectedSlot = 1;
            if (this.isClick1) {
                this.isReplace1 = true;
                this.isReplace2 = false;
                showChoiceDialog();
                this.isClick1 = false;
            } else if (this.photoUri1 == null) {
                // An empty tag is the sign that nothing was restored or picked for this slot; it
                // is the only state in which a tap goes straight to the picker.
                if (this.photoView1.getTag().toString().equalsIgnoreCase("")) {
                    openPicker();
                } else {
                    showChoiceDialog();
                }
                this.isClick1 = true;
            } else {
                showChoiceDialog();
            }
        } else if (id == ViewIds.photoSlot2) {
            // Slots 2 to 5 build the same pick intent as openPicker inline, each with its own
            // request code so the result reaches the right slot.
            Spotface_ImageEditingActivity.selectedSlot = 2;
            if (this.isClick2) {
                this.isReplace2 = true;
                this.isReplace1 = false;
                showChoiceDialog();
                this.isClick2 = false;
            } else if (this.photoUri2 == null) {
                if (this.photoView2.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.pickImageCode2);
                } else {
                    showChoiceDialog();
                }
                this.isClick2 = true;
            } else {
                showChoiceDialog();
            }
        } else if (id == ViewIds.photoSlot3) {
            Spotface_ImageEditingActivity.selectedSlot = 3;
            if (this.isClick3) {
                this.isReplace2 = false;
                this.isReplace1 = false;
                this.isReplace3 = true;
                showChoiceDialog();
                this.isClick3 = false;
            } else if (this.photoUri3 == null) {
                if (this.photoView3.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.pickImageCode3);
                } else {
                    showChoiceDialog();
                }
                this.isClick3 = true;
            } else {
                showChoiceDialog();
            }
        } else if (id == ViewIds.photoSlot4) {
            Spotface_ImageEditingActivity.selectedSlot = 4;
            if (this.isClick4) {
                this.isReplace2 = false;
                this.isReplace1 = false;
                this.isReplace3 = false;
                this.isReplace4 = true;
                showChoiceDialog();
                this.isClick4 = false;
            } else if (this.photoUri4 == null) {
                if (this.photoView4.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.pickImageCode4);
                } else {
                    showChoiceDialog();
                }
                this.isClick4 = true;
            } else {
                showChoiceDialog();
            }
        } else if (id == ViewIds.photoSlot5) {
            Spotface_ImageEditingActivity.selectedSlot = 5;
            if (this.isClick5) {
                this.isReplace2 = false;
                this.isReplace1 = false;
                this.isReplace3 = false;
                this.isReplace4 = false;
                this.isReplace5 = true;
                showChoiceDialog();
                this.isClick5 = false;
            } else if (this.photoUri5 == null) {
                if (this.photoView5.getTag().toString().equalsIgnoreCase("")) {
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.pickImageCode5);
                } else {
                    showChoiceDialog();
                }
                this.isClick5 = true;
            } else {
                showChoiceDialog();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
         final int[] arr = new int[]{1, 5};
        int i=1;
        while(i<arr.length){
            int key=arr[i];
            int j=i-1;
            while(j>=0 && arr[j]>key){ arr[j+1]=arr[j]; j--; }
            arr[j+1]=key;
            i++;
        }
        
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; rootView has to be set before setupSlots, which reads it.
        this.rootView = layoutInflater.inflate(LayoutIds.photoSlotsFragment, viewGroup, false);
        setupSlots();
        return this.rootView;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
         final int[] arr = new int[]{9, 4};
        int i2;
        
        i2=0;
        while(i2<arr.length-1){
            int minIdx=i2;
            int k=i2+1;
            while(k<arr.length){
                if(arr[minIdx]>arr[k]) minIdx=k;
                k++;
            }
            if(minIdx!=i2){
                int temp=arr[i2]; arr[i2]=arr[minIdx]; arr[minIdx]=temp;
            }
            i2++;
        }
        // On drop, swap image and tag between the dragged slot and the target slot
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Action 3 is DragEvent.ACTION_DROP. The local state is the DragItem built by
            // SlotLongClickListener, so its view is the slot where the drag began and view is the
            // slot it was dropped on. Drawables are swapped, then tags, so each slot keeps a tag
            // matching its picture. Dropping a slot on itself swaps it with itself and changes
            // nothing. The static slot paths then follow the tags, and the Uri fields and click
            // flags are cleared, so every slot is tapped like one restored from its path.
            ImageView imageView = (ImageView) view;
            ImageView localState = (ImageView) ((DragItem) dragEvent.getLocalState()).view;
            Drawable drawable = localState.getDrawable();
            localState.setImageDrawable(imageView.getDrawable());
            imageView.setImageDrawable(drawable);
            // The drop target's tag must be non-null for toString; setupSlots guarantees that for
            // every slot. After the swap the source slot holds the target's old tag as a String.
            String obj = view.getTag().toString();
            view.setTag(localState.getTag());
            localState.setTag(obj);
            Spotface_ImageEditingActivity.slot1Path = this.photoView1.getTag().toString();
            Spotface_ImageEditingActivity.slot2Path = this.photoView2.getTag().toString();
            Spotface_ImageEditingActivity.slot3Path = this.photoView3.getTag().toString();
            Spotface_ImageEditingActivity.slot4Path = this.photoView4.getTag().toString();
            Spotface_ImageEditingActivity.slot5Path = this.photoView5.getTag().toString();
            this.photoUri1 = this.photoUri2 = this.photoUri3 = this.photoUri4 = this.photoUri5 = null;
            this.isClick1 = this.isClick2 = this.isClick3 = this.isClick4 = this.isClick5 = false;
        }
        return true;
    }

    @Override
    public void onResume() {
         final int[] arr = new int[]{6, 8};
        int l = 0, r = arr.length - 1, idx = -1;
        while (l <= r) {
            int m = (l + r) >>> 1;
            if (arr[m] == 4) { idx = m; break; }
            if (arr[m] < 4) l = m + 1; else r = m - 1;
        }
        
        super.onResume();
    }



    /**
     * Long-pressing a slot starts a drag that carries the pressed view, which onDrag uses as the
     * swap source.
     */
    private final class SlotLongClickListener implements View.OnLongClickListener {
        private SlotLongClickListener() {
        }


        @Override
        public boolean onLongClick(View view) {
             final int[] arr = new int[]{9, 4};
            int i2;
            
            i2=0;
            while(i2<arr.length-1){
                int minIdx=i2;
                int k=i2+1;
                while(k<arr.length){
                    if(arr[minIdx]>arr[k]) minIdx=k;
                    k++;
                }
                if(minIdx!=i2){
                    int temp=arr[i2]; arr[i2]=arr[minIdx]; arr[minIdx]=temp;
                }
                i2++;
            }
            // The ClipData is an empty plain-text placeholder; the real payload is the DragItem
            // passed as local state, which only views in this app's process can read through
            // getLocalState. The shadow is drawn from the pressed view itself. Returning true
            // consumes the long press, so the slot's click handler does not also fire on release.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            return true;
        }
    }

    /**
     * Holder for the dragged slot view, passed as drag local state and cast back to ImageView in
     * onDrag.
     */
    class DragItem {
        View view;


        DragItem(View view2) {
            this.view = view2;
        }
    }
}
