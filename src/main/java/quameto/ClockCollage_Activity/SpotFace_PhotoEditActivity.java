/*
 * Runs the photo editing screen: the image named by Spotface_ImageEditingActivity.imagePath is
 * shown in editTargetView, where filter buttons, a brightness matrix, rotate, mirror and a gallery
 * pick change it, while image stickers and text stickers are layered on canvasLayout. Four bottom
 * panels share one sliding bottomPanel and are switched through the panelXOpen flags, and the text
 * and sticker pickers open as dialogs. Text confirmation runs through TextDialogOpenListener,
 * TextConfirmListener and TextOperationListener, which reach back into this activity's fields.
 * Done turns sticker editing off, captures and trims the canvas, saves it as a JPEG and hands its
 * path back through static fields.
 */
package quameto.ClockCollage_Activity;

import app.adapter.FontListAdapter;
import app.adapter.PhotoListAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quameto.ClockCollage_Views.HorizontalListView;
import quameto.ClockCollage_Views.StickerView;
import quameto.ClockCollage_Views.TextStickerView;

import com.squareup.picasso.Picasso;

import app.res.AppColors;
import res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import app.filter.GalleryStorage;
import app.filter.ImageFilters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 功能：滤镜/颜色/文字/贴纸/画布编辑。
 */
public class SpotFace_PhotoEditActivity
        extends AppCompatActivity
        implements View.OnClickListener {

    // --- Bitmap 当前处理结果 ---
    public static Bitmap drawingBitmap;     // 视图绘制位图
    /**
     * captureViewBitmap replaces this field and drawingBitmap on each call, so they only ever hold
     * the most recent capture.
     */
    public static Canvas drawingCanvas;     // 视图绘制画布
    /**
     * Set by captureCanvasBitmap to the full drawing-cache copy before trimming; the trimmed
     * result it returns is a separate bitmap.
     */
    public static Bitmap capturedBitmap;    // 画布截图（未裁剪）
    /**
     * Written twice by TextConfirmListener: first the raw capture, then the result of
     * cropTransparentBorder, which is null when the text rendered no pixel with any alpha.
     */
    public static Bitmap textBitmap;        // 最新文字图片
    // --- 其他缓存 ---
    public static String savedImagePath;    // 保存图片路径
    // --- 常量 ---
    private static int pickImageRequestCode = 1;
    /**
     * Edge length forced onto every swatch of the text color grid; layout params take it as
     * pixels, not density-independent units.
     */
    private static int gridItemSize = 80;

    // --- 控件引用 ---
    FrameLayout canvasLayout;                       // 画布容器
    GridView colorGrid;                             // 颜色网格
    GridView fontGrid;                              // 字体网格
    /**
     * Set in openTextDialog and used later by TextConfirmListener to hide the keyboard, so it is
     * non-null only after the text dialog has opened at least once.
     */
    InputMethodManager inputMethodManager;
    ImageView colorPanelButton;
    ImageView textDoneButton;
    ImageView fontPanelButton;
    ImageView keyboardButton;
    LinearLayout panelAButton;
    LinearLayout pickPhotoButton;
    LinearLayout panelBContainer;
    LinearLayout panelAContainer;

    /**
     * Recreated on each openTextDialog call; TextConfirmListener dismisses whichever instance was
     * created last.
     */
    Dialog textDialog;                              // 文本编辑弹窗
    /**
     * Reassigned to the new dialog's input box each time openTextDialog runs; TextConfirmListener
     * reads the sticker text from it.
     */
    EditText textEditText;                          // 文字输入框

    private ImageView alignButton;
    private LinearLayout panelBButton;
    private LinearLayout panelCButton;
    private LinearLayout flipButton;
    private LinearLayout panelDButton;
    private LinearLayout rotateButton;
    private LinearLayout stickerButton;
    private LinearLayout textDialogButton;
    /**
     * Slides in and out through the toggle methods; visibility is set with raw ints throughout
     * this class: 0 is VISIBLE, 4 INVISIBLE and 8 GONE.
     */
    private LinearLayout bottomPanel;
    private LinearLayout listContainer;
    private LinearLayout colorPanel;
    private LinearLayout fontPanel;
    private ImageView closeButton;
    private ImageView doneButton;

    // --- 贴纸相关 ---
    TextStickerView currentTextView;                // 当前选中文字贴纸
    /**
     * Kept in creation order; TextOperationListener moves an entry to the end on onTop and removes
     * it on onDelete.
     */
    ArrayList<View> textViews = new ArrayList<>();  // 所有文字贴纸视图
    /**
     * Null until the first sticker is added; addStickerView then always sets it, which the onEdit
     * callback relies on when it clears the old selection without a null check.
     */
    private StickerView currentStickerView;         // 当前选中贴纸
    /**
     * Created in onCreate, before any sticker can be added; order follows insertion, with onTop
     * moving an entry to the end.
     */
    private ArrayList<View> stickerViews;           // 所有贴纸视图
    private ImageView stickerPreview;
    private StickerView imageStickerPreview;

    // --- 图像编辑相关 ---
    private ImageView editTargetView;
    private ImageView noEffectButton;
    private ImageView grayscaleButton;
    private ImageView highContrastButton;
    private ImageView crossProcessButton;
    private ImageView brightenContrastButton;
    private ImageView contrastButton;
    private ImageView doubleExposureButton;
    private ImageView brightenOffsetsButton;
    private ImageView negativeButton;
    private ImageView shiftButton;
    private ImageView warmToneButton;
    private ImageView invertedGrayscaleButton;
    private ImageView brightenButton;
    private ImageView blackoutButton;
    private ImageView warmBoostButton;
    private ImageView coolBoostButton;
    private ImageView fadeWarmButton;
    private ImageView strongContrastButton;
    private ImageView coolFadeButton;
    private ImageView hueShiftButton;
    private ImageView warmTintButton;
    private ImageView coolTintButton;
    private ImageView deepContrastButton;

    private FrameLayout previewFrame;

    // --- 屏幕/状态 ---
    private int statusColor;
    /**
     * True while the image is unmirrored; the flip branch of onClick alternates rotationY between
     * 180 and 360 degrees based on it.
     */
    private boolean flipHorizontal = true;
    /**
     * Open flags of the four bottom panels; each toggle method reads its own flag to decide
     * between sliding the panel out and opening its container.
     */
    private boolean panelAOpen = false;
    private boolean panelBOpen = false;
    private boolean panelCOpen = false;
    private boolean panelDOpen = false;
    /**
     * Reset to false at the start of every onClick; when true, horizontal list clicks target
     * imageStickerPreview instead of stickerPreview.
     */
    private boolean imageStickerMode = false;

    // --- 颜色矩阵（ColorMatrix 滤镜使用）---
    public float[] colorMatrix = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };

    // --- 字体文件名 ---
    String[] fontFileNames = {
            "font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf",
            "font6.TTF", "font9.ttf", "font11.ttf", "font12.ttf", "font14.TTF",
            "font16.TTF", "font17.ttf", "font20.ttf"
    };

    // --- 颜色/文字 ---
    int textColor = -16777216;
    /**
     * -1 is opaque white as an ARGB int; it stays the text color until a swatch is chosen, and
     * TextConfirmListener applies it to the rendered text.
     */
    int selectedTextColor = -1;
    /**
     * Null until a font is picked in the font grid; TextConfirmListener passes it to the preview
     * as it is.
     */
    Typeface selectedTypeface;

    // --- 对齐/旋转 ---
    private int rotationIndex = 1;
    /**
     * Holds 0, 1 or 2; each align tap advances it and sets gravity right (5), left (3) or center
     * (17). As a field it keeps its step across dialog openings.
     */
    private int alignmentMode = 0;

    // --- 进度条 ---
    private SeekBar brightnessSeekBar;
    private SeekBar opacitySeekBar;

    // --- 列表相关 ---
    private ArrayList<Integer> itemResIds;
    /**
     * Backs the StickerAdapter of the horizontal list, while clicks index itemResIds with the same
     * position, so both lists have to be kept the same length.
     */
    private ArrayList<Integer> thumbResIds;
    /**
     * Rebuilt and refilled with 30 drawable ids each time openStickerDialog runs; grid position i
     * maps to stickerIds.get(i).
     */
    private ArrayList<Integer> stickerIds;
    private BaseAdapter listAdapter;
    private PhotoListAdapter stickerGridAdapter;
    private HorizontalListView horizontalList;      // 横向选择列表

    /**
     * Creates a StickerView for the drawable, wires its delete, bring-to-top and select callbacks
     * to stickerViews and canvasLayout, adds it to the canvas and makes it the only sticker in
     * edit mode.
     */
    private void addStickerView(int resId) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(resId);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                // Removing it from both the list and the canvas keeps stickerViews matching the
                // stickers actually shown.
                stickerViews.remove(stickerView);
                canvasLayout.removeView(stickerView);
            }

            @Override
            public void onBringToFront(StickerView stickerView2) {
                // Moves the sticker to the end of stickerViews unless it is already last; with
                // three stickers A, B, C, topping A gives the order B, C, A. The canvas then draws
                // it above the others.
                int indexOf = stickerViews.indexOf(stickerView2);
                if (indexOf != stickerViews.size() - 1) {
                    stickerViews.add((StickerView) stickerViews.remove(indexOf));
                }
                stickerView2.bringToFront();
            }

            @Override
            public void onSelect(StickerView stickerView2) {
                // Text and image stickers share one selection, so selecting an image sticker first
                // clears the text sticker's edit state.
                if (currentTextView != null) {
                    currentTextView.setInEdit(false);
                }
                // currentStickerView is non-null here because addStickerView set it before this
                // sticker could raise any callback.
                currentStickerView.setInEdit(false);
                currentStickerView = stickerView2;
                currentStickerView.setInEdit(true);
            }
        });
        // Width and height are -1 (MATCH_PARENT), so each sticker view covers the whole canvas.
        canvasLayout.addView(
                stickerView,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        );
        stickerViews.add(stickerView);
        // Called after adding so the new sticker takes the selection and the previous one leaves
        // edit mode.
        setCurrentStickerView(stickerView);
    }

    /**
     * Binds the 23 filter buttons to onClick; each button id needs a matching branch in onClick
     * that applies the same ImageFilters method to editTargetView.
     */
    private void bindEditButtons() {
        noEffectButton = (ImageView) findViewById(ViewIds.noEffectButton);
        noEffectButton.setOnClickListener(this);
        grayscaleButton = (ImageView) findViewById(ViewIds.grayscaleButton);
        grayscaleButton.setOnClickListener(this);
        highContrastButton = (ImageView) findViewById(ViewIds.highContrastButton);
        highContrastButton.setOnClickListener(this);
        crossProcessButton = (ImageView) findViewById(ViewIds.crossProcessButton);
        crossProcessButton.setOnClickListener(this);
        brightenContrastButton = (ImageView) findViewById(ViewIds.brightenContrastButton);
        brightenContrastButton.setOnClickListener(this);
        contrastButton = (ImageView) findViewById(ViewIds.contrastButton);
        contrastButton.setOnClickListener(this);
        doubleExposureButton = (ImageView) findViewById(ViewIds.doubleExposureButton);
        doubleExposureButton.setOnClickListener(this);
        brightenOffsetsButton = (ImageView) findViewById(ViewIds.brightenOffsetsButton);
        brightenOffsetsButton.setOnClickListener(this);
        negativeButton = (ImageView) findViewById(ViewIds.negativeButton);
        negativeButton.setOnClickListener(this);
        shiftButton = (ImageView) findViewById(ViewIds.shiftButton);
        shiftButton.setOnClickListener(this);
        warmToneButton = (ImageView) findViewById(ViewIds.warmToneButton);
        warmToneButton.setOnClickListener(this);
        invertedGrayscaleButton = (ImageView) findViewById(ViewIds.invertedGrayscaleButton);
        invertedGrayscaleButton.setOnClickListener(this);
        brightenButton = (ImageView) findViewById(ViewIds.brightenButton);
        brightenButton.setOnClickListener(this);
        blackoutButton = (ImageView) findViewById(ViewIds.blackoutButton);
        blackoutButton.setOnClickListener(this);
        warmBoostButton = (ImageView) findViewById(ViewIds.warmBoostButton);
        warmBoostButton.setOnClickListener(this);
        coolBoostButton = (ImageView) findViewById(ViewIds.coolBoostButton);
        coolBoostButton.setOnClickListener(this);
        fadeWarmButton = (ImageView) findViewById(ViewIds.fadeWarmButton);
        fadeWarmButton.setOnClickListener(this);
        strongContrastButton = (ImageView) findViewById(ViewIds.strongContrastButton);
        strongContrastButton.setOnClickListener(this);
        coolFadeButton = (ImageView) findViewById(ViewIds.coolFadeButton);
        coolFadeButton.setOnClickListener(this);
        hueShiftButton = (ImageView) findViewById(ViewIds.hueShiftButton);
        hueShiftButton.setOnClickListener(this);
        warmTintButton = (ImageView) findViewById(ViewIds.warmTintButton);
        warmTintButton.setOnClickListener(this);
        coolTintButton = (ImageView) findViewById(ViewIds.coolTintButton);
        coolTintButton.setOnClickListener(this);
        deepContrastButton = (ImageView) findViewById(ViewIds.deepContrastButton);
        deepContrastButton.setOnClickListener(this);
        // 按钮本身显示对应滤镜的预览效果
        ImageFilters.applyNoEffect(noEffectButton);
        ImageFilters.applyGrayscale(grayscaleButton);
        ImageFilters.applyHighContrast(highContrastButton);
        ImageFilters.applyCrossProcess(crossProcessButton);
        ImageFilters.applyBrightenContrast(brightenContrastButton);
        ImageFilters.applyContrast(contrastButton);
        ImageFilters.applyDoubleExposure(doubleExposureButton);
        ImageFilters.applyBrightenWithOffsets(brightenOffsetsButton);
        ImageFilters.applyNegative(negativeButton);
        ImageFilters.applyShift(shiftButton);
        ImageFilters.applyWarmTone(warmToneButton);
        ImageFilters.applyInvertedGrayscale(invertedGrayscaleButton);
        ImageFilters.applyBrighten(brightenButton);
        ImageFilters.applyBlackout(blackoutButton);
        ImageFilters.applyWarmBoost(warmBoostButton);
        ImageFilters.applyCoolBoost(coolBoostButton);
        ImageFilters.applyFadeWarm(fadeWarmButton);
        ImageFilters.applyHighContrast(strongContrastButton);
        ImageFilters.applyCoolFade(coolFadeButton);
        ImageFilters.applyHueShift(hueShiftButton);
        ImageFilters.applyWarmTint(warmTintButton);
        ImageFilters.applyCoolTint(coolTintButton);
        ImageFilters.applyDeepContrast(deepContrastButton);
    }

    /**
     * Looks up the main layout's views and attaches listeners, loads the starting image, installs
     * the horizontal list adapter, opens panel D and binds the filter buttons. It needs
     * setContentView to have run, and togglePanelD needs horizontalList, bottomPanel and
     * panelDButton bound before it is called.
     */
    private void bindViews() {
        closeButton = (ImageView) findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(this);
        doneButton = (ImageView) findViewById(ViewIds.doneButton);
        doneButton.setOnClickListener(this);
        bottomPanel = (LinearLayout) findViewById(ViewIds.bottomPanel);
        // The bottom panel and list container start GONE until a toggle shows them.
        bottomPanel.setVisibility(View.GONE);
        listContainer = (LinearLayout) findViewById(ViewIds.listContainer);
        listContainer.setVisibility(View.GONE);
        panelDButton = (LinearLayout) findViewById(ViewIds.panelDButton);
        panelDButton.setOnClickListener(this);
        textDialogButton = (LinearLayout) findViewById(ViewIds.textDialogButton);
        textDialogButton.setOnClickListener(this);
        panelAButton = (LinearLayout) findViewById(ViewIds.panelAButton);
        panelAButton.setOnClickListener(this);
        pickPhotoButton = (LinearLayout) findViewById(ViewIds.pickPhotoButton);
        pickPhotoButton.setOnClickListener(this);
        panelBContainer = (LinearLayout) findViewById(ViewIds.panelBContainer);
        panelAContainer = (LinearLayout) findViewById(ViewIds.panelAContainer);
        brightnessSeekBar = (SeekBar) findViewById(ViewIds.brightnessSeekBar);
        opacitySeekBar = (SeekBar) findViewById(ViewIds.opacitySeekBar);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // The opacity bar only makes itself visible once progress reaches 2; this listener
                // changes no image property.
                if (i >= 2) {
                    opacitySeekBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Progress is shifted by 100 before applyBrightness subtracts 255, so progress p
                // gives a color offset of p - 155; progress 155 leaves the image unchanged and 0
                // darkens each channel by 155.
                applyBrightness(editTargetView, i + 100);
                brightnessSeekBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Clicks on the canvas itself reach onClick, where they clear the sticker selection.
        canvasLayout = (FrameLayout) findViewById(ViewIds.canvasLayout);
        canvasLayout.setOnClickListener(this);
        panelCButton = (LinearLayout) findViewById(ViewIds.panelCButton);
        panelCButton.setOnClickListener(this);
        stickerButton = (LinearLayout) findViewById(ViewIds.stickerButton);
        stickerButton.setOnClickListener(this);
        rotateButton = (LinearLayout) findViewById(ViewIds.rotateButton);
        rotateButton.setOnClickListener(this);
        panelBButton = (LinearLayout) findViewById(ViewIds.panelBButton);
        panelBButton.setOnClickListener(this);
        flipButton = (LinearLayout) findViewById(ViewIds.flipButton);
        flipButton.setOnClickListener(this);
        horizontalList = (HorizontalListView) findViewById(ViewIds.horizontalList);
        editTargetView = (ImageView) findViewById(ViewIds.editTargetView);
        // Loads the path left in Spotface_ImageEditingActivity.imagePath, so that field must be
        // set before this activity starts.
        Spotface_ImageEditingActivity.loadImage(this, Spotface_ImageEditingActivity.imagePath, editTargetView);
        previewFrame = (FrameLayout) findViewById(ViewIds.previewFrame);
        stickerPreview = (ImageView) findViewById(ViewIds.stickerPreview);
        // Picks the preview by imageStickerMode and indexes itemResIds with the clicked position
        // of the thumbResIds-backed list.
        horizontalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                (imageStickerMode
                 ? imageStickerPreview
                 : stickerPreview)
                        .setImageResource(itemResIds.get(i));
            }
        });
        // togglePanelD calls this again just below, so the adapter and both lists are built twice
        // at startup.
        setupStickerAdapter();
        // panelDOpen starts false, so this opens panel D with the horizontal list visible when the
        // screen first appears.
        togglePanelD();
        bindEditButtons();
    }

    /**
     * Ensures the GalleryStorage folder exists; saveBitmapToFile also runs mkdirs on its own path
     * before writing.
     */
    private void createSaveFolder() {
        GalleryStorage.createFolder(GalleryStorage.folderName);
    }

    /**
     * Copies canvasLayout's drawing cache, keeps the copy in capturedBitmap, then trims it to the
     * box of pixels whose ARGB value is not 0. The scan visits every pixel, tracking the smallest
     * x and y seen and the smallest distance from the width and height.
     */
    private Bitmap captureCanvasBitmap() {
        // The cache is enabled only long enough to copy it, so the copy has to be made before
        // setDrawingCacheEnabled(false) is called.
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap bitmapCopy = Bitmap.createBitmap(canvasLayout.getDrawingCache());
        // setConfig needs API 19, so older devices keep the config the cache copy came with.
        if (Build.VERSION.SDK_INT >= 19) {
            bitmapCopy.setConfig(Bitmap.Config.ARGB_8888);
        }
        canvasLayout.setDrawingCacheEnabled(false);
        capturedBitmap = bitmapCopy;
        int height = bitmapCopy.getHeight();
        int width = bitmapCopy.getWidth();
        int top = height;
        int bottomGap = top;
        int left = width;
        int rightGap = left;
        // 计算非透明区域到四边的最小距离
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Any non-zero ARGB value counts as content, so a fully transparent pixel with
                // color bits set is kept, unlike cropTransparentBorder, which tests alpha only.
                if (bitmapCopy.getPixel(x, y) != 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (width - x < rightGap) {
                        rightGap = width - x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (height - y < bottomGap) {
                        bottomGap = height - y;
                    }
                }
            }
        }
        // The crop is width - left - rightGap + 1 wide: in a 100-pixel-wide capture with content
        // from x 10 to x 89, left is 10, rightGap is 100 - 89 = 11, and the result is 80 pixels
        // wide starting at x 10.
        return Bitmap.createBitmap(bitmapCopy, left, top, (width - left) - rightGap + 1, (height - top) - bottomGap + 1);
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap and returns it, also keeping the bitmap and its
     * canvas in the static drawing fields. A view with no measured height is measured and laid out
     * at the origin with its measured size first; a measured view is drawn at its current size and
     * keeps its bounds.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view.getMeasuredHeight() <= 0) {
            // TextConfirmListener reaches this branch with a fresh, unattached ImageView, so that
            // view's size comes from this measure call.
            view.measure(-2, -2);
            drawingBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            drawingCanvas = new Canvas(drawingBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            drawingBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            drawingCanvas = new Canvas(drawingBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(drawingCanvas);
        return drawingBitmap;
    }

    /**
     * Starts the system picker for external images; the result comes back to onActivityResult
     * under pickImageRequestCode.
     */
    private void pickImageFromGallery() {
        startActivityForResult(
                new Intent("android.intent.action.PICK",
                           MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                pickImageRequestCode);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the GalleryStorage folder under external
     * storage, named by the current time to the second, then broadcasts a media scan for it.
     * savedImagePath is set before the write; a write error is printed and shown in a toast, and
     * false tells the caller that no file was written.
     */
    private boolean saveBitmapToFile(Bitmap bitmap) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file = new File(externalStorageDirectory.getAbsolutePath() + "/" + GalleryStorage.folderName);
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        file.mkdirs();
        // Names follow yyyyMMdd_HHmmss, so two saves within the same second share a name and the
        // second write replaces the first file.
        String str = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file2 = new File(file, str);
        savedImagePath = externalStorageDirectory.getAbsolutePath() + "/" + GalleryStorage.folderName + "/" + str;
        try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
            // JPEG has no alpha channel, so transparent canvas areas lose their transparency in
            // the saved file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The scan request is sent only after the stream is flushed and closed, so the scanner
            // sees the finished file.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file2)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "错误!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Replaces both lists with new empty ones; an adapter built on the old thumbResIds keeps the
     * old list.
     */
    private void initLists() {
        itemResIds = new ArrayList<Integer>();
        thumbResIds = new ArrayList<Integer>();
    }

    /**
     * Writes one offset into the red, green and blue translation entries (indices 4, 9 and 14 of
     * the row-major 4x5 matrix) and sets the matrix as the view's color filter, replacing any
     * filter already on it. The offset is added to each 0-255 channel, so i = 255 is neutral and
     * alpha is untouched; the shared colorMatrix keeps the last offset between calls.
     */
    private void applyBrightness(ImageView imageView, int i) {
        float offset = i - 255;
        float[] fArr = this.colorMatrix;
        fArr[4] = offset;
        fArr[9] = offset;
        fArr[14] = offset;
        imageView.setColorFilter(new ColorMatrixColorFilter(this.colorMatrix));
    }

    /**
     * Clears edit mode on the current text and image sticker, then selects the given one;
     * stickerView must be non-null.
     */
    private void setCurrentStickerView(StickerView stickerView) {
        TextStickerView textStickerView = this.currentTextView;
        if (textStickerView != null) {
            textStickerView.setInEdit(false);
        }
        StickerView stickerView2 = this.currentStickerView;
        if (stickerView2 != null) {
            stickerView2.setInEdit(false);
        }
        this.currentStickerView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Records the text sticker as current and turns its edit mode on; a null argument only clears
     * the field.
     */
    final void setCurrentTextView(TextStickerView textStickerView) {
        this.currentTextView = textStickerView;
        if (textStickerView != null) {
            textStickerView.setInEdit(true);
        }
    }

    /**
     * Recreates the list fields and gives the horizontal list a new StickerAdapter over the empty
     * thumbResIds, also kept in listAdapter.
     */
    private void setupStickerAdapter() {
        initLists();
        PhotoListAdapter adapter = (PhotoListAdapter) (listAdapter = new PhotoListAdapter(this, thumbResIds));
        horizontalList.setAdapter(adapter);
    }

    /**
     * Alpha is always 255, so every generated color is opaque; hue is in degrees, saturation and
     * value both from 0 to 1.
     */
    public static int hsvToColor(float hue, float saturation, float value) {
        return Color.HSVToColor(
                255,
                new float[]
                        {hue, saturation, value});
    }

    /**
     * Appends the 30 sticker drawables in order; stickerIds must be a fresh list, since each call
     * adds another 30 entries.
     */
    private void fillStickerList() {
        stickerIds.add(Integer.valueOf(DrawableIds.sticker1));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker2));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker3));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker4));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker5));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker6));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker7));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker8));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker9));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker10));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker11));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker12));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker13));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker14));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker15));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker16));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker17));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker18));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker19));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker20));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker21));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker22));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker23));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker24));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker25));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker26));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker27));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker28));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker29));
        stickerIds.add(Integer.valueOf(DrawableIds.sticker30));
    }

    /**
     * Posts the hide 100 ms later on the view's handler, so it runs after the events already
     * queued; 2 is InputMethodManager.HIDE_NOT_ALWAYS.
     */
    public static void closeInput(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 2);
            }
        }, 100L);
    }

    /**
     * Builds the text swatch palette: 19 full hues (0 to 360 in steps of 20), then each hue at
     * saturation 0.25, 0.5 and 0.75, then each at value 0.5 and 0.75, then grays from black
     * upward. Hue 0 and 360 are both red, so each group starts and ends on the same hue.
     */
    public static ArrayList buildColorList() {
        ArrayList arrayList = new ArrayList();
        for (int hue = 0; hue <= 360; hue += 20) {
            arrayList.add(Integer.valueOf(hsvToColor(hue, 1.0f, 1.0f)));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            arrayList.add(Integer.valueOf(hsvToColor(hue, 0.25f, 1.0f)));
            arrayList.add(Integer.valueOf(hsvToColor(hue, 0.5f, 1.0f)));
            arrayList.add(Integer.valueOf(hsvToColor(hue, 0.75f, 1.0f)));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            arrayList.add(Integer.valueOf(hsvToColor(hue, 1.0f, 0.5f)));
            arrayList.add(Integer.valueOf(hsvToColor(hue, 1.0f, 0.75f)));
        }
        float value = 0.0f;
        // The gray loop adds 0.1 as a float, so rounding decides whether a final entry at value
        // 1.0 is produced.
        while (value <= 1.0f) {
            arrayList.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, value)));
            value += 0.1f;
        }
        return arrayList;
    }

    /**
     * When open, slides the bottom panel down by its own height and clears the flag; otherwise
     * marks panel A open, closes B, C and D, shows only panelAContainer and slides the panel back
     * in.
     */
    void togglePanelA() {
        if (panelAOpen) {
            panelAOpen = false;
            bottomPanel.setVisibility(View.VISIBLE);
            // Slides from panelDButton's y down by the panel height over 300 ms; fillAfter holds
            // the end position, since a TranslateAnimation moves only the drawing, not the view's
            // layout.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    panelDButton.getY(),
                    panelDButton.getY() + ((float) bottomPanel.getHeight()));
            translateAnimation.setDuration(300L);
            translateAnimation.setFillAfter(true);
            bottomPanel.startAnimation(translateAnimation);
            return;
        }
        panelAOpen = true;
        panelBOpen = false;
        panelCOpen = false;
        panelDOpen = false;
        horizontalList.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        panelBContainer.setVisibility(View.GONE);
        panelAContainer.setVisibility(View.VISIBLE);
        resetPanelAnimation();
    }

    /**
     * Works like togglePanelA for panelBContainer, but the closing slide ends by making the bottom
     * panel INVISIBLE.
     */
    void togglePanelB() {
        if (panelBOpen) {
            panelBOpen = false;
            bottomPanel.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    panelDButton.getY(),
                    panelDButton.getY() + ((float) bottomPanel.getHeight()));
            translateAnimation.setDuration(300L);
            translateAnimation.setFillAfter(true);
            bottomPanel.startAnimation(translateAnimation);
            // The listener is set after startAnimation but still fires, since the animation only
            // begins on the next drawn frame.
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomPanel.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            return;
        }
        panelAOpen = false;
        panelBOpen = true;
        panelCOpen = false;
        panelDOpen = false;
        horizontalList.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        panelBContainer.setVisibility(View.VISIBLE);
        panelAContainer.setVisibility(View.GONE);
        resetPanelAnimation();
    }

    /**
     * Shows the panel, then plays the opening slide from 70 pixels below panelDButton's y up
     * to it over 300 ms; every opening branch calls this last, after choosing which container is
     * visible.
     */
    void resetPanelAnimation() {
        bottomPanel.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f,
                0.0f,
                panelDButton.getY() + 70.0f,
                panelDButton.getY());
        translateAnimation.setDuration(300L);
        translateAnimation.setFillAfter(true);
        bottomPanel.startAnimation(translateAnimation);
    }

    /**
     * Opens panel D by rebuilding the sticker adapter and showing horizontalList inside
     * listContainer; when already open it slides the panel out instead.
     */
    void togglePanelD() {
        if (panelDOpen) {
            panelDOpen = false;
            bottomPanel.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    panelDButton.getY(),
                    panelDButton.getY() + ((float) bottomPanel.getHeight()));
            translateAnimation.setDuration(300L);
            translateAnimation.setFillAfter(true);
            bottomPanel.startAnimation(translateAnimation);
            return;
        }
        panelAOpen = false;
        panelDOpen = true;
        panelCOpen = false;
        panelBOpen = false;
        // Rebuilding the adapter on each opening empties both lists again.
        setupStickerAdapter();
        horizontalList.setVisibility(View.VISIBLE);
        panelBContainer.setVisibility(View.GONE);
        panelAContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        resetPanelAnimation();
    }

    /**
     * Slides the bottom panel out, then builds a new full-screen text dialog with a font grid, a
     * color grid, keyboard, font and color toggles, an alignment button and a done button. Font,
     * color and gravity changes go both to the input box and to a local TextView; the done button
     * gets the dialog's preview TextView through TextDialogOpenListener.
     */
    protected void openTextDialog() {
        panelAOpen = false;
        panelDOpen = false;
        panelCOpen = false;
        panelBOpen = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f,
                0.0f,
                panelDButton.getY(),
                panelDButton.getY() + ((float) bottomPanel.getHeight()));
        translateAnimation.setDuration(300L);
        translateAnimation.setFillAfter(true);
        bottomPanel.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                horizontalList.setVisibility(View.GONE);
                listContainer.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        panelBContainer.setVisibility(View.GONE);
        panelAContainer.setVisibility(View.GONE);
        // A new Dialog is built on each call; the earlier instance is only replaced in the field,
        // not dismissed here.
        textDialog = new Dialog(this);
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView or the
        // dialog throws.
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(LayoutIds.textDialog);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 2 is SHOW_FORCED, so the keyboard opens together with the dialog.
        inputMethodManager.toggleSoftInput(2, 0);
        // Created here and not added to the dialog's layout; it only mirrors the chosen typeface,
        // color and gravity.
        final TextView textView = new TextView(this);
        textEditText = (EditText) textDialog.findViewById(ViewIds.textEditText);
        textEditText.requestFocus();
        fontPanel = (LinearLayout) textDialog.findViewById(ViewIds.fontPanel);
        fontPanel.setVisibility(View.GONE);
        fontGrid = (GridView) textDialog.findViewById(ViewIds.fontGrid);
        fontGrid.setAdapter(new FontListAdapter(this, fontFileNames));
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The grid position indexes fontFileNames, and the asset lookup uses that exact
                // name, including the upper-case .TTF extensions; a missing asset makes
                // createFromAsset throw.
                selectedTypeface = Typeface.createFromAsset(
                        getAssets(),
                        fontFileNames[i]);
                textEditText.setTypeface(selectedTypeface);
                textView.setTypeface(selectedTypeface);
            }
        });
        colorPanel = (LinearLayout) textDialog.findViewById(ViewIds.colorPanel);
        colorPanel.setVisibility(View.GONE);
        colorGrid = (GridView) textDialog.findViewById(ViewIds.colorGrid);
        // Built on each dialog opening; positions in colorGrid match positions in this list.
        final ArrayList colorList = buildColorList();
        colorGrid.setAdapter(new ArrayAdapter<Integer>(
                getApplicationContext(),
                android.R.layout.simple_list_item_1,
                colorList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock list row is a TextView; its text is blanked and its background set to
                // the color, so each cell is a plain swatch of gridItemSize by gridItemSize
                // pixels.
                TextView textView2 = (TextView) super.getView(position, convertView, parent);
                textView2.setBackgroundColor(((Integer) colorList.get(position))
                                                     .intValue());
                textView2.setText("");
                textView2.setLayoutParams(
                        new AbsListView.LayoutParams(
                                -1,
                                -1));
                // Installing AbsListView params first lets this cast succeed for new and recycled
                // rows alike.
                AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) textView2.getLayoutParams();
                layoutParams.width = gridItemSize;
                layoutParams.height = gridItemSize;
                textView2.setLayoutParams(layoutParams);
                textView2.requestLayout();
                return textView2;
            }
        });
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Reads the color from the adapter by position, so it always matches the swatch
                // that was tapped.
                selectedTextColor = ((Integer) adapterView.getItemAtPosition(i))
                        .intValue();
                textEditText.setTextColor(selectedTextColor);
                textView.setTextColor(selectedTextColor);
            }
        });
        keyboardButton = (ImageView) textDialog.findViewById(ViewIds.keyboardButton);
        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(textEditText, 2);
                // Each of the three toggle buttons shows one input aid (keyboard, fonts or colors)
                // and hides the other two.
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
            }
        });
        fontPanelButton = (ImageView) textDialog.findViewById(ViewIds.fontPanelButton);
        fontPanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
            }
        });
        colorPanelButton = (ImageView) textDialog.findViewById(ViewIds.colorPanelButton);
        colorPanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
                colorPanel.setVisibility(View.VISIBLE);
                fontPanel.setVisibility(View.GONE);
            }
        });
        alignButton = (ImageView) textDialog.findViewById(ViewIds.alignButton);
        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 依次切换：右对齐 -> 左对齐 -> 居中
                if (alignmentMode == 0) {
                    alignmentMode = 1;
                    alignButton.setImageDrawable(getResources().getDrawable(DrawableIds.alignRight));
                    textEditText.setGravity(Gravity.RIGHT);
                    textView.setGravity(Gravity.RIGHT);
                } else if (alignmentMode == 1) {
                    alignButton.setImageDrawable(getResources().getDrawable(DrawableIds.alignLeft));
                    textEditText.setGravity(Gravity.LEFT);
                    textView.setGravity(Gravity.LEFT);
                    alignmentMode = 2;
                } else if (alignmentMode == 2) {
                    alignmentMode = 0;
                    alignButton.setImageDrawable(getResources().getDrawable(DrawableIds.alignCenter));
                    textEditText.setGravity(Gravity.CENTER);
                    textView.setGravity(Gravity.CENTER);
                }
            }
        });
        textDoneButton = (ImageView) textDialog.findViewById(ViewIds.textDoneButton);
        TextView textView2 = (TextView) textDialog.findViewById(ViewIds.textPreview);
        // Drawing cache is enabled so TextConfirmListener can copy the preview's rendering through
        // getDrawingCache.
        textView2.setDrawingCacheEnabled(true);
        // TextDialogOpenListener does not confirm on the first tap; it installs a
        // TextConfirmListener on textDoneButton, so the text is added on the next tap.
        textDoneButton.setOnClickListener(new TextDialogOpenListener(this, textView2));
        textDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Acts only on an uncanceled release of the back key (KEYCODE_BACK, ACTION_UP);
                // other keys pass through.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP || keyEvent.isCanceled()) {
                    return false;
                }
                textDialog.cancel();
                // Back in the text dialog closes the whole editor through finish(), not just the
                // dialog.
                finish();
                return true;
            }
        });
        // The window size is set after show(), copying the current attributes and changing only
        // width and height to MATCH_PARENT (-1).
        textDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = textDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -1;
        window.setAttributes(layoutParams);
    }

    /**
     * Returns the smallest sub-bitmap holding every pixel with non-zero alpha, bounds inclusive,
     * or null if every pixel is fully transparent. Example: visible pixels spanning x 5 to 14 and
     * y 3 to 7 give a 10 by 5 bitmap taken at (5, 3).
     */
    Bitmap cropTransparentBorder(Bitmap bitmap) {
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        // right and bottom start at -1 and left and top at the full size, so any visible pixel
        // moves all four, and the final check catches the all-transparent case.
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        if (right >= left && bottom >= top) {
            return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
        }
        return null;
    }

    /**
     * Opens listContainer with the horizontal list hidden; closing slides the panel out and then
     * sets both the panel and the list container GONE.
     */
    void togglePanelC() {
        if (panelCOpen) {
            panelCOpen = false;
            bottomPanel.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    panelDButton.getY(),
                    panelDButton.getY() + ((float) bottomPanel.getHeight()));
            translateAnimation.setDuration(300L);
            translateAnimation.setFillAfter(true);
            bottomPanel.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomPanel.setVisibility(View.GONE);
                    listContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            return;
        }
        panelAOpen = false;
        panelCOpen = true;
        panelBOpen = false;
        panelDOpen = false;
        horizontalList.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        panelBContainer.setVisibility(View.GONE);
        panelAContainer.setVisibility(View.GONE);
        resetPanelAnimation();
    }

    /**
     * Slides the bottom panel out, then opens a translucent dialog with a grid of 30 stickers;
     * picking one adds it to the canvas through addStickerView and closes the dialog. Tapping
     * outside or the close image dismisses it without adding anything.
     */
    public void openStickerDialog() {
        panelAOpen = false;
        panelDOpen = false;
        panelCOpen = false;
        panelBOpen = false;
        bottomPanel.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f,
                0.0f,
                panelDButton.getY(),
                panelDButton.getY() + ((float) bottomPanel.getHeight()));
        translateAnimation.setDuration(300L);
        translateAnimation.setFillAfter(true);
        bottomPanel.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                bottomPanel.setVisibility(View.GONE);
                horizontalList.setVisibility(View.GONE);
                listContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        panelBContainer.setVisibility(View.GONE);
        panelAContainer.setVisibility(View.GONE);
        // Theme_Translucent lets the editor show through around the dialog content.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.stickerDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(ViewIds.stickerDialogClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView imageView = (ImageView) dialog.findViewById(ViewIds.firstStickerTab);
        ImageView imageView2 = (ImageView) dialog.findViewById(ViewIds.secondStickerTab);
        ImageView imageView3 = (ImageView) dialog.findViewById(ViewIds.thirdStickerTab);
        ImageView imageView4 = (ImageView) dialog.findViewById(ViewIds.fourthStickerTab);
        ImageView imageView5 = (ImageView) dialog.findViewById(ViewIds.fifthStickerTab);
        ImageView imageView6 = (ImageView) dialog.findViewById(ViewIds.sixthStickerTab);
        // A new list on each opening, filled right after, so repeated openings do not pile up
        // duplicate entries.
        stickerIds = new ArrayList<Integer>();
        GridView gridView = (GridView) dialog.findViewById(ViewIds.stickerGrid);
        fillStickerList();
        stickerGridAdapter = new PhotoListAdapter(getApplicationContext(), stickerIds);
        gridView.setAdapter(stickerGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes stickerIds directly, matching the order fillStickerList used.
                addStickerView(stickerIds.get(i));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && intent != null) {
            Picasso.get().load(intent.getData())
                    .into(editTargetView);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the selected paths held by SpotFace_CollageListActivity after leaving, as
        // closeButton does.
        super.onBackPressed();
        SpotFace_CollageListActivity.selectedPaths = null;
    }

    /**
     * Dispatches every click on this screen by view id: close and done end the activity, canvas
     * taps drop the sticker selection, panel buttons toggle panels, filter buttons apply
     * ImageFilters to editTargetView, and rotate and flip step the view's transform.
     * imageStickerMode is cleared first on every click.
     */
    @Override
    public void onClick(View view) {
        this.imageStickerMode = false;
        int id = view.getId();
        if (id == ViewIds.closeButton) {
            // Leaves without setResult, so the caller sees the default result and nothing is
            // saved.
            SpotFace_CollageListActivity.selectedPaths = null;
            finish();
            return;
        }
        if (id == ViewIds.doneButton) {
            // Edit mode is turned off on both selected stickers before capture, so the saved
            // canvas shows them as they look when not selected.
            TextStickerView textStickerView = this.currentTextView;
            if (textStickerView != null) {
                textStickerView.setInEdit(false);
            }
            StickerView stickerView = this.currentStickerView;
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
            // Capture, trim and save all run on the main thread before finish;
            // Spotface_ImageEditingActivity then gets the saved path and the edited flag through
            // its static fields. A failed write keeps the editor open.
            if (!saveBitmapToFile(captureCanvasBitmap())) return;
            Spotface_ImageEditingActivity.imageEdited = true;
            Spotface_ImageEditingActivity.imagePath = savedImagePath;
            setResult(-1);
            finish();
            return;
        }
        if (id == ViewIds.canvasLayout) {
            TextStickerView textStickerView = this.currentTextView;
            if (textStickerView != null) {
                textStickerView.setInEdit(false);
            }
            StickerView stickerView = this.currentStickerView;
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
            return;
        }
        if (id == ViewIds.panelDButton) {
            togglePanelD();
            return;
        }
        if (id == ViewIds.textDialogButton) {
            openTextDialog();
            return;
        }
        if (id == ViewIds.stickerButton) {
            openStickerDialog();
            return;
        }
        // Each filter branch hands editTargetView to the same ImageFilters method that styled that
        // button in bindEditButtons.
        if (id == ViewIds.noEffectButton) {
            ImageFilters.applyNoEffect(editTargetView);
            return;
        }
        if (id == ViewIds.grayscaleButton) {
            ImageFilters.applyGrayscale(editTargetView);
            return;
        }
        if (id == ViewIds.highContrastButton) {
            ImageFilters.applyHighContrast(editTargetView);
            return;
        }
        if (id == ViewIds.crossProcessButton) {
            ImageFilters.applyCrossProcess(editTargetView);
            return;
        }
        if (id == ViewIds.brightenContrastButton) {
            ImageFilters.applyBrightenContrast(editTargetView);
            return;
        }
        if (id == ViewIds.contrastButton) {
            ImageFilters.applyContrast(editTargetView);
            return;
        }
        if (id == ViewIds.doubleExposureButton) {
            ImageFilters.applyDoubleExposure(editTargetView);
            return;
        }
        if (id == ViewIds.brightenOffsetsButton) {
            ImageFilters.applyBrightenWithOffsets(editTargetView);
            return;
        }
        if (id == ViewIds.negativeButton) {
            ImageFilters.applyNegative(editTargetView);
            return;
        }
        if (id == ViewIds.shiftButton) {
            ImageFilters.applyShift(editTargetView);
            return;
        }
        if (id == ViewIds.warmToneButton) {
            ImageFilters.applyWarmTone(editTargetView);
            return;
        }
        if (id == ViewIds.invertedGrayscaleButton) {
            ImageFilters.applyInvertedGrayscale(editTargetView);
            return;
        }
        if (id == ViewIds.brightenButton) {
            ImageFilters.applyBrighten(editTargetView);
            return;
        }
        if (id == ViewIds.blackoutButton) {
            ImageFilters.applyBlackout(editTargetView);
            return;
        }
        if (id == ViewIds.warmBoostButton) {
            ImageFilters.applyWarmBoost(editTargetView);
            return;
        }
        if (id == ViewIds.coolBoostButton) {
            ImageFilters.applyCoolBoost(editTargetView);
            return;
        }
        if (id == ViewIds.fadeWarmButton) {
            ImageFilters.applyFadeWarm(editTargetView);
            return;
        }
        if (id == ViewIds.strongContrastButton) {
            ImageFilters.applyHighContrast(editTargetView);
            return;
        }
        if (id == ViewIds.coolFadeButton) {
            ImageFilters.applyCoolFade(editTargetView);
            return;
        }
        if (id == ViewIds.hueShiftButton) {
            ImageFilters.applyHueShift(editTargetView);
            return;
        }
        if (id == ViewIds.warmTintButton) {
            ImageFilters.applyWarmTint(editTargetView);
            return;
        }
        if (id == ViewIds.coolTintButton) {
            ImageFilters.applyCoolTint(editTargetView);
            return;
        }
        if (id == ViewIds.deepContrastButton) {
            ImageFilters.applyDeepContrast(editTargetView);
            return;
        }
        if (id == ViewIds.pickPhotoButton) {
            // Below API 23 no runtime permission is needed, so the picker opens directly.
            if (Build.VERSION.SDK_INT < 23) {
                pickImageFromGallery();
                return;
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                pickImageFromGallery();
                return;
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                // A missing permission is requested with code 2, which differs from
                // pickImageRequestCode, and the picker is not opened in this branch.
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
            }
            return;
        }
        if (id == ViewIds.panelAButton) {
            togglePanelA();
            return;
        }
        if (id == ViewIds.panelBButton) {
            togglePanelB();
            return;
        }
        if (id == ViewIds.panelCButton) {
            togglePanelC();
            return;
        }
        if (id == ViewIds.rotateButton) {
            // Rotate and flip both close the panel A and B containers before transforming the
            // image.
            panelBContainer.setVisibility(View.GONE);
            panelAContainer.setVisibility(View.GONE);
            // rotationIndex 1 to 4 selects the next absolute rotation of 90, 180, 270, then 360
            // degrees, which looks the same as 0; a fifth tap starts again at 90.
            int i = this.rotationIndex;
            if (i == 1) {
                editTargetView.setRotation(90.0f);
                this.rotationIndex = 2;
                return;
            }
            if (i == 2) {
                editTargetView.setRotation(180.0f);
                this.rotationIndex = 3;
                return;
            }
            if (i == 3) {
                editTargetView.setRotation(270.0f);
                this.rotationIndex = 4;
                return;
            }
            if (i == 4) {
                editTargetView.setRotation(360.0f);
                this.rotationIndex = 1;
            }
            return;
        }
        if (id == ViewIds.flipButton) {
            panelBContainer.setVisibility(View.GONE);
            panelAContainer.setVisibility(View.GONE);
            // Mirroring is a 180 degree turn about the vertical axis; the next tap sets 360, which
            // shows the image unmirrored again.
            if (flipHorizontal) {
                editTargetView.setRotationY(180.0f);
                flipHorizontal = false;
                return;
            }
            editTargetView.setRotationY(360.0f);
            flipHorizontal = true;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.statusColor = getResources().getColor(AppColors.statusColor);
        setContentView(LayoutIds.photoEditActivity);
        // stickerViews must exist before any sticker is added; bindViews does not use it, so
        // creating it before or after that call both work.
        this.stickerViews = new ArrayList<View>();
        bindViews();
        // The save folder is created as the screen opens, before done can be pressed.
        createSaveFolder();
    }
}
