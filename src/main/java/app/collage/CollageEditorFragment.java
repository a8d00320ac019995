/*
 * Lets the user fill three collage photo slots from the gallery, send one slot's image to a photo
 * editor, and swap two slots by long-press drag and drop. A slot's content is tracked in three
 * places that are updated by hand: the view's tag, the fragment's uri fields, and static paths and
 * flags on Spotface_ImageEditingActivity. Those static fields outlive the fragment, and initViews
 * reads them back. A click either starts a picker directly or opens a source dialog. The request
 * code it uses decides which branch of onActivityResult stores the result. The editor round trip
 * uses request code 20 together with the static editTarget, editImagePath and editSaved fields.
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

public class CollageEditorFragment extends Fragment implements View.OnDragListener,
		View.OnClickListener {

	LinearLayout container;
	ImageView preview, slot1, slot2, slot3;
	/**
	 * A null uri means no image has been picked for that slot through this fragment instance since
	 * it started or since the last drop, and onClick branches on that.
	 */
	public Uri uri1, uri2, uri3;
	/**
	 * The pending flags record which slot a result with requestPickGeneric belongs to. The source
	 * dialog's gallery choice sets them from selectedSlot, and onActivityResult clears the one it
	 * applies.
	 */
	boolean pendingSlot1 = false, pendingSlot2 = false, pendingSlot3 = false, pendingFlag = false;
	private View rootView;
	/**
	 * Each direct picker uses its own request code so onActivityResult can route the result to the
	 * right slot. All of these values and the editor's code 20 must stay distinct.
	 */
	private static int requestPick1 = 1;
	private int requestPickGeneric = 200, requestPick2 = 512, requestPick3 = 111;
	// Set after the first click on an empty slot; the next click opens the source dialog
	private boolean awaitingSlot1 = false, awaitingSlot2 = false,
			awaitingSlot3 = false;



	/**
	 * Must run after rootView is inflated, since every lookup goes through it. It wires click,
	 * long-click and drag listeners on all three slots and then restores any images already
	 * chosen.
	 */
	private void initViews() 
	{
		container = (LinearLayout) rootView.findViewById(ViewIds.collageContainer);
		preview = (ImageView) rootView.findViewById(ViewIds.collagePreview);
		slot1 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot1);
		slot1.setOnLongClickListener(new SlotLongClickListener());
		slot1.setOnClickListener(this);
		slot1.setOnDragListener(this);
		// Clips the drawn image to the slot view's outline.
		slot1.setClipToOutline(true);
		slot2 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot2);
		slot2.setOnLongClickListener(new SlotLongClickListener());
		slot2.setOnClickListener(this);
		slot2.setOnDragListener(this);
		slot2.setClipToOutline(true);
		slot3 = (PhotoSlotView) rootView.findViewById(ViewIds.photoSlot3);
		slot3.setOnLongClickListener(new SlotLongClickListener());
		slot3.setOnClickListener(this);
		slot3.setOnDragListener(this);
		slot3.setClipToOutline(true);
		// An empty-string tag marks an empty slot. Later code calls getTag().toString(), so the
		// tag must never be left null.
		slot1.setTag("");
		slot2.setTag("");
		slot3.setTag("");
		
		// The static paths survive recreation of the fragment, so a non-empty path reloads both
		// the image and the tag.
		if (!Spotface_ImageEditingActivity.slot1Path.equalsIgnoreCase("")) {
			slot1.setTag(Spotface_ImageEditingActivity.slot1Path);
			Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot1Path
					.toString(), slot1);
		}
		if (!Spotface_ImageEditingActivity.slot2Path.equalsIgnoreCase("")) {

			Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot2Path
					.toString(), slot2);
			slot2.setTag(Spotface_ImageEditingActivity.slot2Path);
		}
		if (!Spotface_ImageEditingActivity.slot3Path.equalsIgnoreCase("")) {
			Spotface_ImageEditingActivity.loadImage(getActivity(), Spotface_ImageEditingActivity.slot3Path
					.toString(), slot3);
			slot3.setTag(Spotface_ImageEditingActivity.slot3Path);
		}

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches are tested in order: a direct-pick success per slot, then a cancel per slot,
		// then the generic dialog pick routed by the pending flags. Any remaining successful
		// result is handled only if its code is 20, which means the editor returned.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == requestPick1 && resultCode == Activity.RESULT_OK
				&& data != null) {
			uri1 = data.getData();
			Spotface_ImageEditingActivity.selectedSlot = 1;
			Spotface_ImageEditingActivity.slot1Path = uri1.toString();
			// Only the three direct-pick branches append to imagePaths. The generic branch below
			// updates the slot path and image but not this list.
			Spotface_ImageEditingActivity.imagePaths.add(uri1.toString());
			// The image is decoded at 700 by 700 pixels before it is shown in the slot.
			Picasso.get().load(uri1.toString())
					.resize(700, 700).placeholder(DimenIds.dimenPreviewSize)
					.error(DimenIds.dimenPreviewSize).into(slot1);
			// Here the tag is a Uri object rather than a String. Every reader calls toString() on
			// it, so both forms work.
			slot1.setTag(uri1);
		} else if (requestCode == requestPick2 && resultCode == Activity.RESULT_OK) {
			uri2 = data.getData();

			Spotface_ImageEditingActivity.selectedSlot = 2;

			Spotface_ImageEditingActivity.slot2Path = uri2.toString();

			Picasso.get().load(uri2.toString())
					.resize(700, 700).placeholder(DimenIds.dimenPreviewSize)
					.error(DimenIds.dimenPreviewSize).into(slot2);
			slot2.setTag(uri2);
			Spotface_ImageEditingActivity.imagePaths.add(uri2.toString());
		} else if (requestCode == requestPick3 && resultCode == Activity.RESULT_OK) {
			uri3 = data.getData();
			Spotface_ImageEditingActivity.selectedSlot = 3;
			Spotface_ImageEditingActivity.slot3Path = uri3.toString();
			Picasso.get().load(uri3.toString())
					.resize(700, 700).placeholder(DimenIds.dimenPreviewSize)
					.error(DimenIds.dimenPreviewSize).into(slot3);
			slot3.setTag(uri3);
			Spotface_ImageEditingActivity.imagePaths.add(uri3.toString());
		} else if (requestCode == requestPick1 && resultCode == Activity.RESULT_CANCELED) {
			// Clearing the awaiting flag means the next click on a still-empty slot starts the
			// picker again instead of opening the dialog.
			awaitingSlot1 = false;
		} else if (requestCode == requestPick2 && resultCode == Activity.RESULT_CANCELED) {
			awaitingSlot2 = false;
		} else if (requestCode == requestPick3 && resultCode == Activity.RESULT_CANCELED) {
			awaitingSlot3 = false;
		} else if (requestCode == requestPickGeneric
				&& resultCode == Activity.RESULT_OK) {
			// The pending flags are checked in slot order, and only the first one that is set gets
			// the result and is cleared.
			if (pendingSlot1) {
				uri1 = data.getData();
				Spotface_ImageEditingActivity.selectedSlot = 1;
				Spotface_ImageEditingActivity.slot1Path = uri1.toString();
				Picasso.get().load(uri1.toString())
						.resize(700, 700).placeholder(DimenIds.dimenPreviewSize)
						.error(DimenIds.dimenPreviewSize).into(slot1);
				slot1.setTag(uri1);
				pendingSlot1 = false;
			} else if (pendingSlot2) {
				uri2 = data.getData();

				Spotface_ImageEditingActivity.selectedSlot = 2;

				Spotface_ImageEditingActivity.slot2Path = uri2.toString();

				Picasso.get().load(uri2.toString())
						.resize(700, 700).placeholder(DimenIds.dimenPreviewSize)
						.error(DimenIds.dimenPreviewSize).into(slot2);
				slot2.setTag(uri2);
				pendingSlot2 = false;
			} else if (pendingSlot3) {
				uri3 = data.getData();
				Spotface_ImageEditingActivity.selectedSlot = 3;

				Spotface_ImageEditingActivity.slot3Path = uri3.toString();
				Picasso.get().load(uri3.toString())
						.resize(700, 700).placeholder(DimenIds.dimenPreviewSize)
						.error(DimenIds.dimenPreviewSize).into(slot3);
				slot3.setTag(uri3);
				pendingSlot3 = false;
			}

		} else if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Code 20 comes from the edit option in showSourceDialog. The slot is updated only
			// when the editor has set editSaved to true.
			case 20:
				if (Spotface_ImageEditingActivity.imageEdited) {

					// editTarget names the slot the edit was started from. It is reset to an empty
					// string once applied, so the same edit is not applied again.
					if (Spotface_ImageEditingActivity.editTarget.equals("img1")) {
						Spotface_ImageEditingActivity.loadImage(getActivity(),
								Spotface_ImageEditingActivity.imagePath.toString(), slot1);
						
						 slot1.setTag(Spotface_ImageEditingActivity.imagePath);
						 Spotface_ImageEditingActivity.editTarget = "";
						 Spotface_ImageEditingActivity.slot1Path = Spotface_ImageEditingActivity.imagePath;
						
						 
					} else if (Spotface_ImageEditingActivity.editTarget.equals("img2")) {

						Spotface_ImageEditingActivity.loadImage(getActivity(),
								Spotface_ImageEditingActivity.imagePath.toString(), slot2);
						slot2.setTag(Spotface_ImageEditingActivity.imagePath);
						Spotface_ImageEditingActivity.slot2Path = Spotface_ImageEditingActivity.imagePath;
						 Spotface_ImageEditingActivity.editTarget = "";
					}

					else if (Spotface_ImageEditingActivity.editTarget.equals("img3")) {

						Spotface_ImageEditingActivity.loadImage(getActivity(),
								Spotface_ImageEditingActivity.imagePath.toString(), slot3);
						slot3.setTag(Spotface_ImageEditingActivity.imagePath);
						 Spotface_ImageEditingActivity.editTarget = "";
						 Spotface_ImageEditingActivity.slot3Path = Spotface_ImageEditingActivity.imagePath;
					}
					// editSaved is reset so that a later code-20 result without a new save leaves
					// every slot unchanged.
					Spotface_ImageEditingActivity.imageEdited = false;
				}

				break;
			}
		}
	}

	

	
	@Override
	public void onClick(View v) {
		// Each slot follows the same three-way logic. For example, the first tap on empty slot 1
		// (uri1 null, tag "") starts the gallery with requestPick1 and sets awaitingSlot1. After a
		// successful pick, awaitingSlot1 is still true, so the second tap sets pendingSlot1, opens
		// the dialog and clears the flag. From then on uri1 is non-null and each tap opens the
		// dialog.
		int id = v.getId();
		if (id == ViewIds.photoSlot1) {
			// selectedSlot is set before branching because the dialog's edit option reads it to
			// decide which slot to edit.
			Spotface_ImageEditingActivity.selectedSlot = 1;
			if (awaitingSlot1) {
				pendingSlot1 = true;
				pendingSlot2 = false;
				showSourceDialog();
				awaitingSlot1 = false;
			} else if (uri1 == null) {
				// A slot restored from a static path has a non-empty tag while uri1 is still null,
				// so it opens the dialog instead of the picker.
				if (slot1.getTag().toString().equalsIgnoreCase("")) {
					launchGalleryPicker();
				} else {
					showSourceDialog();
				}
				awaitingSlot1 = true;
			} else {
				showSourceDialog();
			}
		} else if (id == ViewIds.photoSlot2) {
			Spotface_ImageEditingActivity.selectedSlot = 2;
			if (awaitingSlot2) {
				pendingSlot2 = true;
				pendingSlot1 = false;
				showSourceDialog();
				awaitingSlot2 = false;
			} else if (uri2 == null) {
				if (slot2.getTag().toString().equalsIgnoreCase("")) {
					Intent pickPhoto = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(pickPhoto, requestPick2);
				} else {
					showSourceDialog();
				}
				awaitingSlot2 = true;
			} else {
				showSourceDialog();
			}
		} else if (id == ViewIds.photoSlot3) {
			Spotface_ImageEditingActivity.selectedSlot = 3;
			if (awaitingSlot3) {
				pendingSlot2 = false;
				pendingSlot1 = false;
				pendingSlot3 = true;
				showSourceDialog();
				awaitingSlot3 = false;
			} else if (uri3 == null) {
				if (slot3.getTag().toString().equalsIgnoreCase("")) {
					Intent pickPhoto = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(pickPhoto, requestPick3);
				} else {
					showSourceDialog();
				}
				awaitingSlot3 = true;
			} else {
				showSourceDialog();
			}
		}
	}

	/**
	 * Used only for slot 1. Slots 2 and 3 build the same intent inline with their own request
	 * codes.
	 */
	private void launchGalleryPicker() {
		Intent pickPhoto = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(pickPhoto, requestPick1);
	}

	/**
	 * Offers three choices: gallery, edit and cancel. The gallery choice uses requestPickGeneric,
	 * so its result is routed by the pending flags that it sets from selectedSlot. The edit choice passes the
	 * selected slot's current tag as editImagePath and opens the editor with code 20.
	 */
	private void showSourceDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutIds.layoutPickDialog);
		TextView camera = (TextView) dialog.findViewById(ViewIds.dialogEdit);
		TextView cancel = (TextView) dialog.findViewById(ViewIds.dialogCancel);
		TextView gallary = (TextView) dialog.findViewById(ViewIds.dialogGallery);

		gallary.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				pendingSlot1 = Spotface_ImageEditingActivity.selectedSlot == 1;
				pendingSlot2 = Spotface_ImageEditingActivity.selectedSlot == 2;
				pendingSlot3 = Spotface_ImageEditingActivity.selectedSlot == 3;
				Intent pickPhoto = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickPhoto, requestPickGeneric);

				dialog.dismiss();
			}
		});

		camera.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (Spotface_ImageEditingActivity.selectedSlot == 1) {
					Spotface_ImageEditingActivity.editTarget = "img1";
					Spotface_ImageEditingActivity.imagePath = (String) slot1.getTag().toString();
					Intent i = new Intent(getActivity(),
							SpotFace_PhotoEditActivity.class);
					startActivityForResult(i, 20);
					
				} else if (Spotface_ImageEditingActivity.selectedSlot == 2) {

					Spotface_ImageEditingActivity.editTarget = "img2";
					Spotface_ImageEditingActivity.imagePath = (String)slot2.getTag().toString();
					Intent i = new Intent(getActivity(),
							SpotFace_PhotoEditActivity.class);
					startActivityForResult(i, 20);
				} else if (Spotface_ImageEditingActivity.selectedSlot == 3) {

					Spotface_ImageEditingActivity.editTarget = "img3";
					Spotface_ImageEditingActivity.imagePath = (String)slot3.getTag().toString();
					Intent i = new Intent(getActivity(),
							SpotFace_PhotoEditActivity.class);
					startActivityForResult(i, 20);
				}
				

				// startActivityForResult returns at once, so this reset runs before the editor can
				// set the flag to true.
				Spotface_ImageEditingActivity.imageEdited = false;
				dialog.dismiss();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		// The window attributes are replaced after show(), making the dialog span the full width
		// with its height wrapped to the content.
		dialog.show();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(layoutParams);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment machinery adds the returned view itself.
		// rootView must be assigned before initViews runs.
		rootView = inflater.inflate(
				LayoutIds.layoutCollageEditor, container,
				false);
		initViews();
		return rootView;
	}

	// Swaps images and tags between the dragged slot and the slot it is dropped on
	@Override
	public boolean onDrag(View receivingView, DragEvent event) {
		// Only ACTION_DROP does anything. Returning true for every event, including
		// ACTION_DRAG_STARTED, keeps each slot receiving the rest of the drag. Dropping a slot
		// onto itself swaps it with itself, which changes nothing. The static paths follow the
		// tags, and every slot is then tapped like one restored from its path.
		if (event.getAction() == DragEvent.ACTION_DROP) {
			ImageView receivingSlot = (ImageView) receivingView;
			DragState state = (DragState) event.getLocalState();
			ImageView draggedSlot = (ImageView) state.view;
			Drawable receivingDrawable = receivingSlot.getDrawable();
			Drawable draggedDrawable = draggedSlot.getDrawable();
			draggedSlot.setImageDrawable(receivingDrawable);
			receivingSlot.setImageDrawable(draggedDrawable);
			// The receiving tag is turned into a String before the swap, while the dragged tag is
			// moved as it is and may still be a Uri.
			String receivingPath = (String) receivingView.getTag().toString();
			Object draggedTag = draggedSlot.getTag();
			receivingView.setTag(draggedTag);
			draggedSlot.setTag(receivingPath);
			Spotface_ImageEditingActivity.slot1Path = slot1.getTag().toString();
			Spotface_ImageEditingActivity.slot2Path = slot2.getTag().toString();
			Spotface_ImageEditingActivity.slot3Path = slot3.getTag().toString();
			uri1 = uri2 = uri3 = null;
			awaitingSlot1 = awaitingSlot2 = awaitingSlot3 = false;

		}
		return true;
	}


	/**
	 * The clip data is empty. The dragged view travels as the DragState local state, which onDrag
	 * reads on drop.
	 */
	private final class SlotLongClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			ClipData dragData = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
			DragState state = new DragState(view);
			view.startDrag(dragData, shadowBuilder, state, 0);
			return true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Holds the view that started the drag, so onDrag can find the source slot to swap with.
	 */
	class DragState {
		View view;

		DragState(View view) {
			this.view = view;
		}
	}
}
