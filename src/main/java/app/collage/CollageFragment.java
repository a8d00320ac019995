/*
 * Manages the five image slots of a collage screen. A tap opens the system gallery picker or a
 * choice dialog, a long press starts a drag, and a drop swaps images between two slots. Picker and
 * editor results come back through onActivityResult, which routes them by request code and by
 * per-slot flags to the matching ImageView. Slot state is shared with
 * Spotface_ImageEditingActivity through its static fields (selectedSlot, the slotNPath values,
 * imagePaths, pendingKey, pendingPath and replacePending), and setupViews reads these back to
 * restore the slots when the view is rebuilt. onClick must set selectedSlot before the dialog
 * opens, because the dialog's edit action reads it to choose the slot.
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

/**
 * Fragment holding the five photo slots of a collage.
 */

public class CollageFragment extends Fragment implements View.OnDragListener, View.OnClickListener {

        /**
         * The five slot views, filled in setupViews. Each tag holds the slot's current image
         * location as a String or a Uri, and an empty String tag marks an empty slot.
         */
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        ImageView previewView;
        /**
         * Gallery URI last picked for each slot. It stays null until a pick result arrives and goes
         * back to null on a drop, and onClick uses null to tell a slot never picked in this
         * fragment from one already filled.
         */
        public Uri photo1Uri;
        public Uri photo2Uri;
        public Uri photo3Uri;
        public Uri photo4Uri;
        public Uri photo5Uri;
        /**
         * Mark which slot takes the next result with slot1RequestCode (200), the code the dialog's
         * change action uses for every slot. The result branch checks these flags in order from 1
         * to 5, applies the first one that is set, and then clears it.
         */
        boolean pendingSlot1 = false;
        boolean pendingSlot2 = false;
        boolean pendingSlot3 = false;
        boolean pendingSlot4 = false;
        boolean pendingSlot5 = false;
        /**
         * Request codes that route picker results in onActivityResult. They must differ from each
         * other, from REQUEST_PICK_IMAGE and from 20 (the editor), because the else-if chain sends
         * a shared code to whichever branch comes first.
         */
        private int slot1RequestCode = 200;
        private int slot2RequestCode = 512;
        private int slot3RequestCode = 111;
        private int slot4RequestCode = 112;
        private int slot5RequestCode = 113;
        /**
         * Request code for the first pick into slot 1. Slots 2 to 5 use their own codes for their
         * first pick.
         */
        private static int REQUEST_PICK_IMAGE = 1;
        LinearLayout container;
        /**
         * Per-slot flags set after a tap has launched the picker or the dialog for that slot. The
         * next tap on that slot marks it pending for replacement, and a cancelled picker clears
         * the flag.
         */
        private boolean awaitingSlot1Tap = false;
        private boolean awaitingSlot2Tap = false;
        /**
         * Inflated layout from onCreateView. setupViews looks up every view through it, so it must
         * be set first.
         */
        private View rootView;
        private boolean awaitingSlot3Tap = false;
        private boolean awaitingSlot4Tap  = false;
        private boolean awaitingSlot5Tap = false;
    @Override
        public void onResume() {
            super.onResume();
        }

        /**
         * Opens the system picker over the shared image collection. The result comes back with
         * code 1, and onActivityResult puts it in slot 1.
         */
        private void pickImageFromGallery() {
            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickImageIntent, REQUEST_PICK_IMAGE);
        }

        /**
         * Shows a title-less dialog with change, edit and cancel actions for the slot named by the
         * static selectedSlot, which onClick sets just before calling this method.
         */
        private void showPhotoChoiceDialog() {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.photoChoiceDialog);
            final TextView textDelete = (TextView) dialog.findViewById(ViewIds.dialogEdit);
            final TextView textCancel = (TextView) dialog.findViewById(ViewIds.dialogCancel);
            TextView textSet = (TextView) dialog.findViewById(ViewIds.dialogChange);
            // Reopens the picker with slot1RequestCode, whichever slot was tapped, after marking
            // that slot's pendingSlot flag. onActivityResult then uses the pendingSlot flags to
            // pick the target slot, and it changes nothing if no flag is set.
            textSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingSlot1 = Spotface_ImageEditingActivity.selectedSlot == 1;
                    pendingSlot2 = Spotface_ImageEditingActivity.selectedSlot == 2;
                    pendingSlot3 = Spotface_ImageEditingActivity.selectedSlot == 3;
                    pendingSlot4 = Spotface_ImageEditingActivity.selectedSlot == 4;
                    pendingSlot5 = Spotface_ImageEditingActivity.selectedSlot == 5;
                    Intent pickImgIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickImgIntent, slot1RequestCode);
                    dialog.dismiss();
                }
            });

            // Sends the chosen slot's current image to SpotFace_PhotoEditActivity. It stores the
            // slot key and the slot's tag as pendingKey and pendingPath, then starts the editor
            // with request code 20, which ties the editor's result to the branch that reads
            // pendingKey.
            textDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, selectedSlot 3 gives pendingKey "img3" and a pendingPath taken
                    // from imageView3's tag. An empty slot yields an empty pendingPath, and a
                    // value outside 1 to 5 starts nothing but still dismisses the dialog.
                    switch (Spotface_ImageEditingActivity.selectedSlot) {
                        case 1:
                            Spotface_ImageEditingActivity.editTarget = "img1";
                            Spotface_ImageEditingActivity.imagePath = imageView1.getTag().toString();
                            startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                            break;
                        case 2:
                            Spotface_ImageEditingActivity.editTarget = "img2";
                            Spotface_ImageEditingActivity.imagePath = imageView2.getTag().toString();
                            startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                            break;
                        case 3:
                            Spotface_ImageEditingActivity.editTarget = "img3";
                            Spotface_ImageEditingActivity.imagePath = imageView3.getTag().toString();
                            startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                            break;
                        case 4:
                            Spotface_ImageEditingActivity.editTarget = "img4";
                            Spotface_ImageEditingActivity.imagePath = imageView4.getTag().toString();
                            startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                            break;
                        case 5:
                            Spotface_ImageEditingActivity.editTarget = "img5";
                            Spotface_ImageEditingActivity.imagePath = imageView5.getTag().toString();
                            startActivityForResult(new Intent(getActivity(), SpotFace_PhotoEditActivity.class), 20);
                            break;
                    }
                    // Runs after the editor has been launched. The request-20 result is applied
                    // only if replacePending is true when that result arrives.
                    Spotface_ImageEditingActivity.imageEdited = false;
                    dialog.dismiss();
                }
            });

            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Copies the shown window's attributes and widens the dialog to the full screen width,
            // with its height fitting the content.
            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        /**
         * Routes each result by request code and result code through one else-if chain, so at most
         * one branch runs per result.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Gallery → Slot 1
            if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
                // First pick for slot 1. It records the URI, points selectedSlot and slot1Path at
                // it and appends it to imagePaths. It then has Picasso load the image resized to
                // 700 by 700, showing DimenIds.photoSize as placeholder and on error. Finally it
                // stores the Uri itself as the tag, so a later tap sees the slot as filled.
                photo1Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 1;
                Spotface_ImageEditingActivity.slot1Path = photo1Uri.toString();
                Spotface_ImageEditingActivity.imagePaths.add(photo1Uri.toString());
                Picasso.get().load(photo1Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView1));
                imageView1.setTag(photo1Uri);
            }

            // Gallery → Slots 2 to 5
            else if (requestCode == slot2RequestCode && resultCode == Activity.RESULT_OK) {
                // Slots 2 to 5 take the same steps as slot 1, each keyed by its own request code.
                photo2Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 2;
                Spotface_ImageEditingActivity.slot2Path = photo2Uri.toString();
                Picasso.get().load(photo2Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView2));
                imageView2.setTag(photo2Uri);
                Spotface_ImageEditingActivity.imagePaths.add(photo2Uri.toString());
            }
            else if (requestCode == slot3RequestCode && resultCode == Activity.RESULT_OK) {
                photo3Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 3;
                Spotface_ImageEditingActivity.slot3Path = photo3Uri.toString();
                Picasso.get().load(photo3Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView3));
                imageView3.setTag(photo3Uri);
                Spotface_ImageEditingActivity.imagePaths.add(photo3Uri.toString());
            }
            else if (requestCode == slot4RequestCode  && resultCode == Activity.RESULT_OK) {
                photo4Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 4;
                Spotface_ImageEditingActivity.slot4Path = photo4Uri.toString();
                Picasso.get().load(photo4Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView4));
                imageView4.setTag(photo4Uri);
                Spotface_ImageEditingActivity.imagePaths.add(photo4Uri.toString());
            }
            else if (requestCode == slot5RequestCode && resultCode == Activity.RESULT_OK) {
                photo5Uri = data.getData();
                Spotface_ImageEditingActivity.selectedSlot = 5;
                Spotface_ImageEditingActivity.slot5Path = photo5Uri.toString();
                Picasso.get().load(photo5Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView5));
                imageView5.setTag(photo5Uri);
                Spotface_ImageEditingActivity.imagePaths.add(photo5Uri.toString());
            }
            else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_CANCELED) {
                // A cancelled picker clears the waiting flag, so the next tap on that slot starts
                // over with the picker instead of marking the slot pending.
                awaitingSlot1Tap = false;
            }
            else if (requestCode == slot2RequestCode && resultCode == Activity.RESULT_CANCELED) {
                awaitingSlot2Tap = false;
            }
            else if (requestCode == slot3RequestCode && resultCode == Activity.RESULT_CANCELED) {
                awaitingSlot3Tap = false;
            }
            else if (requestCode == slot4RequestCode && resultCode == Activity.RESULT_CANCELED) {
                awaitingSlot4Tap = false;
            }
            else if (requestCode == slot5RequestCode && resultCode == Activity.RESULT_CANCELED) {
                awaitingSlot5Tap = false;
            }
            // Replacement picked from the dialog (slot-specific)
            else if (requestCode == slot1RequestCode && resultCode == Activity.RESULT_OK) {
                // Reached only through the dialog's change action. It updates photoNUri, slotNPath,
                // the image and the tag, while imagePaths keeps its earlier values. For
                // example, with pendingSlot1 false and pendingSlot3 true, the picked image goes to
                // imageView3 and pendingSlot3 resets to false.
                if (pendingSlot1) {
                    photo1Uri = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 1;
                    Spotface_ImageEditingActivity.slot1Path = photo1Uri.toString();
                    Picasso.get().load(photo1Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView1));
                    imageView1.setTag(photo1Uri);
                    pendingSlot1 = false;
                }  else if (pendingSlot2) {
                    photo2Uri = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 2;
                    Spotface_ImageEditingActivity.slot2Path = photo2Uri.toString();
                    Picasso.get().load(photo2Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView2));
                    imageView2.setTag(photo2Uri);
                    pendingSlot2 = false;
                }
                else if (pendingSlot3) {
                    photo3Uri = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 3;
                    Spotface_ImageEditingActivity.slot3Path = photo3Uri.toString();
                    Picasso.get().load(photo3Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView3));
                    imageView3.setTag(photo3Uri);
                    pendingSlot3 = false;
                }
                else if (pendingSlot4) {
                    photo4Uri = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 4;
                    Spotface_ImageEditingActivity.slot4Path = photo4Uri.toString();
                    Picasso.get().load(photo4Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView4));
                    imageView4.setTag(photo4Uri);
                    pendingSlot4 = false;
                }
                else if (pendingSlot5) {
                    photo5Uri = data.getData();
                    Spotface_ImageEditingActivity.selectedSlot = 5;
                    Spotface_ImageEditingActivity.slot5Path = photo5Uri.toString();
                    Picasso.get().load(photo5Uri.toString()).resize(700, 700).placeholder(DimenIds.photoSize).error(DimenIds.photoSize).into((imageView5));
                    imageView5.setTag(photo5Uri);
                    pendingSlot5 = false;
                }
            }
            // Replacement/editing via SpotFace_PhotoEditActivity
            else if (resultCode == Activity.RESULT_OK && requestCode == 20 && Spotface_ImageEditingActivity.imageEdited) {
                if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), imageView1);
                    imageView1.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
                    // Clearing pendingKey means a repeated result matches no slot.
                    Spotface_ImageEditingActivity.editTarget = "";
                } else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), imageView2);
                    imageView2.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
                    Spotface_ImageEditingActivity.editTarget = "";
                }
                else if (Spotface_ImageEditingActivity.editTarget.equals("img3")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), imageView3);
                    imageView3.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.editTarget = "";
                    Spotface_ImageEditingActivity.slot3Path = Spotface_ImageEditingActivity.imagePath;
                }
                else if (Spotface_ImageEditingActivity.editTarget.equals("img4")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), imageView4);
                    imageView4.setTag(Spotface_ImageEditingActivity.imagePath);
                    Spotface_ImageEditingActivity.editTarget = "";
                    Spotface_ImageEditingActivity.slot4Path = Spotface_ImageEditingActivity.imagePath;
                }
                else if (Spotface_ImageEditingActivity.editTarget.equals("img5")) {
                    Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.imagePath.toString(), imageView5);
                    // Slot 5 stores the String form of the path as its tag, while slots 1 to 4
                    // store pendingPath as it is. Later getTag().toString() calls read the same
                    // text either way.
                    imageView5.setTag(Spotface_ImageEditingActivity.imagePath.toString());
                    Spotface_ImageEditingActivity.editTarget = "";
                    Spotface_ImageEditingActivity.slot5Path = Spotface_ImageEditingActivity.imagePath;
                }
                // Cleared whether or not a key matched, so an unknown or empty pendingKey changes
                // no slot.
                Spotface_ImageEditingActivity.imageEdited = false;
            }
        }

        // --- Setup ---
        private void setupViews() {
            int dimension1 = 9;
            int dimension2 = 4;
            // Selection sort
            int[] arr = new int[]{dimension1, dimension2};
            for (int i = 0; i < arr.length - 1; i++) {
                int minIdx = i;
                for (int j = i + 1; j < arr.length; j++) {
                    if (arr[minIdx] > arr[j]) {
                        minIdx = j;
                    }
                }
                if (minIdx != i) {
                    int temp = arr[i];
                    arr[i] = arr[minIdx];
                    arr[minIdx] = temp;
                }
            }

            // Requires rootView from onCreateView.
            container = (LinearLayout) rootView.findViewById(ViewIds.collageContainer);
            previewView = (ImageView) rootView.findViewById(ViewIds.previewImage);

            // Each slot is a PhotoSlotView held in an ImageView field. A long press starts a drag,
            // a tap goes to onClick, a drop lands in onDrag, and the view clips its image to its
            // outline.
            imageView1 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot1);
            imageView1.setOnLongClickListener(new LongClickDragStarter());
            imageView1.setOnClickListener(this);
            imageView1.setOnDragListener(this);
            imageView1.setClipToOutline(true);

            imageView2 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot2);
            imageView2.setOnLongClickListener(new LongClickDragStarter());
            imageView2.setOnClickListener(this);
            imageView2.setOnDragListener(this);
            imageView2.setClipToOutline(true);

            imageView3 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot3);
            imageView3.setOnLongClickListener(new LongClickDragStarter());
            imageView3.setOnClickListener(this);
            imageView3.setOnDragListener(this);
            imageView3.setClipToOutline(true);

            imageView4 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot4);
            imageView4.setOnLongClickListener(new LongClickDragStarter());
            imageView4.setOnClickListener(this);
            imageView4.setOnDragListener(this);
            imageView4.setClipToOutline(true);

            imageView5 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot5);
            imageView5.setOnLongClickListener(new LongClickDragStarter());
            imageView5.setOnClickListener(this);
            imageView5.setOnDragListener(this);
            imageView5.setClipToOutline(true);


            // Empty String tags mark every slot as empty before the restore step. onClick, the
            // dialog and onDrag all call getTag().toString(), so each tag must be non-null.
            String imageroundfirst = "";
            imageView1.setTag(imageroundfirst);
            String imageroundfirst1 = "";
            imageView2.setTag(imageroundfirst1);

            String imageroundfirst2 = "";
            imageView3.setTag(imageroundfirst2);
            String imageroundfirst3 = "";
            imageView4.setTag(imageroundfirst3);


            String imageroundfirst4 = "";
            imageView5.setTag(imageroundfirst4);

            // Restores any slot whose shared path is non-empty, so images chosen earlier reappear
            // when the view is rebuilt. Each slotNPath must be non-null here, or the
            // equalsIgnoreCase call would throw.
            if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
                imageView1.setTag(Spotface_ImageEditingActivity.slot1Path);

                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path.toString(), imageView1);

            }

            // Slots 2 to 5 repeat the same step. The order of the tag and load calls does not
            // matter, because loadImage receives the path directly.
            if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")) {
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path.toString(), imageView2);
                imageView2.setTag(Spotface_ImageEditingActivity.slot2Path);
            }
            if (!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase("")) {
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path.toString(), imageView3);
                imageView3.setTag(Spotface_ImageEditingActivity.slot3Path);

            }
            if (!Spotface_ImageEditingActivity.slot4Path.equalsIgnoreCase("")) {
                imageView4.setTag(Spotface_ImageEditingActivity.slot4Path);
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot4Path.toString(), imageView4);

            }


            if (!Spotface_ImageEditingActivity.slot5Path.equalsIgnoreCase("")) {
                imageView5.setTag(Spotface_ImageEditingActivity.slot5Path);
                Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot5Path.toString(), imageView5);
            }


        }

        /**
         * Handles taps on the five slots with the same three-way rule for each slot, after
         * recording the slot in selectedSlot for the dialog's edit action.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == ViewIds.photoSlot1) {   // Slot A
                Spotface_ImageEditingActivity.selectedSlot = 1;
                // Second tap after a first pick or dialog. It makes this slot the target of the
                // dialog's change action, clears slot 2's pending flag and reopens the dialog.
                if (awaitingSlot1Tap) {

                    pendingSlot1 = true;
                    pendingSlot2 = false;
                    showPhotoChoiceDialog();

                    awaitingSlot1Tap = false;
                } else {

                    // For example, a first tap on an empty slot 1 (photo1Uri null, tag "") opens
                    // the picker and sets awaitingSlot1Tap. The next tap marks pendingSlot1 and
                    // opens the dialog, and a third tap, with photo1Uri now set, only opens the
                    // dialog.
                    if (photo1Uri == null) {

                        // A null URI with a non-empty tag means the slot was restored from
                        // slot1Path or filled by a drop, so the dialog opens instead of the
                        // picker.
                        String stringprevious = imageView1.getTag().toString();
                        boolean checkpreviousempty = stringprevious.equalsIgnoreCase("");
                        if (checkpreviousempty) {

                            pickImageFromGallery();
                        } else {
                            showPhotoChoiceDialog();
                        }
                        // Set on both paths, so the next tap is treated as a second tap even after
                        // only the dialog was shown.
                        awaitingSlot1Tap = true;
                    } else {

                        showPhotoChoiceDialog();

                    }
                }
            }

            else if (id == ViewIds.photoSlot2) {   // Slot B
                // Slots 2 to 5 follow the slot 1 rule, except that the first pick uses each slot's
                // own request code. Entering the pending state clears the pending flags of the
                // lower-numbered slots.
                Spotface_ImageEditingActivity.selectedSlot = 2;
                if (awaitingSlot2Tap) {

                    pendingSlot2 = true;
                    pendingSlot1 = false;
                    showPhotoChoiceDialog();
                    awaitingSlot2Tap = false;
                } else {

                    if (photo2Uri == null) {

                        String tag2str = imageView2.getTag().toString();
                        boolean checkprevious2empty = tag2str.equalsIgnoreCase("");
                        if (checkprevious2empty) {

                            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickImageIntent, slot2RequestCode);
                        } else {
                            showPhotoChoiceDialog();

                        }
                        awaitingSlot2Tap = true;
                    } else {

                        showPhotoChoiceDialog();

                    }
                }
            }

            else if (id == ViewIds.photoSlot3) {   // Slot C
                Spotface_ImageEditingActivity.selectedSlot = 3;
                if (awaitingSlot3Tap) {

                    // Clearing the flags of slots 1 and 2 lets slot 3 win in the result branch,
                    // which checks the flags in order from 1 to 5.
                    pendingSlot2 = false;
                    pendingSlot1 = false;
                    pendingSlot3 = true;
                    showPhotoChoiceDialog();

                    awaitingSlot3Tap = false;
                } else {

                    if (photo3Uri == null) {

                        String previous3tagstr = imageView3.getTag().toString();
                        boolean checkprevios3empty = previous3tagstr.equalsIgnoreCase("");
                        if (checkprevios3empty) {

                            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickImageIntent, slot3RequestCode);
                        } else {
                            showPhotoChoiceDialog();

                        }
                        awaitingSlot3Tap = true;
                    } else {

                        showPhotoChoiceDialog();

                    }
                }
            }

            else if (id == ViewIds.photoSlot4) {  // Slot D
                Spotface_ImageEditingActivity.selectedSlot = 4;
                if (awaitingSlot4Tap) {

                    pendingSlot2 = false;
                    pendingSlot1 = false;
                    pendingSlot3 = false  ;
                    pendingSlot4 = true;
                    showPhotoChoiceDialog();


                    awaitingSlot4Tap = false;
                } else {

                    if (photo4Uri == null) {

                        String tag4string = imageView4.getTag().toString();
                        boolean chekcprevious4empty = tag4string.equalsIgnoreCase("");
                        if (chekcprevious4empty) {

                            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickImageIntent, slot4RequestCode);
                        } else {
                            showPhotoChoiceDialog();

                        }
                        awaitingSlot4Tap = true;
                    } else {

                        showPhotoChoiceDialog();

                    }
                }
            }

            else if (id == ViewIds.photoSlot5) {  // Slot E
                Spotface_ImageEditingActivity.selectedSlot = 5;
                if (awaitingSlot5Tap) {

                    // All four lower flags are cleared, because the result branch takes the first
                    // flag it finds set, and a leftover lower flag would otherwise receive the
                    // image meant for slot 5.
                    pendingSlot2 = false;
                    pendingSlot1 = false;
                    pendingSlot3 = false;
                    pendingSlot4 = false ;
                    pendingSlot5 = true  ;
                    showPhotoChoiceDialog();

                    awaitingSlot5Tap = false;

                } else {

                    if (photo5Uri == null) {

                        String checkfifthtive = imageView5.getTag().toString();

                        boolean  checkfifthempty= checkfifthtive.equalsIgnoreCase("");
                        if (checkfifthempty) {

                            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickImageIntent, slot5RequestCode);
                        } else {
                            showPhotoChoiceDialog();


                        }
                        awaitingSlot5Tap = true;
                    } else {

                        showPhotoChoiceDialog();

                    }
                }
            }
        }

        /**
         * Inflates the layout without attaching it, since the framework attaches the returned
         * view, then wires up the slots through setupViews.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int ren1 = 1;
            int ren2 = 5;
            int[] keyData = new int[]{ren1, ren2};
            for (int i = 1; i < keyData.length; i++) {
                int ren3 = keyData[i];
                int ren4 = i;
                while (ren4 > 0 && ren3 < keyData[ren4 - 1]) {
                    keyData[ren4] = keyData[ren4 - 1];
                    ren4--;
                }
                keyData[ren4] = ren3;
            }
            // rootView must be set before setupViews, which looks up every slot through it.
            rootView = inflater.inflate(LayoutIds.collageFragment, container, false);
            setupViews();
            return rootView;
        }

        /**
         * Returns true for every drag event, so the slot keeps receiving events for the whole
         * drag. Only ACTION_DROP changes anything.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int a = 9;
            int b = 4;
            int[] numbers = new int[]{a, b};
            for (int i = 0; i < numbers.length - 1; i++) {
                int minIndex = i;
                for (int j = i + 1; j < numbers.length; j++) {
                    if (numbers[minIndex] > numbers[j]) {
                        minIndex = j;
                    }
                }
                if (minIndex != i) {
                    int temp = numbers[i];
                    numbers[i] = numbers[minIndex];
                    numbers[minIndex] = temp;
                }
            }
            switch (event.getAction()) {
                case DragEvent.ACTION_DROP:
                    // Swap image and tag between the dragged slot and the slot it was dropped on
                    ImageView droppedOnImageView = (ImageView) v;
                    // The local state carries the view where the long press started, which is how
                    // the drop finds its source slot.
                    DragLocalState state = (DragLocalState) event.getLocalState();
                    ImageView draggedImageView = (ImageView) state.view;

                    // Swaps the drawables, then the tags, between the source and the target.
                    // Dropping a slot on itself leaves it as it was. The shared slotNPath values
                    // then follow the tags, and photoNUri and the waiting flags are cleared, so
                    // every slot is tapped like one restored from its path.
                    Drawable drawable = draggedImageView.getDrawable();
                    draggedImageView.setImageDrawable(droppedOnImageView.getDrawable());
                    droppedOnImageView.setImageDrawable(drawable);

                    // The target's tag is converted to a String, so a Uri tag arrives on the
                    // source as its text form.
                    String tag = droppedOnImageView.getTag().toString();
                    droppedOnImageView.setTag(draggedImageView.getTag());
                    draggedImageView.setTag(tag);
                    Spotface_ImageEditingActivity.slot1Path = imageView1.getTag().toString();
                    Spotface_ImageEditingActivity.slot2Path = imageView2.getTag().toString();
                    Spotface_ImageEditingActivity.slot3Path = imageView3.getTag().toString();
                    Spotface_ImageEditingActivity.slot4Path = imageView4.getTag().toString();
                    Spotface_ImageEditingActivity.slot5Path = imageView5.getTag().toString();
                    photo1Uri = photo2Uri = photo3Uri = photo4Uri = photo5Uri = null;
                    awaitingSlot1Tap = awaitingSlot2Tap = awaitingSlot3Tap = awaitingSlot4Tap = awaitingSlot5Tap = false;

                    break;
            }
            return true;
        }

        /**
         * Starts a drag of the long-pressed slot with an empty plain-text clip, a shadow drawn
         * from the view, and a DragLocalState naming the view so onDrag can find the source.
         * Returning true consumes the long press, so no click follows it.
         */
        private final class LongClickDragStarter implements View.OnLongClickListener {
            @Override
            public boolean onLongClick(View view) {
                int q1 = 1;
                int q2 = 5;
                int[] keyq = new int[]{q1, q2};
                for (int i = 1; i < keyq.length; i++) {
                    int keyReg = keyq[i];
                    int j = i;
                    while (j > 0 && keyReg < keyq[j - 1]) {
                        keyq[j] = keyq[j - 1];
                        j--;
                    }
                    keyq[j] = keyReg;
                }
                ClipData dragData = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(dragData, shadowBuilder, new DragLocalState(view), 0);
                return true;
            }
        }

        /**
         * Holds the view a drag started from. It is passed as the drag's local state and read back
         * in onDrag on drop.
         */
        class DragLocalState {
            View view;
            DragLocalState(View view) {
                this.view = view;
            }
        }
    }
