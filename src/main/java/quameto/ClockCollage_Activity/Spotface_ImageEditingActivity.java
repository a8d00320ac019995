/*
 * Hosts the collage editor. When selectedMode is 2, it places a layout fragment chosen by
 * SpotFace_CollageListActivity.selectedPosition into canvasLayout. The user can lay image stickers
 * and text stickers over that layout and run ImageFilters on previewImage. On the apply button, it
 * captures canvasLayout, crops the empty border, writes a JPEG to the public Pictures folder and
 * finishes. The static slot paths slot1Path to slot9Path are the shared state the apply methods
 * check; the chosen layout's slot count sets how many must be non-empty. Text stickers come from a
 * dialog whose confirm button passes through OpenTextEditorListener and ConfirmTextClickListener,
 * which read this activity's package-private fields.
 */
package quameto.ClockCollage_Activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvodor.backgroundblur.R;

import app.collage.CollageEditorFragment;
import app.collage.CollageFragment;
import app.collage.CollageLayoutFragment10;
import app.collage.CollageLayoutFragment11;
import app.collage.CollageLayoutFragment13;
import app.collage.CollageLayoutFragment14;
import app.collage.CollageLayoutFragment15;
import app.collage.CollageLayoutFragment21;
import app.collage.CollageLayoutFragment22;
import app.collage.CollageLayoutFragment23;
import app.collage.CollageLayoutFragment24;
import app.collage.CollageLayoutFragment25;
import app.collage.CollageLayoutFragment26;
import app.collage.CollageLayoutFragment27;
import app.collage.CollageLayoutFragment28;
import app.collage.CollageLayoutFragment29;
import app.collage.CollageLayoutFragment30;
import app.collage.CollageLayoutFragment8;
import app.collage.CollageLayoutFragment9;
import app.collage.CollageSlotFragment;
import app.collage.CollageSlotFragment2;
import app.collage.PhotoCollageFragment;
import app.collage.PhotoCollageFragment2;
import app.collage.PhotoCollageFragment3;
import app.collage.PhotoPickFragment;
import app.collage.PhotoSlotFragment;
import app.collage.PhotoSlotFragment2;
import app.collage.PhotoSlotFragment3;
import app.collage.PhotoSlotFragment4;
import app.collage.PhotoSlotFragmentV2;
import app.filter.GalleryStorage;
import app.filter.ImageFilters;

import quameto.ClockCollage_Views.HorizontalListView;
import quameto.ClockCollage_Views.StickerView;
import quameto.ClockCollage_Views.TextStickerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.adapter.FontListAdapter;
import app.adapter.PhotoListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Spotface_ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Full, uncropped capture of canvasLayout from the latest captureCroppedBitmap call; being
     * static, it keeps that bitmap until the next capture replaces it.
     */
    public static Bitmap fullBitmap = null;
    public static int counter = 0;
    /**
     * Edge length, in pixels, given to each swatch in the text dialog's color grid.
     */
    private static int cellSize = 80;
    /**
     * Bitmap of the latest text sticker, written by ConfirmTextClickListener after captureView and
     * trimBitmap.
     */
    public static Bitmap stickerBitmap;
    /**
     * Path of the most recent JPEG from saveBitmap; it is set before the write, so it is filled
     * even when the write throws.
     */
    public static String savedImagePath;
    public static boolean stickerFlag=false;
    public static String imagePath;
    /**
     * Shared with the layout fragments and SpotFace_PhotoEditActivity: the slot last tapped, the
     * slot key whose image is out for editing, and whether the editor saved that image to
     * imagePath.
     */
    public static int selectedSlot;
    public static String editTarget = "";
    public static boolean imageEdited;

    /**
     * These fields have package access because ConfirmTextClickListener and
     * TextStickerOperationListener read or change them: textDialog, inputManager, textInput,
     * currentTypeface, textButton, textColor, canvasLayout, selectedText and textViews.
     */
    Dialog textDialog;
    InputMethodManager inputManager;
    EditText textInput;
    private LinearLayout inputPanel;
    private LinearLayout stylePanel;
    /**
     * Typeface last picked in the font grid; it is null until a font is chosen, and
     * ConfirmTextClickListener applies it as it is.
     */
    Typeface currentTypeface;
    ImageView textButton,editTextButton,showPanelButton,closeKeyboardButton;
    /**
     * Color of new text stickers; it stays white until a swatch is tapped, and it keeps its value
     * across dialog openings because it lives on the activity.
     */
    int textColor=Color.WHITE;
    GridView colorGrid;
    GridView fontGrid;
    LinearLayout leftLayout,rightLayout;

    /**
     * Scratch bitmap and canvas of captureView; each call replaces both with new objects.
     */
    public static Canvas viewCanvas;
    public static Bitmap viewBitmap;
    int defaultTextColor = Color.BLACK;
    private ImageView backButton;
    private LinearLayout bottomBar;
    private LinearLayout textTool;
    FrameLayout canvasLayout;
    private LinearLayout stickerTool;
    private HorizontalListView photoList;
    private ImageView applyButton;
    private FrameLayout overlayLayout;
    private ImageView previewImage;
    private LinearLayout effectsPanel;
    private PhotoListAdapter photoAdapter;

    private int themeColor;
    /**
     * Tag of the fragment last placed in canvasLayout by replaceFragment, in the form
     * Collage_<slots>_<variant>.
     */
    String currentTag;


    private ImageView alignButton;
    /**
     * Holds 0, 1 or 2; each align tap moves 0 to 1 with right gravity, 1 to 2 with left gravity,
     * and 2 back to 0 with centre gravity.
     */
    private int alignMode=0;


    /**
     * Image paths for up to nine collage slots, where an empty string means the slot has no image.
     * They are static, so they outlive this activity; onBackPressed and the apply methods reset
     * them.
     */
    public static String slot1Path = "";
    public static String slot2Path = "";
    public static String slot3Path = "";
    public static String slot4Path = "";
    public static String slot5Path = "";
    public static String slot6Path = "";
    public static String slot7Path = "";
    public static String slot8Path = "";
    public static String slot9Path = "";

    /**
     * Adapter of the sticker grid in showStickerPicker; it is fed drawable ids rather than colors.
     */
    private PhotoListAdapter colorAdapter;
    /**
     * Sticker drawable ids shown in the picker grid, recreated and refilled on each
     * showStickerPicker call so that grid positions map straight to ids.
     */
    private ArrayList<Integer> drawableIds;


    private boolean clickHandled ;


    /**
     * Image sticker currently in edit mode; null until the first addSticker call.
     */
    private StickerView selectedSticker;
    /**
     * Image stickers in the order this list tracks; onBringToFront moves an entry to the end.
     */
    private ArrayList<View> stickerViews;
    TextStickerView selectedText;
    /**
     * Text stickers added by ConfirmTextClickListener, kept in the same list-order scheme as
     * stickerViews.
     */
    ArrayList<View> textViews=new ArrayList<>();

    public static String rootPath = "";

    /**
     * Asset file names indexed by position in the font grid; the upper-case extensions must match
     * the asset names exactly, because asset lookup is case-sensitive.
     */
    String fontFiles[]={"font1.ttf","font2.ttf","font3.ttf","font4.TTF","font5.ttf","font6.TTF","font9.ttf","font11.ttf","font12.ttf","font14.TTF","font16.TTF","font17.ttf","font20.ttf"};

    private boolean fontPanelOpen = false;
    private boolean colorPanelOpen = false;
    private boolean stylePanelOpen = false;
    /**
     * togglePanel reads effectsPanelOpen to choose between sliding the panel out and sliding it
     * in; the other three flags are set alongside it.
     */
    private boolean effectsPanelOpen = false;
    FragmentTransaction transaction;

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view with a measured height of 0 or less is
     * measured with the WRAP_CONTENT constants and laid out at the origin at that size, which lets
     * a fresh, unattached view such as the ImageView in ConfirmTextClickListener be drawn.
     * Otherwise the view keeps its current size and position. A zero width or height makes
     * Bitmap.createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        } else {
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // draw paints the view and its children onto viewCanvas, which fills viewBitmap.
        view.draw(viewCanvas);

        return viewBitmap;
    }

    /**
     * Loads an image into imageView with Picasso. Any string containing content anywhere, even a
     * file path, is loaded as given, resized to 700 by 700 and given the placeholder drawable
     * through g and c. Anything else is treated as a file path and loaded through a file Uri at
     * its own size.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        RequestCreator requestCreator;

        if (imageUrl.contains("content")) {
            requestCreator = Picasso.get()
                    .load(imageUrl)
                    .resize(700, 700).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder);

        } else {
            File file = new File(imageUrl);
            requestCreator = Picasso.get()
                    .load(Uri.fromFile(file));
        }

        requestCreator.into(imageView);
    }



    private void setupEmpty() {
    }

    /**
     * Appends the sticker drawables to drawableIds in grid order, 31 entries in all; b15 is listed
     * twice, so two neighbouring cells show the same sticker. Each call only appends, so the
     * caller creates drawableIds first.
     */
    private void populateDrawableIds() {
        drawableIds.add(R.drawable.b1);
        drawableIds.add(R.drawable.b2);
        drawableIds.add(R.drawable.b3);
        drawableIds.add(R.drawable.b4);
        drawableIds.add(R.drawable.b5);
        drawableIds.add(R.drawable.b6);
        drawableIds.add(R.drawable.b7);
        drawableIds.add(R.drawable.b8);
        drawableIds.add(R.drawable.b9);
        drawableIds.add(R.drawable.b10);
        drawableIds.add(R.drawable.b11);
        drawableIds.add(R.drawable.b12);
        drawableIds.add(R.drawable.b13);
        drawableIds.add(R.drawable.b14);
        drawableIds.add(R.drawable.b15);
        drawableIds.add(R.drawable.b15);
        drawableIds.add(R.drawable.b16);
        drawableIds.add(R.drawable.b17);
        drawableIds.add(R.drawable.b18);
        drawableIds.add(R.drawable.b19);
        drawableIds.add(R.drawable.b20);
        drawableIds.add(R.drawable.b21);
        drawableIds.add(R.drawable.b22);
        drawableIds.add(R.drawable.b23);
        drawableIds.add(R.drawable.b24);
        drawableIds.add(R.drawable.b25);
        drawableIds.add(R.drawable.b26);
        drawableIds.add(R.drawable.b27);
        drawableIds.add(R.drawable.b28);
        drawableIds.add(R.drawable.b29);
        drawableIds.add(R.drawable.b30);

    }

    /**
     * Closes the effects panel and opens a translucent sticker dialog. The panel slides down by
     * its own height over 300 ms and becomes GONE when the animation ends. All four panel flags
     * are cleared so the next bottomBar tap opens the panel again. Tapping a grid cell adds that
     * sticker and dismisses the dialog; the done button or a tap outside only dismisses it.
     */
    public void showStickerPicker() {
        effectsPanelOpen = false;
        stylePanelOpen = false;
        colorPanelOpen = false;
        fontPanelOpen = false;

        effectsPanel.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(0, 0, bottomBar.getY(), bottomBar.getY() + effectsPanel.getHeight());
        anim.setDuration(300);
        anim.setFillAfter(true);
        effectsPanel.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                effectsPanel.setVisibility(View.GONE);
            }
        });


        final android.app.Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  // Remove title bar
        dialog.setContentView(R.layout.sticker_gallery);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Transparent background
        dialog.setCanceledOnTouchOutside(true);                // Tap outside to dismiss


        ImageView doneButton = dialog.findViewById(R.id.imageView33);
        doneButton.setOnClickListener(v -> dialog.dismiss());
        ImageView sticker1 = dialog.findViewById(R.id.b1);
        ImageView sticker2 = dialog.findViewById(R.id.b2);
        ImageView sticker3 = dialog.findViewById(R.id.b3);
        ImageView sticker4 = dialog.findViewById(R.id.b4);
        ImageView sticker5 = dialog.findViewById(R.id.b5);
        ImageView sticker6 = dialog.findViewById(R.id.b6);

        // Creating a new list each time keeps populateDrawableIds from stacking a second copy of
        // the ids behind the first.
        drawableIds=new ArrayList<>();
        GridView stickerGrid = dialog.findViewById(R.id.stickerGrid);
        populateDrawableIds();
        colorAdapter = new PhotoListAdapter(getApplicationContext() , drawableIds);
        stickerGrid.setAdapter(colorAdapter);

        // position indexes drawableIds directly because the adapter was built from the same list.
        stickerGrid.setOnItemClickListener((parent, view, position, id) -> {

            addSticker(drawableIds.get(position));
            dialog.dismiss();

        });

        dialog.show();

    }

    /**
     * Clears all nine static slot paths before leaving, so the next editing session starts with no
     * images chosen.
     */
    @Override
    public void onBackPressed() {
        slot1Path = "";
        slot2Path = "";
        slot3Path = "";
        slot4Path = "";
        slot5Path = "";
        slot6Path = "";
        slot7Path = "";
        slot8Path = "";
        slot9Path = "";

         super.onBackPressed();
    }

    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Dispatches every click this activity listens for by view id. The apply button turns off edit
     * mode on the selected text and sticker, then calls the apply method matching the chosen
     * layout's slot count. The tool buttons clear edit mode and open the effects panel, the text
     * dialog or the sticker picker. The filter circles restyle previewImage.
     */
    @Override
    public void onClick(View view) {
        clickHandled=false;
        int id = view.getId();

        if (id == R.id.imageView34) {
            onBackPressed();
            return;
        } else if (id == R.id.imageView69) {

            // Turning edit mode off first means the capture in the apply methods draws the
            // overlays as they look out of edit mode.
            if (selectedText!=null){
                selectedText.setInEdit(false);
            }

            if (selectedSticker!=null){
                selectedSticker.setInEdit(false);
            }

            // Positions 0–1 have one slot, 2–4 two, 5–8 three, 9–14 four, 15–19 five, 20–25 six
            // and 26–29 seven, matching the first number in the tags from showCollageFragment. For
            // example, position 11 (Collage_4_3) calls applyFourSlots. Any other position does
            // nothing.
            if (SpotFace_CollageListActivity.selectedPosition == 0) {
                applyOneSlot();
            } else if (SpotFace_CollageListActivity.selectedPosition == 1) {
                applyOneSlot();
            } else if (SpotFace_CollageListActivity.selectedPosition == 2) {
                applyTwoSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 3) {
                applyTwoSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 4) {
                applyTwoSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 5) {
                applyThreeSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 6) {
                applyThreeSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 7) {
                applyThreeSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 8) {
                applyThreeSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 9) {
                applyFourSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 10) {
                applyFourSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 11) {
                applyFourSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 12) {
                applyFourSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 13) {
                applyFourSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 14) {
                applyFourSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 15) {
                applyFiveSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 16) {
                applyFiveSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 17) {
                applyFiveSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 18) {
                applyFiveSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 19) {
                applyFiveSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 20) {
                applySixSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 21) {
                applySixSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 22) {
                applySixSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 23) {
                applySixSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 24) {
                applySixSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 25) {
                applySixSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 26) {
                applySevenSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 27) {
                applySevenSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 28) {
                applySevenSlots();
            } else if (SpotFace_CollageListActivity.selectedPosition == 29) {
                applySevenSlots();
            }
            return;

        } else if (id == R.id.canvasLayout) {
            // A tap on the bare canvas only ends edit mode; it falls through the rest of the chain
            // without any other action.
            if (selectedText!=null){
                selectedText.setInEdit(false);
            }

            if (selectedSticker!=null){
                selectedSticker.setInEdit(false);
            }

        } else if (id == R.id.bottomBar) {
            if (selectedText!=null){
                selectedText.setInEdit(false);
            }

            if (selectedSticker!=null){
                selectedSticker.setInEdit(false);
            }
            // togglePanel slides the effects panel in or out according to effectsPanelOpen.
            togglePanel();
            return;

        } else if (id == R.id.textTool) {
            if (selectedText!=null){
                selectedText.setInEdit(false);
            }

            if (selectedSticker!=null){
                selectedSticker.setInEdit(false);
            }
            showTextDialog();

            return;

        } else if (id == R.id.stickerTool) {
            if (selectedText!=null){
                selectedText.setInEdit(false);
            }

            if (selectedSticker!=null){
                selectedSticker.setInEdit(false);
            }
            showStickerPicker();
        }else if (id == R.id.filterCircle1) { // No Effects
            // Each filter circle passes only previewImage to one ImageFilters method.
            ImageFilters.applyNoEffect(previewImage);
        } else if (id == R.id.filterCircle2) { // Grayscale
            ImageFilters.applyGrayscale(previewImage);
        } else if (id == R.id.filterCircle3) { // Desaturate
            ImageFilters.applyDesaturate(previewImage);
        } else if (id == R.id.filterCircle4) { // Cross Process
            ImageFilters.applyCrossProcess(previewImage);
        } else if (id == R.id.filterCircle5) { // Brighten & Contrast
            ImageFilters.applyBrightenContrast(previewImage);
        } else if (id == R.id.filterCircle6) { // Contrast
            ImageFilters.applyContrast(previewImage);
        } else if (id == R.id.filterCircle7) { // Double Exposure
            ImageFilters.applyDoubleExposure(previewImage);
        } else if (id == R.id.filterCircle8) { // Brighten with offsets
            ImageFilters.applyBrightenWithOffsets(previewImage);
        } else if (id == R.id.filterCircle9) { // Negative
            ImageFilters.applyNegative(previewImage);
        } else if (id == R.id.filterCircle10) { // Shift
            ImageFilters.applyShift(previewImage);
        } else if (id == R.id.filterCircle11) { // Warm Tone
            ImageFilters.applyWarmTone(previewImage);
        } else if (id == R.id.filterCircle12) { // Inverted Grayscale
            ImageFilters.applyInvertedGrayscale(previewImage);
        } else if (id == R.id.filterCircle13) { // Brighten
            ImageFilters.applyBrighten(previewImage);
        } else if (id == R.id.filterCircle14) { // Blackout
            ImageFilters.applyBlackout(previewImage);
        } else if (id == R.id.filterCircle15) { // Warm Boost
            ImageFilters.applyWarmBoost(previewImage);
        } else if (id == R.id.filterCircle16) { // Cool Boost
            ImageFilters.applyCoolBoost(previewImage);
        } else if (id == R.id.filterCircle17) { // Fade Warm
            ImageFilters.applyFadeWarm(previewImage);
        } else if (id == R.id.filterCircle18) { // High Contrast
            ImageFilters.applyHighContrast(previewImage);
        } else if (id == R.id.filterCircle19) { // Cool Fade
            ImageFilters.applyCoolFade(previewImage);
        } else if (id == R.id.filterCircle20) { // Hue Shift
            ImageFilters.applyHueShift(previewImage);
        } else if (id == R.id.filterCircle21) { // Warm Tint
            ImageFilters.applyWarmTint(previewImage);
        } else if (id == R.id.filterCircle22) { // Cool Tint
            ImageFilters.applyCoolTint(previewImage);
        } else if (id == R.id.filterCircle23) { // Deep Contrast
            ImageFilters.applyDeepContrast(previewImage);
        }

    }

    /**
     * Builds the swatch colors for the text dialog, all fully opaque. Each hue loop visits 0 to
     * 360 in steps of 20, which is 19 hues, and 0 and 360 give the same red. That yields 19 pure
     * hues, 57 lighter tints and 38 darker shades, 114 colors, followed by zero-saturation grays
     * of rising brightness.
     */
    public static ArrayList buildColorList() {
        ArrayList<Integer> colorCodes = new ArrayList<>();

        // Hue variations (0-360° with 20° intervals)
        for (int h = 0; h <= 360; h += 20) {
            colorCodes.add(hsvToColor(h, 1f, 1f)); // Full saturation, full brightness
        }

        // Saturation variations (25%, 50%, 75%)
        for (int h = 0; h <= 360; h += 20) {
            colorCodes.add(hsvToColor(h, 0.25f, 1f)); // 25% saturation
            colorCodes.add(hsvToColor(h, 0.5f, 1f));  // 50% saturation
            colorCodes.add(hsvToColor(h, 0.75f, 1f)); // 75% saturation
        }

        // Brightness variations (dark shades)
        for (int h = 0; h <= 360; h += 20) {
            colorCodes.add(hsvToColor(h, 1f, 0.5f));  // 50% brightness
            colorCodes.add(hsvToColor(h, 1f, 0.75f)); // 75% brightness
        }

        // Add grayscale (0% to 100% brightness)
        for (int v = 0; v <= 10; v++) {
            colorCodes.add(hsvToColor(0, 0, v / 10f)); // 0° hue, 0% saturation
        }

        return colorCodes;
    }

    // Hides the soft keyboard shortly after the call
    public static void closeInput(final View view) {
        // The 100 ms delay runs the hide on the view's message queue after the current work, and
        // the window token is read only when the runnable runs.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Reads the theme color, inflates the editor layout and colors the status bar on Lollipop and
     * later. It then wires the views and creates the gallery folder. stickerViews must exist
     * before any sticker can be added, so it is made before initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = getResources().getColor(R.color.themeColor);  // THIS ASSIGNS the value to the global themeColor
        setContentView(R.layout.clock_image_activity_editor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusBarColor));
        }

        stickerViews = new ArrayList<>();
        initViews();
        createGalleryFolder();

    }

    /**
     * Looks up views and registers this activity as their click listener, then puts the chosen
     * layout fragment into canvasLayout, opens the effects panel and fills the layout strip.
     * effectsPanel is set GONE first, but togglePanel then runs with effectsPanelOpen false. So it
     * opens the panel and makes photoList visible by the end of setup.
     */
    private void initViews() {

        backButton = findViewById(R.id.imageView34);
        backButton.setOnClickListener(this);
        applyButton = findViewById(R.id.imageView69);
        applyButton.setOnClickListener(this);
        effectsPanel = findViewById(R.id.effectsPanel);
        effectsPanel.setVisibility(View.GONE);

        bottomBar = findViewById(R.id.bottomBar);
        bottomBar.setOnClickListener(this);
        textTool = findViewById(R.id.textTool);
        textTool.setOnClickListener(this);

        leftLayout=findViewById(R.id.leftLayout);
        rightLayout=findViewById(R.id.rightLayout);
        canvasLayout=findViewById(R.id.canvasLayout);
        canvasLayout.setOnClickListener(this);
        stickerTool=findViewById(R.id.stickerTool);
        stickerTool.setOnClickListener(this);
        photoList = findViewById(R.id.photoList);
        // In selectedMode 2, a tap in the strip writes the tapped index into the shared
        // selectedPosition and swaps in that layout; the apply button later reads the same value
        // to pick its slot count. Other modes ignore taps.
        photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (SpotFace_CollageListActivity.selectedMode == 2) {
                    SpotFace_CollageListActivity.selectedPosition = position;
                    showCollageFragment();
                }
            }
        });


        previewImage = findViewById(R.id.previewImage);

        showCollageFragment();

        overlayLayout=findViewById(R.id.overlayLayout);




        togglePanel();
        setupHorizontalList();
        setupEmpty();

   }
    /**
     * Maps selectedPosition to a layout fragment and a tag Collage_<slots>_<variant>, then puts
     * the fragment in canvasLayout. It does nothing unless selectedMode is 2. A position outside 0
     * to 29 leaves fragment null, so the canvas stays as it is.
     */
    private void showCollageFragment() {
        if (SpotFace_CollageListActivity.selectedMode != 2) {
            return;
        }

        Fragment fragment = null;
        String tag = "";

        if (SpotFace_CollageListActivity.selectedPosition == 0) {
            fragment = new PhotoSlotFragment();
            tag = "Collage_1_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 1) {
            fragment = new PhotoSlotFragmentV2();
            tag = "Collage_1_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 2) {
            fragment = new PhotoCollageFragment();
            tag = "Collage_2_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 3) {
            fragment = new PhotoCollageFragment3();
            tag = "Collage_2_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 4) {
            fragment = new PhotoPickFragment();
            tag = "Collage_2_3";
        } else if (SpotFace_CollageListActivity.selectedPosition == 5) {
            fragment = new CollageSlotFragment();
            tag = "Collage_3_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 6) {
            fragment = new CollageEditorFragment();
            tag = "Collage_3_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 7) {
            fragment = new CollageLayoutFragment8();
            tag = "Collage_3_3";
        } else if (SpotFace_CollageListActivity.selectedPosition == 8) {
            fragment = new CollageLayoutFragment9();
            tag = "Collage_3_4";
        } else if (SpotFace_CollageListActivity.selectedPosition == 9) {
            fragment = new CollageLayoutFragment10();
            tag = "Collage_4_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 10) {
            fragment = new CollageLayoutFragment11();
            tag = "Collage_4_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 11) {
            fragment = new PhotoCollageFragment2();
            tag = "Collage_4_3";
        } else if (SpotFace_CollageListActivity.selectedPosition == 12) {
            fragment = new CollageLayoutFragment13();
            tag = "Collage_4_4";
        } else if (SpotFace_CollageListActivity.selectedPosition == 13) {
           fragment = new CollageLayoutFragment14();
           tag = "Collage_4_5";
       } else if (SpotFace_CollageListActivity.selectedPosition == 14) {
            fragment = new CollageLayoutFragment15();
            tag = "Collage_4_6";
        } else if (SpotFace_CollageListActivity.selectedPosition == 15) {
            fragment = new PhotoSlotFragment2();
            tag = "Collage_5_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 16) {
            fragment = new CollageSlotFragment2();
            tag = "Collage_5_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 17) {
            fragment = new PhotoSlotFragment3();
            tag = "Collage_5_3";
        } else if (SpotFace_CollageListActivity.selectedPosition == 18) {
            fragment = new PhotoSlotFragment4();
            tag = "Collage_5_4";
        } else if (SpotFace_CollageListActivity.selectedPosition == 19) {
            fragment = new CollageFragment();
            tag = "Collage_5_5";
        } else if (SpotFace_CollageListActivity.selectedPosition == 20) {
            fragment = new CollageLayoutFragment21();
            tag = "Collage_6_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 21) {
            fragment = new CollageLayoutFragment22();
            tag = "Collage_6_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 22) {
            fragment = new CollageLayoutFragment23();
            tag = "Collage_6_3";
        } else if (SpotFace_CollageListActivity.selectedPosition == 23) {
            fragment = new CollageLayoutFragment24();
            tag = "Collage_6_4";
        } else if (SpotFace_CollageListActivity.selectedPosition == 24) {
            fragment = new CollageLayoutFragment25();
            tag = "Collage_6_5";
        } else if (SpotFace_CollageListActivity.selectedPosition == 25) {
            fragment = new CollageLayoutFragment26();
            tag = "Collage_6_6";
        } else if (SpotFace_CollageListActivity.selectedPosition == 26) {
            fragment = new CollageLayoutFragment27();
            tag = "Collage_7_1";
        } else if (SpotFace_CollageListActivity.selectedPosition == 27) {
            fragment = new CollageLayoutFragment28();
            tag = "Collage_7_2";
        } else if (SpotFace_CollageListActivity.selectedPosition == 28) {
            fragment = new CollageLayoutFragment29();
            tag = "Collage_7_3";
        } else if (SpotFace_CollageListActivity.selectedPosition == 29) {
            fragment = new CollageLayoutFragment30();
            tag = "Collage_7_4";
        }


        if (fragment != null) replaceFragment(fragment, tag);
    }

    /**
     * Replaces the fragment held in canvasLayout through the framework FragmentManager and records
     * the tag; commit schedules the change rather than running it at once.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.canvasLayout, fragment, tag);
        currentTag = tag;
        transaction.commit();
    }



    /**
     * Saves the canvas when the one-slot layout has its image, then finishes. If slot1Path is
     * empty, or the image cannot be written, it shows a toast and returns, leaving the activity
     * open. finishEditing only asks the activity to finish, so the paths after it are still
     * cleared in this call.
     */
    private void applyOneSlot() {
         if (slot1Path.equals("")){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

        finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";

    }



    /**
     * Needs both slot1Path and slot2Path to be set. After saving, it clears all nine paths, as
     * applyOneSlot does.
     */
    private void applyTwoSlots() {
         if (slot1Path.equals("")||slot2Path.equals("")
                ){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

        finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";
    }

    /**
     * Same flow as applyTwoSlots, but the first three paths must be non-empty.
     */
    private void applyThreeSlots() {
         if (slot1Path.equals("")||slot2Path.equals("")||slot3Path.equals("")
                ){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

        finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";
    }

    /**
     * Same flow as applyTwoSlots, but the first four paths must be non-empty.
     */
    private void applyFourSlots() {
         if (slot1Path.equals("")||slot2Path.equals("")||slot3Path.equals("")||slot4Path.equals("")
        ){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

        finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";
    }

    /**
     * Same flow as applyTwoSlots, but the first five paths must be non-empty.
     */
    private void applyFiveSlots() {
         if (slot1Path.equals("")||slot2Path.equals("")||slot3Path.equals("")||slot4Path.equals("")||slot5Path.equals("")
        ){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
             return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

        finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";

    }

    /**
     * Same flow as applyTwoSlots, but the first six paths must be non-empty.
     */
    private void applySixSlots() {
         if (slot1Path.equals("")||slot2Path.equals("")||slot3Path.equals("")||slot4Path.equals("")||slot5Path.equals("")||slot6Path.equals("")
        ){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

        finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";

    }

    /**
     * Same flow as applyTwoSlots, but the first seven paths must be non-empty.
     */
    private void applySevenSlots() {
         if (slot1Path.equals("")||slot2Path.equals("")||slot3Path.equals("")||slot4Path.equals("")||slot5Path.equals("")||slot6Path.equals("")||slot7Path.equals("")
         ){
            Toast.makeText(getApplication(),"请选择图片..",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!saveBitmap(captureCroppedBitmap())) return;

         finishEditing();

        slot1Path="";
        slot2Path="";
        slot3Path="";
        slot4Path="";
        slot5Path="";
        slot6Path="";
        slot7Path="";
        slot8Path="";
        slot9Path="";

    }


    private void createGalleryFolder() {
        GalleryStorage.createFolder(GalleryStorage.folderName);
    }



    /**
     * Captures canvasLayout through its drawing cache and crops away the border of empty pixels.
     * On KitKat and later the copy is set to ARGB_8888. Only pixels whose whole ARGB value is 0
     * count as empty, unlike trimBitmap, which looks at alpha alone.
     */
    private Bitmap captureCroppedBitmap() {
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap original = Bitmap.createBitmap(canvasLayout.getDrawingCache());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            original.setConfig(Bitmap.Config.ARGB_8888);
        }
        canvasLayout.setDrawingCacheEnabled(false);

        fullBitmap = original;
        // marginRight ends as the smallest x holding content, marginLeft as the width minus the
        // largest such x, marginUp as the smallest y, and marginDown as the height minus the
        // largest y. All of them start at the full size, so any content pixel lowers them.
        int marginLeft, marginUp, marginRight, marginDown;
        marginLeft = fullBitmap.getWidth();
        marginUp = fullBitmap.getHeight();
        marginRight = marginLeft;
        marginDown = marginUp;
        for (int x = 0; x < fullBitmap.getWidth(); x++) {
            for (int y = 0; y < fullBitmap.getHeight(); y++) {
                if (fullBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (x + 0 < marginRight)
                        marginRight = x + 0;
                    if (fullBitmap.getWidth() - x < marginLeft)
                        marginLeft = fullBitmap.getWidth() - x;
                    if (y + 0 < marginUp)
                        marginUp = y + 0;
                    if (fullBitmap.getHeight() - y < marginDown)
                        marginDown = fullBitmap.getHeight() - y;
                }
            }
        }
        // Worked example: a width of 100 with content in columns 10 to 59 gives marginRight 10 and
        // marginLeft 41. The crop then starts at x 10 and is 100 − 10 − 41 + 1 = 50 wide, ending
        // at column 59; rows are cut the same way. If no pixel has content, both x margins stay
        // at the width, the computed width is negative and createBitmap throws.
        return Bitmap.createBitmap(fullBitmap, marginRight, marginUp, fullBitmap.getWidth() - marginRight - marginLeft + 1, fullBitmap.getHeight() - marginUp - marginDown + 1);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the folder GalleryStorage.folderName under the
     * public Pictures directory, then asks the media scanner to index it. The name is
     * GalleryStorage.fileNamePrefix plus a yyyyMMdd_HHmmss stamp, so two saves in the same second
     * share a name and the later one overwrites the earlier. An exception is printed and shown in
     * a toast, and false tells the caller to stay open.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        File dir = new File(                Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        ) + File.separator + GalleryStorage.folderName
        );
        dir.mkdirs();
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String filename = GalleryStorage.fileNamePrefix + timestamp + ".jpg";
        File file = new File(dir, filename);
        // newFile names the same parent and file name as file, so both refer to one path and
        // savedImagePath matches the file written below.
        File newFile = new File(file.getParent(), filename);
        file.renameTo(newFile);

        savedImagePath = String.valueOf(newFile);

        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to add the saved file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(newFile.getAbsolutePath()))));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "错误!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Only selectedMode 2 gets the strip of layout thumbnails from
     * SpotFace_CollageListActivity.collageDrawableIds; the strip's click listener checks the same
     * mode.
     */
    private void setupHorizontalList() {
        if (SpotFace_CollageListActivity.selectedMode == 2) {
            photoAdapter = new PhotoListAdapter(this, SpotFace_CollageListActivity.collageDrawableIds);
            photoList.setAdapter(photoAdapter);
        }
    }


    /**
     * Creates an image sticker from a drawable id, stretches it over the whole canvasLayout,
     * records it in stickerViews and puts it in edit mode. On delete, the listener removes it from
     * both the list and the layout. On select, it moves edit mode from the previous text and
     * sticker to this one.
     */
    private void addSticker(int drawable) {

        StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(drawable);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                stickerViews.remove(stickerView);
                canvasLayout.removeView(stickerView);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                // Moves the entry to the end of stickerViews, and the view above the others on
                // canvasLayout.
                int index = stickerViews.indexOf(stickerView);
                if (index != stickerViews.size() - 1) {
                    StickerView lastSticker = (StickerView) stickerViews.remove(index);
                    stickerViews.add(stickerViews.size(), lastSticker);
                }
                stickerView.bringToFront();
            }

            @Override
            public void onSelect(StickerView stickerView) {
                if (selectedText!=null){
                    selectedText.setInEdit(false);
                }

                // selectedSticker is non-null here, because addSticker selects each new sticker
                // right after adding it, so some sticker was selected before any can be tapped.
                selectedSticker.setInEdit(false);

                selectedSticker = stickerView;
                selectedSticker.setInEdit(true);
            }
        });
        canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerViews.add(stickerView);
        selectSticker(stickerView);
    }
    /**
     * Ends edit mode on the selected text and sticker before selecting the given one, so after
     * this call stickerView is the only one of them in edit mode.
     */
    private void selectSticker(StickerView stickerView) {

        if (selectedText!=null){
            selectedText.setInEdit(false);
        }
        if (selectedSticker!=null){
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

    /**
     * Records the text sticker as selected and turns its edit mode on. Unlike selectSticker, it
     * leaves the previous text and any selected sticker as they are. Passing null clears the
     * selection.
     */
    final void selectText(TextStickerView textStickerView) {
        selectedText = textStickerView;
        if (selectedText != null) {
            selectedText.setInEdit(true);
        }
    }



    /**
     * TranslateAnimation takes offsets from the panel's own layout position. So the panel moves
     * from bottomBar.getY() + 70 pixels to bottomBar.getY() over 300 ms, and fillAfter keeps it at
     * that end offset.
     */
    void showEffectsPanel(){
        effectsPanel.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(0, 0, bottomBar.getY()+70, bottomBar.getY());
        anim.setDuration(300);
        anim.setFillAfter(true);
        effectsPanel.startAnimation(anim);

    }

    /**
     * Flips the effects panel, using effectsPanelOpen as its state. If the panel is open, it
     * slides down by its own height and, when the animation ends, both the panel and the layout
     * strip are hidden. If it is closed, the method marks it open, clears the other panel flags,
     * shows the strip and slides the panel in through showEffectsPanel.
     */
    void togglePanel(){

        if (effectsPanelOpen) {
            effectsPanelOpen = false;
            effectsPanel.setVisibility(View.VISIBLE);
            TranslateAnimation anim = new TranslateAnimation(0, 0, bottomBar.getY(), bottomBar.getY() + effectsPanel.getHeight());
            anim.setDuration(300);
            anim.setFillAfter(true);
            effectsPanel.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationEnd(Animation animation) {
                    effectsPanel.setVisibility(View.GONE);
                    photoList.setVisibility(View.GONE);
                }
            });
        } else {
            effectsPanelOpen = true;
            stylePanelOpen = false;
            colorPanelOpen = false;
            fontPanelOpen = false;

            photoList.setVisibility(View.VISIBLE);
            showEffectsPanel();



        }

    }

    /**
     * Alpha 255 makes every color opaque; hue is in degrees, where 360 equals 0, and saturation
     * and value run from 0 to 1.
     */
    public static int hsvToColor(float h, float s, float v) {
        int alpha = 255;
        return Color.HSVToColor(alpha,new float[]{h,s,v});
    }
    private void finishEditing() {
        finish();
    }

    /**
     * Slides the effects panel away and opens a full-screen text dialog with the soft keyboard
     * forced open. The dialog holds a font grid, a color grid, an align toggle, buttons that
     * switch between the keyboard, inputPanel and stylePanel, and textButton. textButton makes the
     * sticker through OpenTextEditorListener and then ConfirmTextClickListener, which read
     * currentTypeface and textColor.
     */
    protected void showTextDialog() {

        effectsPanelOpen = false;
        stylePanelOpen = false;
        colorPanelOpen = false;

        // The empty listener leaves the panel VISIBLE, and fillAfter keeps it at the slid-down
        // offset.
        TranslateAnimation anim = new TranslateAnimation(0, 0, bottomBar.getY(), bottomBar.getY() + effectsPanel.getHeight());
        anim.setDuration(300);
        anim.setFillAfter(true);
        effectsPanel.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {}
        });

        textDialog=new Dialog(this);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.text_editor_dialog);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as the dialog opens, and textInput then asks for focus so
        // typing goes there.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // previewText receives every font, color and gravity change made to textInput.
        final TextView previewText=new TextView(this);

        textInput=textDialog.findViewById(R.id.add_text_edit_text);

        textInput.requestFocus();

        inputPanel=textDialog.findViewById(R.id.inputPanel);
        inputPanel.setVisibility(View.GONE);

        fontGrid = (GridView)textDialog.findViewById(R.id.font_list_grid_view);
        fontGrid.setAdapter(new FontListAdapter(this,fontFiles));
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loads the asset named at the tapped position each time; that font becomes
                // currentTypeface for the next sticker.
                currentTypeface = Typeface.createFromAsset(getAssets(), fontFiles[position]);
                textInput.setTypeface(currentTypeface);
                previewText.setTypeface(currentTypeface);
            }
        });

        stylePanel=textDialog.findViewById(R.id.stylePanel);
        stylePanel.setVisibility(View.GONE);
        colorGrid = (GridView)textDialog.findViewById(R.id.color_list_grid_view);

        ArrayList colors = buildColorList();
        ArrayAdapter<Integer> adapter1 = new ArrayAdapter<Integer>(getApplicationContext(), android.R.layout.simple_list_item_1, colors){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 is a TextView, so the cast holds; its text is blanked and its
                // background becomes the swatch color.
                TextView v = (TextView)super.getView(position, convertView, parent);
                int color = (Integer) colors.get(position);
                v.setBackgroundColor(color);
                v.setText("");
                int height1 = ViewGroup.LayoutParams.MATCH_PARENT;
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                v.setLayoutParams(new AbsListView.LayoutParams(width, height1) );
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // Sets each swatch to cellSize by cellSize pixels.
                params.width = cellSize;
                params.height = cellSize;
                v.setLayoutParams(params);
                v.requestLayout();
                return v;
            }
        };
        colorGrid.setAdapter(adapter1);

        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's Integer color, which becomes textColor
                // for the next sticker.
                textColor = (Integer) parent.getItemAtPosition(position);
                textInput.setTextColor(textColor);
                previewText.setTextColor(textColor);
            }
        });

        // The edit button brings the keyboard back and hides both panels. The close button hides
        // the keyboard and shows inputPanel. The panel button hides the keyboard and shows
        // stylePanel.
        editTextButton=(ImageView)textDialog.findViewById(R.id.imageView37);
        editTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager manager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                manager.showSoftInput(textInput, InputMethodManager.SHOW_FORCED);
                inputPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);

            }
        });
        closeKeyboardButton=(ImageView)textDialog.findViewById(R.id.imageView43);
        closeKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPanel.setVisibility(View.VISIBLE);
                stylePanel.setVisibility(View.GONE);
                InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
            }
        });

        showPanelButton=(ImageView)textDialog.findViewById(R.id.imageView28);
        showPanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                stylePanel.setVisibility(View.VISIBLE);
                inputPanel.setVisibility(View.GONE);
            }
        });

        alignButton=(ImageView)textDialog.findViewById(R.id.imageView56);
        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap advances alignMode 0 → 1 → 2 → 0 and sets textInput and previewText to
                // right, then left, then centre gravity.
                if(alignMode==0) {
                    alignMode=1;

                    alignButton.setImageDrawable(getResources().getDrawable(R.drawable.right_align));
                    textInput.setGravity(Gravity.RIGHT);
                    previewText.setGravity(Gravity.RIGHT);
                }
                else if(alignMode==1) {

                    alignButton.setImageDrawable(getResources().getDrawable(R.drawable.left_align));
                    textInput.setGravity(Gravity.LEFT);
                    previewText.setGravity(Gravity.LEFT);

                    alignMode=2;
                }
                else if(alignMode==2) {
                    alignMode=0;

                    alignButton.setImageDrawable(getResources().getDrawable(R.drawable.center_align));
                    textInput.setGravity(Gravity.CENTER);
                    previewText.setGravity(Gravity.CENTER);
                }

            }
        });

        textButton = (ImageView)textDialog.findViewById(R.id.imageView50);
        TextView captureText=(TextView)textDialog.findViewById(R.id.capture_text);

        captureText.setDrawingCacheEnabled(true);
        // The first tap on textButton only installs ConfirmTextClickListener; the sticker is made
        // on the next tap. captureText keeps its drawing cache on so that listener can read its
        // rendered bitmap.
        textButton.setOnClickListener(new OpenTextEditorListener(this,captureText));

        textDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled on key release and only when not cancelled, so one press acts
                // once. It closes the dialog and also leaves the activity through onBackPressed,
                // which clears the slot paths, and returning true stops the default handling.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                        textDialog.cancel();
                        onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });

        textDialog.show();
        // The window size is set after show(). The current attributes are copied first so that
        // only width and height change, making the dialog fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        Window window = textDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Returns the smallest crop holding every pixel with non-zero alpha, or null when all pixels
     * are fully transparent. Bounds are inclusive: content in columns 3 to 7 and rows 2 to 4 gives
     * a 5 by 3 bitmap starting at (3, 2).
     */
    Bitmap trimBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;

        // Loop through every pixel to find the bounds of visible content
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting right by 24 and masking with 0xFF takes the alpha byte of the ARGB
                // pixel.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 0xFF;

                if (alpha > 0) { // If pixel is not transparent
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // If everything was transparent, return null
        if (maxX < minX || maxY < minY) {
            return null;
        }

        // Crop the found bounds
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }



}
