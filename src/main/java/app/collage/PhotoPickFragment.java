/*
 * Manages two photo slots: a tap on an empty slot opens the gallery, a tap on a filled slot opens
 * a chooser dialog to re-pick from the gallery or send the photo to SpotFace_PhotoEditActivity,
 * and a long press drags one slot onto the other to swap them. Each slot view's tag holds its
 * current image as a String or Uri, and an empty tag means no image. Results return through
 * onActivityResult, keyed by request code, which loads the image and writes the slot's path into
 * static fields of Spotface_ImageEditingActivity that this fragment also reads when its views are
 * built. The edit round trip passes the slot and path through that class's pendingSlotTag and
 * pendingSlotPath.
 */
package app.collage;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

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

public class PhotoPickFragment extends Fragment
        implements View.OnDragListener, View.OnClickListener {

    ImageView imageView1, imageView2, previewImage;

    /**
     * These stay null until a gallery result arrives for that slot, and again after a drop; onClick
     * checks them after the isPickScreenFirstTime flags to choose between a gallery pick and the
     * chooser.
     */
    public Uri imageUri1, imageUri2;


    /**
     * Request code for the first gallery pick into slot 1; slot 2's first pick uses
     * PICK_IMAGE_requsetChangeSlot2 instead.
     */
    private static int requestPickImage = 1;
    LinearLayout bottomLayout;

    /**
     * These tell the chooser's gallery result (code PICK_IMAGE_requsetChangeSlot1) which slot to
     * fill; the chooser's gallery option sets them from selectedSlot, and onActivityResult clears
     * the one it uses. If neither is set, that result is ignored.
     */
    boolean
            pendingReplace1 = false,
            pendingReplace2 = false;

    boolean
            flagH = false,
            flagI = false;


    /**
     * Code 200 is used by the chooser's gallery option for either slot, while 512 is the first
     * gallery pick for slot 2; 111 is only checked on cancellation.
     */
    private int PICK_IMAGE_requsetChangeSlot1 = 200,
            PICK_IMAGE_requsetChangeSlot2 = 512;
    private int PICK_IMAGE_Other = 111;
    /**
     * Set once a slot has had its first gallery pick or chooser from onClick, so the next tap on
     * that slot marks it for replacement before opening the chooser; the tap that uses the flag
     * clears it.
     */
    private boolean
            isPickScreenFirstTime1 = false,
            isPickScreenFirstTime2 = false,
            pickOther111 = false;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.photo_pick, container, false);

        initViews();
        return rootView;
    }

    private void initViews() {
        bottomLayout = rootView.findViewById(ViewIds.spot_bottom_layout);

        previewImage = rootView.findViewById(ViewIds.spot_img3_view1);

        imageView1 = (PhotoSlotView) rootView.findViewById(ViewIds.spot_img3_view2);
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);

        imageView2 = (PhotoSlotView) rootView.findViewById(ViewIds.spot_img3_view3);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);
        // Tags start as empty strings so getTag().toString() in onClick and in the edit option
        // never meets a null tag; an empty tag marks an empty slot.
        imageView1.setTag("");
        imageView2.setTag("");

        // Restores any slot whose shared static path is non-empty, setting both its tag and its
        // image so onClick treats it as filled.
        if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
            imageView1.setTag(Spotface_ImageEditingActivity.slot1Path);
            Spotface_ImageEditingActivity.loadImage(getActivity(),
                    Spotface_ImageEditingActivity.slot1Path.toString(), imageView1);
        }

        if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")) {
            Spotface_ImageEditingActivity.loadImage(getActivity(),
                    Spotface_ImageEditingActivity.slot2Path.toString(), imageView2);
            imageView2.setTag(Spotface_ImageEditingActivity.slot2Path);
        }
    }




    /**
     * Starts the system image picker for slot 1's first pick; the result arrives in
     * onActivityResult under requestPickImage.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestPickImage);
    }

    /**
     * Builds the chooser for the slot held in selectedSlot, which onClick sets before calling
     * this.
     */
    private void showChooserDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_chooser);

        TextView txtEdit = dialog.findViewById(ViewIds.opts_edit);
        TextView txtCancel = dialog.findViewById(ViewIds.opts_cancel);
        TextView txtGallery = dialog.findViewById(ViewIds.opts_gallery);

        txtGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // This always uses the slot 1 change code; onActivityResult picks the target slot
                // from pendingReplace1 and pendingReplace2, not from this code.
                pendingReplace1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                pendingReplace2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                startActivityForResult(intent, PICK_IMAGE_requsetChangeSlot1);
                dialog.dismiss();
            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Hands the slot's tag (String or Uri, as its string form) and a slot marker to
                // the edit screen through static fields; the result comes back under request code
                // 20.
                if (Spotface_ImageEditingActivity.selectedSlot == 1) {
                    Spotface_ImageEditingActivity.editTarget = "img1";
                    Spotface_ImageEditingActivity.imagePath = imageView1.getTag().toString();
                    startActivityForResult(
                            new Intent(getActivity(), SpotFace_PhotoEditActivity.class),
                            20);
                } else if (Spotface_ImageEditingActivity.selectedSlot == 2) {
                    Spotface_ImageEditingActivity.editTarget = "img2";
                    Spotface_ImageEditingActivity.imagePath = imageView2.getTag().toString();
                    startActivityForResult(
                            new Intent(getActivity(), SpotFace_PhotoEditActivity.class),
                            20);
                }
                // Cleared after launching; the code 20 result handler acts only if pendingEdit is
                // true again by the time the result arrives.
                Spotface_ImageEditingActivity.imageEdited = false;
                dialog.dismiss();

            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Window attributes are copied and changed after show() so the dialog spans the full width
        // and wraps its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // --- Slot 1 Pick ---
        if (requestCode == requestPickImage && resultCode == RESULT_OK && data != null) {
            // First pick for slot 1: records the Uri, marks slot 1 selected, stores the shared
            // path, appends it to imagePaths, loads it through Picasso and tags the view with the
            // Uri object itself.
            imageUri1 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 1;   // Slot1 pick hua
            Spotface_ImageEditingActivity.slot1Path = imageUri1.toString();
            Spotface_ImageEditingActivity.imagePaths.add(imageUri1.toString());
            Picasso.get().load(imageUri1.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.thumbSize)
                    .error(DimenIds.thumbSize)
                    .into(imageView1);
            imageView1.setTag(imageUri1);
        } else if (requestCode == PICK_IMAGE_requsetChangeSlot2 && resultCode == RESULT_OK) {
            // First pick for slot 2, done in the same steps as slot 1.
            imageUri2 = data.getData();
            Spotface_ImageEditingActivity.selectedSlot = 2;
            Spotface_ImageEditingActivity.slot2Path = imageUri2.toString();
            Picasso.get().load(imageUri2.toString())
                    .resize(700, 700)
                    .placeholder(DimenIds.thumbSize)
                    .error(DimenIds.thumbSize)
                    .into(imageView2);
            imageView2.setTag(imageUri2);
            Spotface_ImageEditingActivity.imagePaths.add(imageUri2.toString());
        } else if (requestCode == requestPickImage && resultCode == RESULT_CANCELED) {
            // Cancelled picks clear the matching flag so the next tap does not mark the slot for
            // replacement.
            isPickScreenFirstTime1 = false;
        } else if (requestCode == PICK_IMAGE_requsetChangeSlot2 && resultCode == RESULT_CANCELED) {
            isPickScreenFirstTime2 = false;
        } else if (requestCode == PICK_IMAGE_Other && resultCode == RESULT_CANCELED) {
            pickOther111 = false;
        } else if (requestCode == PICK_IMAGE_requsetChangeSlot1) {
            if (resultCode == RESULT_OK) {
                if (pendingReplace1) {
                    imageUri1 = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 1;
                    Spotface_ImageEditingActivity.slot1Path = imageUri1.toString();
                    Picasso.get().load(imageUri1.toString())
                            .resize(700, 700)
                            .placeholder(DimenIds.thumbSize)
                            .error(DimenIds.thumbSize)
                            .into(imageView1);
                    imageView1.setTag(imageUri1);
                    pendingReplace1 = false;
                } else if (pendingReplace2) {
                    imageUri2 = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 2;
                    Spotface_ImageEditingActivity.slot2Path = imageUri2.toString();
                    Picasso.get().load(imageUri2.toString())
                            .resize(700, 700)
                            .placeholder(DimenIds.thumbSize)
                            .error(DimenIds.thumbSize)
                            .into(imageView2);
                    imageView2.setTag(imageUri2);
                    pendingReplace2 = false;
                }
            }
        } else if (resultCode == RESULT_OK) {

            // Only code 20, the return from SpotFace_PhotoEditActivity, is handled; any other
            // successful result is ignored.
            switch (requestCode) {
                case 20:

                    // pendingSlotTag names the slot chosen when the edit screen was launched,
                    // "img1" or "img2"; pendingSlotPath is loaded into that slot and becomes its
                    // tag and shared path, then both markers are reset.
                    if (Spotface_ImageEditingActivity.imageEdited) {
                        if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {

                            Spotface_ImageEditingActivity.loadImage(getActivity(),
                                    Spotface_ImageEditingActivity.imagePath.toString(), imageView1);

                            imageView1.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.editTarget = "";

                            Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
                        } else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {
                            Spotface_ImageEditingActivity.loadImage(getActivity(),
                                    Spotface_ImageEditingActivity.imagePath.toString(), imageView2);

                            imageView2.setTag(Spotface_ImageEditingActivity.imagePath);
                            Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
                            Spotface_ImageEditingActivity.editTarget = "";
                        }
                        Spotface_ImageEditingActivity.imageEdited = false;
                    }

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The slot is chosen by view id, so only the two slot views are handled here.
        int i = v.getId();
        if (i == ViewIds.spot_img3_view2) {
            Spotface_ImageEditingActivity.selectedSlot = 1;   // Slot 1 select hua
            // Example for slot 1: a first tap on an empty slot opens the gallery and sets
            // isPickScreenFirstTime1; the next tap sets pendingReplace1, opens the chooser and
            // clears the flag; after that, a non-null imageUri1 makes every tap open the chooser
            // without setting a replace flag.
            if (isPickScreenFirstTime1) {
                pendingReplace1 = true;
                pendingReplace2 = false;
                showChooserDialog();
                isPickScreenFirstTime1 = false;
            } else if (imageUri1 == null) {
                // With no Uri yet, a non-empty tag means the image was restored from slot1Path in
                // initViews, so the chooser is offered instead of the gallery.
                if(imageView1.getTag().toString().equalsIgnoreCase("")) {
                    pickImageFromGallery();
                }else{

                    showChooserDialog();
                }
                isPickScreenFirstTime1 = true;
            } else if (imageUri1 != null) {
                showChooserDialog();
            }

        } else if (i == ViewIds.spot_img3_view3) {
            Spotface_ImageEditingActivity.selectedSlot = 2;  // Slot 2 select hua

            if (isPickScreenFirstTime2) {
                pendingReplace2 = true;
                pendingReplace1 = false;
                showChooserDialog();
                isPickScreenFirstTime2 = false;
            } else if (imageUri2 == null) {
                // Same decision as slot 1, but the gallery is started inline with code
                // PICK_IMAGE_requsetChangeSlot2.
                if(imageView2.getTag().toString().equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_IMAGE_requsetChangeSlot2);
                }else{

                    showChooserDialog();
                }
                isPickScreenFirstTime2 = true;
            } else if (imageUri2 != null) {
                showChooserDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Both slot views use this listener; it returns true for every event, which keeps the view
     * receiving events through to ACTION_DROP.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // v is the slot the drag was dropped on; the source comes from the DragData local
            // state set in DragStarter.
            ImageView target = (ImageView) v;

            // drag source
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;

            // swap drawables
            Drawable temp = source.getDrawable();
            // Drawables and tags are swapped between the two views, and dropping a slot on itself
            // leaves it unchanged. The shared static slot paths follow the tags, and both slots
            // are then tapped like slots restored from those paths.
            source.setImageDrawable(target.getDrawable());
            target.setImageDrawable(temp);


            // The target's tag is saved as its string form before the source tag is copied in, so
            // a Uri tag reaches the source as a String.
            String sourceTag = v.getTag().toString();
            v.setTag(source.getTag());
            source.setTag(sourceTag);
            Spotface_ImageEditingActivity.slot1Path = imageView1.getTag().toString();
            Spotface_ImageEditingActivity.slot2Path = imageView2.getTag().toString();
            imageUri1 = imageUri2 = null;
            isPickScreenFirstTime1 = isPickScreenFirstTime2 = false;
        }
        return true;


    }

    // ==== DragData helper class ====
    class DragData {
        /**
         * The dragged view, carried as drag local state, which only views in the same activity as
         * the drag can read.
         */
        View view;

        DragData(View v) {
            view = v;
        }
    }

    // ==== Drag Start listener ====
    private final class DragStarter implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            // The clip carries no data, and the dragged view travels in DragData instead;
            // returning true consumes the long press.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);

            // ab hum custom DragData pass kar rahe hain
            v.startDrag(data, shadow, new DragData(v), 0);
            return true;
        }
    }


}
