/*
 * Names the app's layouts for the classes that look them up through app.res.
 */
package app.res;

import com.ixvodor.backgroundblur.R;

/**
 * Several names here resolve to the same layout, so screens using different names share one
 * resource, e.g. fragment_photo_slot and fragment_photo_slot_v2 are both collage_slots_1.
 */
public final class LayoutIds {
    public final static int CLOCK_FEEDBACK = R.layout.clock_feedback;
    public final static int activityShare = R.layout.activity_share;
    public final static int dialogDelete = R.layout.dialog_delete;
    public final static int creationLayout = R.layout.creation_layout;
    public final static int activityLayout = R.layout.activity_shape_blur;
    public final static int savingLayout = R.layout.dialog_saving;
    public final static int exitLayout = R.layout.dialog_exit;
    public final static int activityWallpaperViewSaved = R.layout.activity_wallpaper_view_saved;

    /** The collage screens: the template list, the layouts by slot count, their dialogs and the photo editor. */
    public final static int collageListLayout = R.layout.collage_list;
    public final static int headerLayout = R.layout.collage_header;
    public final static int photoGridLayout = R.layout.photo_grid;
    public final static int itemLayout = R.layout.collage_item;
    /**
     * Each run of names below maps to one layout: collage_slots_1, collage_slots_2 and
     * collage_slots_3 have two names each, collage_slots_5 has five, and all nine dialog names map
     * to dialog_photo_options, so changing that one layout changes every dialog that uses any of
     * them.
     */
    public final static int fragment_photo_slot = R.layout.collage_slots_1;
    public final static int fragment_photo_slot_v2 = R.layout.collage_slots_1;
    public final static int fragment_layout = R.layout.collage_slots_2;
    public final static int photo_pick = R.layout.collage_slots_2;
    public final static int layoutCollageEditor = R.layout.collage_slots_3;
    public final static int collageSlotFragment = R.layout.collage_slots_3;
    public final static int collageFragment = R.layout.collage_slots_5;
    public final static int collageSlot = R.layout.collage_slots_5;
    public final static int photoSlotsFragment = R.layout.collage_slots_5;
    public final static int photoSlotFragment = R.layout.collage_slots_5;
    public final static int fragmentLayout = R.layout.collage_slots_5;
    public final static int choiceDialog = R.layout.dialog_photo_options;
    public final static int choice_dialog_layout = R.layout.dialog_photo_options;
    public final static int dialog_chooser = R.layout.dialog_photo_options;
    public final static int layoutPickDialog = R.layout.dialog_photo_options;
    public final static int optionsDialogLayout = R.layout.dialog_photo_options;
    public final static int photoChoiceDialog = R.layout.dialog_photo_options;
    public final static int photoOptionsDialog = R.layout.dialog_photo_options;
    public final static int photo_options_dialog = R.layout.dialog_photo_options;
    public final static int pickerDialog = R.layout.dialog_photo_options;
    /**
     * The photo editor, the text dialog and the sticker gallery each have a single name.
     */
    public final static int photoEditActivity = R.layout.photo_edit;
    public final static int textDialog = R.layout.text_editor_dialog;
    public final static int stickerDialog = R.layout.sticker_gallery;
}
