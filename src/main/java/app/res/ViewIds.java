/*
 * Holds 180 compile-time int constants that the compiler copies into every class referencing them,
 * so a changed value reaches those classes only after they are recompiled. Values are not ordered
 * by suffix, so neither a loop over suffixes nor a comparison between values can stand in for
 * naming the constant needed.
 */
package app.res;

public final class ViewIds {
    /**
     * The first 78 constants cycle through three ascending runs, starting at 2131296467, 2131296617
     * and 2131296781. Those that the screens read are named after their views; the rest keep their
     * numbers.
     */
    public final static int viewId1 = 2131296467;
    public final static int shapeImage = 2131296617;
    public final static int rotatingImage = 2131296781;
    public final static int percentText = 2131296486;
    public final static int viewId5 = 2131296627;
    public final static int viewId6 = 2131296782;
    public final static int viewId7 = 2131296495;
    public final static int viewId8 = 2131296628;
    public final static int exitCancel = 2131296797;
    public final static int viewId10 = 2131296504;
    public final static int viewId11 = 2131296629;
    public final static int viewId12 = 2131296800;
    public final static int viewId13 = 2131296507;
    public final static int viewId14 = 2131296630;
    public final static int viewId15 = 2131296808;
    public final static int viewId16 = 2131296508;
    public final static int viewId17 = 2131296631;
    public final static int viewId18 = 2131296809;
    public final static int viewId19 = 2131296509;
    public final static int viewId20 = 2131296632;
    public final static int viewId21 = 2131296812;
    public final static int viewId22 = 2131296510;
    public final static int viewId23 = 2131296633;
    public final static int viewId24 = 2131296813;
    public final static int viewId25 = 2131296511;
    public final static int viewId26 = 2131296634;
    public final static int viewId27 = 2131296814;
    public final static int viewId28 = 2131296512;
    public final static int viewId29 = 2131296635;
    public final static int viewId30 = 2131296815;
    public final static int viewId31 = 2131296513;
    public final static int viewId32 = 2131296636;
    public final static int viewId33 = 2131296816;
    public final static int viewId34 = 2131296514;
    public final static int viewId35 = 2131296637;
    public final static int viewId36 = 2131296821;
    public final static int viewId37 = 2131296515;
    public final static int viewId38 = 2131296643;
    public final static int saveProgress = 2131296836;
    public final static int viewId40 = 2131296516;
    public final static int viewId41 = 2131296646;
    public final static int viewId42 = 2131296843;
    public final static int viewId43 = 2131296517;
    public final static int viewId44 = 2131296653;
    public final static int viewId45 = 2131296851;
    public final static int viewId46 = 2131296518;
    public final static int viewId47 = 2131296654;
    public final static int sharePreview = 2131296852;
    public final static int viewId49 = 2131296519;
    public final static int viewId50 = 2131296655;
    public final static int viewId51 = 2131296853;
    public final static int viewId52 = 2131296520;
    public final static int viewId53 = 2131296656;
    public final static int viewId54 = 2131296854;
    public final static int viewId55 = 2131296521;
    public final static int viewId56 = 2131296657;
    public final static int viewId57 = 2131296863;
    public final static int viewId58 = 2131296522;
    public final static int viewId59 = 2131296658;
    public final static int viewId60 = 2131296870;
    public final static int viewId61 = 2131296523;
    public final static int cancel = 2131296659;
    public final static int viewId63 = 2131296877;
    public final static int viewId64 = 2131296524;
    public final static int ok = 2131296660;
    public final static int viewId66 = 2131296892;
    public final static int viewId67 = 2131296525;
    public final static int viewId68 = 2131296670;
    public final static int viewId69 = 2131296894;
    public final static int viewId70 = 2131296526;
    public final static int viewId71 = 2131296679;
    public final static int save = 2131296895;
    public final static int viewId73 = 2131296527;
    public final static int viewId74 = 2131296684;
    public final static int viewId75 = 2131296907;
    public final static int viewId76 = 2131296528;
    public final static int viewId77 = 2131296685;
    public final static int viewId78 = 2131296919;
    /**
     * From viewId79 to viewId174 the cycle has four ascending runs; viewId79 holds the smallest
     * value in the class, 2131296269.
     */
    public final static int viewId79 = 2131296269;
    public final static int viewId80 = 2131296529;
    public final static int viewId81 = 2131296686;
    public final static int viewId82 = 2131296920;
    public final static int viewId83 = 2131296284;
    public final static int viewId84 = 2131296542;
    public final static int viewId85 = 2131296687;
    public final static int wallpaper = 2131296928;
    public final static int back = 2131296366;
    public final static int viewId88 = 2131296543;
    public final static int viewId89 = 2131296688;
    public final static int viewId90 = 2131296929;
    public final static int viewId91 = 2131296367;
    public final static int viewId92 = 2131296548;
    public final static int viewId93 = 2131296689;
    public final static int thumbList = 2131296930;
    public final static int viewId95 = 2131296368;
    public final static int viewId96 = 2131296558;
    public final static int viewId97 = 2131296690;
    public final static int viewId98 = 2131296931;
    public final static int progressText = 2131296377;
    public final static int viewId100 = 2131296559;
    public final static int viewId101 = 2131296691;
    public final static int shapeList = 2131296932;
    public final static int seekPanel = 2131296378;
    public final static int viewId104 = 2131296564;
    public final static int viewId105 = 2131296692;
    public final static int viewId106 = 2131296958;
    public final static int blurSeek = 2131296379;
    public final static int viewId108 = 2131296565;
    public final static int viewId109 = 2131296693;
    public final static int messageText = 2131297033;
    public final static int invert = 2131296380;
    public final static int viewId112 = 2131296568;
    public final static int viewId113 = 2131296694;
    public final static int viewId114 = 2131297042;
    public final static int viewId115 = 2131296390;
    public final static int viewId116 = 2131296575;
    public final static int viewId117 = 2131296695;
    public final static int viewId118 = 2131297063;
    public final static int viewId119 = 2131296391;
    public final static int viewId120 = 2131296576;
    public final static int viewId121 = 2131296696;
    public final static int viewId122 = 2131297064;
    public final static int viewId123 = 2131296392;
    public final static int viewId124 = 2131296577;
    public final static int viewId125 = 2131296697;
    public final static int viewId126 = 2131307065;
    public final static int viewId127 = 2131296393;
    public final static int viewId128 = 2131296578;
    public final static int viewId129 = 2131296698;
    public final static int viewId130 = 2131307070;
    public final static int viewId131 = 2131296394;
    public final static int viewId132 = 2131296583;
    public final static int viewId133 = 2131296699;
    public final static int viewId134 = 2131307071;
    public final static int viewId135 = 2131296395;
    public final static int viewId136 = 2131296584;
    public final static int viewId137 = 2131296700;
    public final static int viewId138 = 2131307072;
    public final static int dialogClose = 2131296398;
    public final static int viewId140 = 2131296585;
    public final static int viewId141 = 2131296701;
    public final static int viewId142 = 2131307073;
    public final static int viewId143 = 2131296401;
    public final static int viewId144 = 2131296589;
    public final static int viewId145 = 2131296702;
    public final static int viewId146 = 2131307082;
    public final static int viewId147 = 2131296403;
    public final static int viewId148 = 2131296593;
    public final static int viewId149 = 2131296703;
    public final static int viewId150 = 2131307084;
    public final static int viewId151 = 2131296409;
    public final static int viewId152 = 2131296609;
    public final static int loading = 2131296704;
    public final static int imagePager = 2131307088;
    public final static int viewId155 = 2131296410;
    public final static int viewId156 = 2131296610;
    public final static int viewId157 = 2131296706;
    public final static int viewId158 = 2131307097;
    public final static int viewId159 = 2131296436;
    public final static int viewId160 = 2131296611;
    public final static int viewId161 = 2131296709;
    public final static int viewId162 = 2131307099;
    public final static int viewId163 = 2131296438;
    public final static int viewId164 = 2131296612;
    public final static int viewId165 = 2131296711;
    public final static int exitOk = 2131307115;
    public final static int viewId167 = 2131296442;
    public final static int viewId168 = 2131296613;
    public final static int viewId169 = 2131296712;
    public final static int viewId170 = 2131307116;
    public final static int viewId171 = 2131296453;
    public final static int viewId172 = 2131296614;
    public final static int viewId173 = 2131296713;
    public final static int viewId174 = 2131307119;
    /**
     * The last six go back to a three-run cycle.
     */
    public final static int delete = 2131296465;
    public final static int viewId176 = 2131296615;
    public final static int actionMenu = 2131296724;
    public final static int viewId178 = 2131296466;
    public final static int viewId179 = 2131296616;
    public final static int backLayout = 2131296741;

    /** The feedback screen's views, by the names ClockFeedBackActivity reads. */
    public final static int ET_FEEDBACK = com.ixvodor.backgroundblur.R.id.et_feedback;
    public final static int IV_NAVIGATION = com.ixvodor.backgroundblur.R.id.iv_navigation;
    public final static int TV_SEND = com.ixvodor.backgroundblur.R.id.tv_send;
    public final static int FEEDBACK_PANEL = com.ixvodor.backgroundblur.R.id.feedback_panel;
    public final static int THANKS_PANEL = com.ixvodor.backgroundblur.R.id.thanks_panel;
    public final static int SETTING_FRAME_LAYOUT = com.ixvodor.backgroundblur.R.id.setting_frame_layout;

    /** The creations screens' views. */
    public final static int backButton = com.ixvodor.backgroundblur.R.id.back_button;
    public final static int creationGrid = com.ixvodor.backgroundblur.R.id.creation_grid;
    public final static int emptyImage = com.ixvodor.backgroundblur.R.id.empty_image;

    /** The collage layouts' frame: the slots' container and the preview above them. */
    public final static int collageContainer = com.ixvodor.backgroundblur.R.id.collage_container;
    public final static int slotContainer = com.ixvodor.backgroundblur.R.id.collage_container;
    public final static int containerId = com.ixvodor.backgroundblur.R.id.collage_container;
    public final static int linearForPreview = com.ixvodor.backgroundblur.R.id.collage_container;
    public final static int spot_bottom_layout = com.ixvodor.backgroundblur.R.id.collage_container;
    public final static int slot_container = com.ixvodor.backgroundblur.R.id.collage_container;
    public final static int previewImage = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int collagePreview = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int photoCollage = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int frameImage = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int placeholderImage = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int sideImage = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int previewViewId = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int spot_img3_view1 = com.ixvodor.backgroundblur.R.id.collage_preview;
    public final static int slot_preview = com.ixvodor.backgroundblur.R.id.collage_preview;

    /** The collage layouts' photo slots, numbered as each layout fragment numbers them. */
    public final static int photoSlot1 = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int firstSlot = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int slot1ImageId = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int slotImage1 = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int OrderImage2 = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int spot_img3_view2 = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int slot_photo = com.ixvodor.backgroundblur.R.id.slot1;
    public final static int photoSlot2 = com.ixvodor.backgroundblur.R.id.slot2;
    public final static int secondSlot = com.ixvodor.backgroundblur.R.id.slot2;
    public final static int slot2ImageId = com.ixvodor.backgroundblur.R.id.slot2;
    public final static int slotImage2 = com.ixvodor.backgroundblur.R.id.slot2;
    public final static int OrderImage3 = com.ixvodor.backgroundblur.R.id.slot2;
    public final static int spot_img3_view3 = com.ixvodor.backgroundblur.R.id.slot2;
    public final static int photoSlot3 = com.ixvodor.backgroundblur.R.id.slot3;
    public final static int thirdSlot = com.ixvodor.backgroundblur.R.id.slot3;
    public final static int slot3ImageId = com.ixvodor.backgroundblur.R.id.slot3;
    public final static int slotImage3 = com.ixvodor.backgroundblur.R.id.slot3;
    public final static int photoSlot4 = com.ixvodor.backgroundblur.R.id.slot4;
    public final static int fourthSlot = com.ixvodor.backgroundblur.R.id.slot4;
    public final static int slot4ImageId = com.ixvodor.backgroundblur.R.id.slot4;
    public final static int slotImage4 = com.ixvodor.backgroundblur.R.id.slot4;
    public final static int photoSlot5 = com.ixvodor.backgroundblur.R.id.slot5;
    public final static int slot5ImageId = com.ixvodor.backgroundblur.R.id.slot5;
    public final static int slotImage5 = com.ixvodor.backgroundblur.R.id.slot5;

    /** A collage slot's options dialog: edit the photo, pick another from the gallery, or cancel. */
    public final static int dialogEdit = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int editOption = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int dialogEditText = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int editPhotoButton = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int replaceButtonId = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int txt_open_image = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int opts_edit = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int option_edit = com.ixvodor.backgroundblur.R.id.option_edit;
    public final static int dialogGallery = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int dialogChange = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int galleryOption = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int dialogChooseText = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int replacePhotoButton = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int yesButtonId = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int txt_replace = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int opts_gallery = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int option_replace = com.ixvodor.backgroundblur.R.id.option_replace;
    public final static int dialogCancel = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int cancelOption = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int dialogCancelText = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int cancelButton = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int noButtonId = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int txt_close = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int opts_cancel = com.ixvodor.backgroundblur.R.id.option_cancel;
    public final static int option_cancel = com.ixvodor.backgroundblur.R.id.option_cancel;

    /** The collage template list. */
    public final static int collageListView = com.ixvodor.backgroundblur.R.id.collage_list;
    public final static int collageGrid = com.ixvodor.backgroundblur.R.id.collage_grid;
    public final static int photoGrid = com.ixvodor.backgroundblur.R.id.photo_grid;
    public final static int itemImage = com.ixvodor.backgroundblur.R.id.item_image;

    /** The photo editor's views. */
    public final static int closeButton = com.ixvodor.backgroundblur.R.id.closeButton;
    public final static int doneButton = com.ixvodor.backgroundblur.R.id.doneButton;
    public final static int canvasLayout = com.ixvodor.backgroundblur.R.id.canvasLayout;
    public final static int previewFrame = com.ixvodor.backgroundblur.R.id.previewFrame;
    public final static int editTargetView = com.ixvodor.backgroundblur.R.id.editTargetView;
    public final static int stickerPreview = com.ixvodor.backgroundblur.R.id.stickerPreview;
    public final static int bottomPanel = com.ixvodor.backgroundblur.R.id.bottomPanel;
    public final static int panelAContainer = com.ixvodor.backgroundblur.R.id.panelAContainer;
    public final static int brightnessSeekBar = com.ixvodor.backgroundblur.R.id.brightnessSeekBar;
    public final static int panelBContainer = com.ixvodor.backgroundblur.R.id.panelBContainer;
    public final static int opacitySeekBar = com.ixvodor.backgroundblur.R.id.opacitySeekBar;
    public final static int horizontalList = com.ixvodor.backgroundblur.R.id.horizontalList;
    public final static int listContainer = com.ixvodor.backgroundblur.R.id.listContainer;
    public final static int panelAButton = com.ixvodor.backgroundblur.R.id.panelAButton;
    public final static int panelBButton = com.ixvodor.backgroundblur.R.id.panelBButton;
    public final static int panelCButton = com.ixvodor.backgroundblur.R.id.panelCButton;
    public final static int panelDButton = com.ixvodor.backgroundblur.R.id.panelDButton;
    public final static int textDialogButton = com.ixvodor.backgroundblur.R.id.textDialogButton;
    public final static int pickPhotoButton = com.ixvodor.backgroundblur.R.id.pickPhotoButton;
    public final static int stickerButton = com.ixvodor.backgroundblur.R.id.stickerButton;
    public final static int rotateButton = com.ixvodor.backgroundblur.R.id.rotateButton;
    public final static int flipButton = com.ixvodor.backgroundblur.R.id.flipButton;
    public final static int noEffectButton = com.ixvodor.backgroundblur.R.id.noEffectButton;
    public final static int grayscaleButton = com.ixvodor.backgroundblur.R.id.grayscaleButton;
    public final static int highContrastButton = com.ixvodor.backgroundblur.R.id.highContrastButton;
    public final static int crossProcessButton = com.ixvodor.backgroundblur.R.id.crossProcessButton;
    public final static int brightenContrastButton = com.ixvodor.backgroundblur.R.id.brightenContrastButton;
    public final static int contrastButton = com.ixvodor.backgroundblur.R.id.contrastButton;
    public final static int doubleExposureButton = com.ixvodor.backgroundblur.R.id.doubleExposureButton;
    public final static int brightenOffsetsButton = com.ixvodor.backgroundblur.R.id.brightenOffsetsButton;
    public final static int negativeButton = com.ixvodor.backgroundblur.R.id.negativeButton;
    public final static int shiftButton = com.ixvodor.backgroundblur.R.id.shiftButton;
    public final static int warmToneButton = com.ixvodor.backgroundblur.R.id.warmToneButton;
    public final static int invertedGrayscaleButton = com.ixvodor.backgroundblur.R.id.invertedGrayscaleButton;
    public final static int brightenButton = com.ixvodor.backgroundblur.R.id.brightenButton;
    public final static int blackoutButton = com.ixvodor.backgroundblur.R.id.blackoutButton;
    public final static int warmBoostButton = com.ixvodor.backgroundblur.R.id.warmBoostButton;
    public final static int coolBoostButton = com.ixvodor.backgroundblur.R.id.coolBoostButton;
    public final static int fadeWarmButton = com.ixvodor.backgroundblur.R.id.fadeWarmButton;
    public final static int strongContrastButton = com.ixvodor.backgroundblur.R.id.strongContrastButton;
    public final static int coolFadeButton = com.ixvodor.backgroundblur.R.id.coolFadeButton;
    public final static int hueShiftButton = com.ixvodor.backgroundblur.R.id.hueShiftButton;
    public final static int warmTintButton = com.ixvodor.backgroundblur.R.id.warmTintButton;
    public final static int coolTintButton = com.ixvodor.backgroundblur.R.id.coolTintButton;
    public final static int deepContrastButton = com.ixvodor.backgroundblur.R.id.deepContrastButton;

    /** The photo editor's text dialog, the collage editor's text_editor_dialog. */
    public final static int textEditText = com.ixvodor.backgroundblur.R.id.add_text_edit_text;
    public final static int fontPanel = com.ixvodor.backgroundblur.R.id.inputPanel;
    public final static int fontGrid = com.ixvodor.backgroundblur.R.id.font_list_grid_view;
    public final static int colorPanel = com.ixvodor.backgroundblur.R.id.stylePanel;
    public final static int colorGrid = com.ixvodor.backgroundblur.R.id.color_list_grid_view;
    public final static int keyboardButton = com.ixvodor.backgroundblur.R.id.imageView37;
    public final static int fontPanelButton = com.ixvodor.backgroundblur.R.id.imageView43;
    public final static int colorPanelButton = com.ixvodor.backgroundblur.R.id.imageView28;
    public final static int alignButton = com.ixvodor.backgroundblur.R.id.imageView56;
    public final static int textDoneButton = com.ixvodor.backgroundblur.R.id.imageView50;
    public final static int textPreview = com.ixvodor.backgroundblur.R.id.capture_text;

    /** The photo editor's sticker dialog, the collage editor's sticker_gallery. */
    public final static int stickerDialogClose = com.ixvodor.backgroundblur.R.id.imageView33;
    public final static int firstStickerTab = com.ixvodor.backgroundblur.R.id.b1;
    public final static int secondStickerTab = com.ixvodor.backgroundblur.R.id.b2;
    public final static int thirdStickerTab = com.ixvodor.backgroundblur.R.id.b3;
    public final static int fourthStickerTab = com.ixvodor.backgroundblur.R.id.b4;
    public final static int fifthStickerTab = com.ixvodor.backgroundblur.R.id.b5;
    public final static int sixthStickerTab = com.ixvodor.backgroundblur.R.id.b6;
    public final static int stickerGrid = com.ixvodor.backgroundblur.R.id.stickerGrid;
}
