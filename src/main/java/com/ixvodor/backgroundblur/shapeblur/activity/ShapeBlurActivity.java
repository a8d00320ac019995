/*
 * Runs one image-editing screen that blurs a photo and lets a shape-shaped region of it be
 * composed and saved. An image arrives through Glide, from the bundled default or from the gallery
 * picker, into one shared target. The target stores the sharp and blurred bitmaps in static fields
 * that TouchImageView, renderOutput and BlurTask all read. Releasing the seek bar re-blurs on a
 * background task and swaps the paint shader. The save button renders the composite with
 * renderOutput, writes it as a JPEG, animates a progress dialog, then hands the file to the media
 * scanner and ShareActivity.
 */
package com.ixvodor.backgroundblur.shapeblur.activity;

import app.res.AltDrawableIds;
import app.res.AppColors;
import app.res.DimensionIds;
import app.res.LayoutIds;
import app.res.MediaScannerClient;
import app.res.StringIds;
import app.res.ViewIds;
import decoration.GridSpacingDecoration;
import adapter.ShapeAdapter;
import adapter.ThumbnailAdapter;
import util.FileUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvodor.backgroundblur.ShareActivity;
import com.ixvodor.backgroundblur.ToolsMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

public class ShapeBlurActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static so the Glide target, renderOutput and BlurTask can all reach the view and the bitmaps
     * without an activity reference; each newly created activity overwrites them in onCreate or on
     * image load.
     */
    public static TouchImageView imageView;
    public static RecyclerView shapeList;
    public static int screenHeight;
    public static int screenWidth;
    public static int selectedIndex;
    public static ShapeAdapter shapeAdapter;
    /**
     * Mutable ARGB_8888 copy of the loaded image; every later blur starts from this, never from a
     * previous blur.
     */
    public static Bitmap originalBitmap;
    /**
     * Latest blur of originalBitmap: radius 25 on load, then the seek bar radius after each
     * BlurTask.
     */
    public static Bitmap blurredBitmap;
    public static int imageHeight;
    public static int imageWidth;
    public static RecyclerView thumbList;
    /**
     * Filled in initResourceTables with IDs from DimensionIds, then reversed, so index 0 ends up
     * holding the ID assigned second.
     */
    public static int[] colorPair = new int[2];
    public static int[] colorPairAlt = new int[2];
    /**
     * Each group has two rows: row 0 holds 9 IDs and row 1 holds 16, all stored in reverse of the
     * order they are assigned.
     */
    public static int[][] resourceGroupA = new int[2][];
    public static int[][] resourceGroupB = new int[2][];
    public static int[][] resourceGroupC = new int[2][];
    public static LinearLayoutManager shapeLayoutManager;
    /**
     * Static because renderOutput is static and reads the check box state while composing the
     * saved image.
     */
    static SeekBar blurSeekBar;
    static CheckBox invertCheckBox;
    LinearLayout seekPanel;
    RelativeLayout saveButton;
    ImageView backButton;
    TextView progressText;
    ThumbnailAdapter thumbAdapter;
    LinearLayout loadingLayout;
    Dialog saveDialog;
    ProgressBar saveProgress;
    TextView percentText;
    ImageView dialogClose;
    TextView messageText;
    /**
     * Public Documents directory plus the folderName string; created in onCreate if absent, and
     * each saved JPEG goes directly inside it.
     */
    String saveFolder;
    String savedPath;
    File tempFile;
    Uri tempUri;
    /**
     * Stays 1.0 unless the loaded image's shorter side is under 1024 pixels.
     */
    float scale;
    int progressCount;
    private int initialCode;
    /**
     * Request code for the gallery pick; onActivityResult only handles results that carry this
     * value.
     */
    private int pickRequestCode;

    /**
     * Shared Glide target for both the default image and a picked image, so either source resets
     * the editor the same way.
     */
    private CustomTarget<Bitmap> bitmapTarget;

    /**
     * The field initializers run here, before onCreate, so bitmapTarget exists by the time
     * loadDefaultImage or handlePickedImage hands it to Glide.
     */
    public ShapeBlurActivity()
    {
        tempUri = Uri.fromFile(tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg"));
        scale = 1.0F;
        progressCount = 0;
        initialCode = 0;
        pickRequestCode = 1;
        bitmapTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                // Moves the shape center to a point far outside any image, so no earlier shape
                // position carries over to the new picture.
                ShapeBlurActivity.imageView.position = new PointF(-5000.0f, -5000.0f);
                ShapeBlurActivity.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                ShapeBlurActivity.imageWidth = bitmap.getWidth();
                ShapeBlurActivity.imageHeight = bitmap.getHeight();
                // Example: a 768x1200 image has min 768, so scale becomes 768 / 1024 = 0.75; at
                // 1024 or larger the branch is skipped and scale keeps its current value.
                final int min = Math.min(ShapeBlurActivity.imageWidth, ShapeBlurActivity.imageHeight);
                if (min < 1024) {
                    ShapeBlurActivity.this.scale = min / 1024.0f;
                }
                // Radius 25 matches the seek bar's starting value, since progress 24 plus one
                // gives 25.
                ShapeBlurActivity.blurredBitmap = blurBitmap(ShapeBlurActivity.this.getApplicationContext(), ShapeBlurActivity.originalBitmap, 25);
                ShapeBlurActivity.imageView.setImageBitmap(ShapeBlurActivity.blurredBitmap);
                // Fresh all-transparent ALPHA_8 mask sized to the image; it is cleared before the
                // view's bitmaps are rebuilt, so stale shape pixels are not carried over.
                ShapeBlurActivity.imageView.maskBitmap = Bitmap.createBitmap(ShapeBlurActivity.imageWidth, ShapeBlurActivity.imageHeight, Bitmap.Config.ALPHA_8);
                ShapeBlurActivity.imageView.dirty = false;
                ShapeBlurActivity.shapeAdapter.notifyDataSetChanged();
                ShapeBlurActivity.imageView.initBitmaps();
                // Resets the tracked pointer and redraws so the new image shows at once.
                ShapeBlurActivity.imageView.lastTouch = null;
                ShapeBlurActivity.imageView.invalidate();
            }

            @Override
            public void onLoadCleared(final Drawable drawable) {
            }
        };
    }

    // Software stack blur, used where RenderScript blur is not available.
    public static Bitmap stackBlur(Bitmap copy, final int radius) {
        // Works on a mutable copy with the same config, because setPixels at the end needs a
        // mutable bitmap.
        copy = copy.copy(copy.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        final int width = copy.getWidth();
        final int height = copy.getHeight();
        final int size = width * height;
        final int[] pixels = new int[size];
        Log.e("pix", width + " " + height + " " + size);
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        final int maxX = width - 1;
        final int maxY = height - 1;
        // div is the window width: r=2 gives div=5 and weights 1,2,3,2,1.
        final int div = radius + radius + 1;
        final int[] reds = new int[size];
        final int[] greens = new int[size];
        final int[] blues = new int[size];
        // Caches, per column in the horizontal pass and per row in the vertical pass, the clamped
        // index of the pixel entering the window; computed on the first row or column only and
        // reused afterwards.
        final int[] offsets = new int[Math.max(width, height)];
        // halfDiv equals radius+1, so divSquare is (r+1)², the total weight. For r=2 that is 9,
        // and the table has 9*256=2304 entries, enough for a weighted sum of up to 255*9=2295.
        final int halfDiv = div + 1 >> 1;
        final int divSquare = halfDiv * halfDiv;
        final int tableSize = divSquare * 256;
        final int[] lookup = new int[tableSize];
        // Precomputed division: lookup[sum] equals sum / divSquare, so a full-white window with
        // sum 2295 maps back to 255.
        for (int i = 0; i < tableSize; i++) {
            lookup[i] = i / divSquare;
        }
        // Circular buffer of the 2r+1 RGB triples currently inside the window.
        final int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        final int radiusPlusOne = radius + 1;
        int index = 0;
        int rowStart = 0;
        // Horizontal pass
        for (int y = 0; y < height; y++) {
            // Per row: sum holds the weighted total, outSum the plain total of the centre and the
            // left half, and inSum the right half. Sliding one pixel right lowers each left-side
            // weight by one (subtract outSum) and raises each right-side weight by one (add
            // inSum).
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Clamps the window index to 0..maxX, so for x=0 with r=2 the two left slots
                // repeat the first pixel; index equals rowStart here because no pixel of this row
                // has been written yet.
                final int pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index];
                final int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xFF0000) >> 16;
                entry[1] = (pixel & 0xFF00) >> 8;
                entry[2] = pixel & 0xFF;
                // Weight is 1 at the ends of the window and r+1 at its centre.
                final int weight = radiusPlusOne - Math.abs(i);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                // The centre pixel (i=0) counts with the left half, matching the sliding step,
                // which moves the new centre from inSum to outSum.
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                }
                else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // stackPointer marks the buffer slot of the current centre pixel.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[index] = lookup[redSum];
                greens[index] = lookup[greenSum];
                blues[index] = lookup[blueSum];
                // Order matters: the old weights are removed first, then the leftmost slot
                // (pointer-r, modulo div) is dropped and overwritten by the pixel entering at
                // x+r+1.
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Entering column x+r+1 clamped to maxX; on a 10-pixel row with r=2, x=8 gives 11,
                // clamped to 9.
                if (y == 0) {
                    offsets[x] = Math.min(x + radius + 1, maxX);
                }
                final int pixel = pixels[offsets[x] + rowStart];
                entry[0] = (pixel & 0xFF0000) >> 16;
                entry[1] = (pixel & 0xFF00) >> 8;
                entry[2] = pixel & 0xFF;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                // The new pixel joins inSum before inSum is added, so it enters with weight 1.
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                // Advancing the pointer makes the next pixel the centre; its values move from the
                // incoming half to the outgoing half.
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                index++;
            }
            rowStart += width;
        }
        // Vertical pass
        for (int x = 0; x < width; x++) {
            // Same sliding scheme down each column, reading the horizontal results and writing RGB
            // into pixels while keeping the original alpha bits.
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // rowOffset starts r rows above the top; Math.max clamps it to row 0, so rows above
            // the image repeat the first row.
            int rowOffset = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                final int source = Math.max(0, rowOffset) + x;
                final int[] entry = stack[i + radius];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                final int weight = radiusPlusOne - Math.abs(i);
                redSum += reds[source] * weight;
                greenSum += greens[source] * weight;
                blueSum += blues[source] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                }
                else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // Only advances while i is below maxY, so on images shorter than the window the
                // offset stops at the last row.
                if (i < maxY) {
                    rowOffset += width;
                }
            }
            int stackPointer = radius;
            int target = x;
            // target walks down column x in steps of width; each write keeps the existing alpha
            // byte and replaces RGB with the table-divided sums.
            for (int y = 0; y < height; y++) {
                // Keep alpha, replace the color channels
                pixels[target] = pixels[target] & ~0xFFFFFF | lookup[redSum] << 16 | lookup[greenSum] << 8 | lookup[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (x == 0) {
                    // Entering row y+r+1, clamped to the last row and stored premultiplied by
                    // width so it can be added to x directly.
                    offsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                final int source = offsets[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                target += width;
            }
        }
        Log.e("pix", width + " " + height + " " + size);
        // Writes the finished pixels back into the copy, not into the caller's bitmap.
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }

    /**
     * Composes the image to save at full bitmap resolution. It copies the displayed base (blurred
     * or sharp), draws the shape into a fresh mask mapped from view to bitmap coordinates, then
     * paints the mask onto the base using the view's paint and its current shader. When the check
     * box is checked, it also draws the view's rotated overlay at the same position.
     */
    static Bitmap renderOutput(final Context context) {
        final Bitmap bitmap = imageView.useBlurred ? ShapeBlurActivity.blurredBitmap : ShapeBlurActivity.originalBitmap;
        final Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(bitmap2);
        // Replaces the view's mask with a new transparent one the size of the full image, so only
        // the shape drawn below ends up in it.
        imageView.maskBitmap = Bitmap.createBitmap(ShapeBlurActivity.imageWidth, ShapeBlurActivity.imageHeight, Bitmap.Config.ALPHA_8);
        final Canvas canvas2 = new Canvas(imageView.maskBitmap);
        final Matrix matrix = new Matrix();
        // Ratio between bitmap pixels and view pixels along the longer side
        float longSide;
        int viewSize;
        // The ratio is taken along the longer image side: width against screen width for
        // landscape, height against the view's height otherwise. Example: a 3000x2000 image on a
        // 1080-pixel-wide screen gives ratio 3000/1080 ≈ 2.78.
        if (ShapeBlurActivity.imageWidth > ShapeBlurActivity.imageHeight) {
            longSide = ShapeBlurActivity.imageWidth;
            viewSize = ShapeBlurActivity.screenWidth;
        }
        else {
            longSide = ShapeBlurActivity.imageHeight;
            viewSize = imageView.getHeight();
        }
        final float ratio = longSide / viewSize;
        // Scales the shape from view pixels up to image pixels.
        matrix.setScale(ratio, ratio);
        // Rotates by the view's rotation angle about the point (imageWidth*ratio/2,
        // imageWidth*ratio/2) of the scaled shape.
        matrix.postRotate(imageView.rotationAngle, imageView.imageWidth * ratio / 2.0f, imageView.imageWidth * ratio / 2.0f);
        // Maps the shape center from view coordinates into image space by removing the view matrix
        // translation (values 2 and 5) and dividing by its scale (values 0 and 4). It then shifts
        // by half the scaled shape size, so the shape is centered on that point.
        matrix.postTranslate((imageView.position.x - imageView.matrixValues[2]) / imageView.matrixValues[0] - imageView.imageWidth * ratio / 2.0f, (imageView.position.y - imageView.matrixValues[5]) / imageView.matrixValues[4] - imageView.imageWidth * ratio / 2.0f);
        canvas2.drawBitmap(imageView.scaledShape, matrix, null);
        // The paint carries the shader chosen in BlurTask, so the mask's opaque area is filled
        // from that shader's bitmap rather than drawn as a flat alpha.
        canvas.drawBitmap(imageView.maskBitmap, 0.0f, 0.0f, imageView.paint);
        if (ShapeBlurActivity.invertCheckBox.isChecked()) {
            // The overlay is rendered at the scaled shape size and placed with the same top-left
            // offset as the mask, without the rotation matrix.
            imageView.rotatedBitmap = imageView.renderRotatedBitmap(imageView.getResources(), imageView.drawableId, (int)(imageView.imageWidth * ratio));
            final Matrix matrix2 = new Matrix();
            matrix2.postTranslate((imageView.position.x - imageView.matrixValues[2]) / imageView.matrixValues[0] - imageView.imageWidth * ratio / 2.0f, (imageView.position.y - imageView.matrixValues[5]) / imageView.matrixValues[4] - imageView.imageWidth * ratio / 2.0f);
            canvas.drawBitmap(imageView.rotatedBitmap, matrix2, null);
        }
        return bitmap2;
    }

    /**
     * Blurs with the RenderScript Gaussian intrinsic, using input and output allocations over two
     * bitmaps created from the source. On API levels below 17 it falls back to stackBlur. The
     * radius comes from callers as 25 on load, or 1 to 25 from the seek bar.
     */
    public static Bitmap blurBitmap(final Context context, final Bitmap bitmap, final int radius) {
        final Bitmap bitmap2 = Bitmap.createBitmap(bitmap);
        final Bitmap bitmap3 = Bitmap.createBitmap(bitmap2);
        if (Build.VERSION.SDK_INT < 17) {
            return stackBlur(bitmap, radius);
        }
        final RenderScript create = RenderScript.create(context);
        // U8_4 is the element type for four 8-bit channels, matching the ARGB_8888 copies used as
        // input.
        final ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
        final Allocation fromBitmap = Allocation.createFromBitmap(create, bitmap2);
        final Allocation fromBitmap2 = Allocation.createFromBitmap(create, bitmap3);
        create2.setRadius((float)radius);
        create2.setInput(fromBitmap);
        // Runs the blur from the input allocation into the output allocation; copyTo then moves
        // the result into bitmap3, which is returned.
        create2.forEach(fromBitmap2);
        fromBitmap2.copyTo(bitmap3);
        fromBitmap.destroy();
        fromBitmap2.destroy();
        create2.destroy();
        create.destroy();
        return bitmap3;
    }

    /**
     * A null intent means no pick result to load, so the screen is left for ToolsMainActivity
     * instead of staying without a chosen image.
     */
    private void handlePickedImage(final Intent intent) {
        if (intent != null) {
            // Loads asynchronously into the shared target, which resets the mask and blur once the
            // bitmap arrives.
            Glide.with(this).asBitmap().load(intent.getData()).into(this.bitmapTarget);
            ShapeBlurActivity.imageView.setVisibility(View.VISIBLE);
            return;
        }
        this.startActivity(new Intent(this, ToolsMainActivity.class));
        this.finish();
    }

    /**
     * Called in onCreate before setContentView, so the static tables are filled before the
     * adapters created later in onCreate.
     */
    private void initResourceTables() {
        final int[] colorPair = ShapeBlurActivity.colorPair;
        colorPair[0] = DimensionIds.dimension78;
        colorPair[1] = DimensionIds.dimension5;
        final int[] colorPairAlt = ShapeBlurActivity.colorPairAlt;
        colorPairAlt[0] = DimensionIds.dimension49;
        colorPairAlt[1] = DimensionIds.dimension39;
        final int[][] groupA = ShapeBlurActivity.resourceGroupA;
        // Rows are allocated here on every call, replacing any arrays left in the static tables by
        // an earlier activity.
        groupA[0] = new int[9];
        final int[][] groupB = ShapeBlurActivity.resourceGroupB;
        groupB[0] = new int[9];
        final int[][] groupC = ShapeBlurActivity.resourceGroupC;
        groupC[0] = new int[9];
        groupA[1] = new int[16];
        groupB[1] = new int[16];
        groupC[1] = new int[16];
        groupA[0][0] = DimensionIds.dimension51;
        groupA[0][1] = DimensionIds.dimension54;
        groupA[0][2] = DimensionIds.dimension57;
        groupA[0][3] = DimensionIds.dimension60;
        groupA[0][4] = DimensionIds.dimension63;
        groupA[0][5] = DimensionIds.dimension66;
        groupA[0][6] = DimensionIds.dimension69;
        groupA[0][7] = DimensionIds.dimension72;
        groupA[0][8] = DimensionIds.dimension75;
        groupA[1][0] = DimensionIds.dimension7;
        groupA[1][1] = DimensionIds.dimension23;
        groupA[1][2] = DimensionIds.dimension25;
        groupA[1][3] = DimensionIds.dimension27;
        groupA[1][4] = DimensionIds.dimension29;
        groupA[1][5] = DimensionIds.dimension31;
        groupA[1][6] = DimensionIds.dimension33;
        groupA[1][7] = DimensionIds.dimension35;
        groupA[1][8] = DimensionIds.dimension37;
        groupA[1][9] = DimensionIds.dimension9;
        groupA[1][10] = DimensionIds.dimension11;
        groupA[1][11] = DimensionIds.dimension13;
        groupA[1][12] = DimensionIds.dimension15;
        groupA[1][13] = DimensionIds.dimension17;
        groupA[1][14] = DimensionIds.dimension19;
        groupA[1][15] = DimensionIds.dimension21;
        groupB[0][0] = DimensionIds.dimension53;
        groupB[0][1] = DimensionIds.dimension106;
        groupB[0][2] = DimensionIds.dimension108;
        groupB[0][3] = DimensionIds.dimension86;
        groupB[0][4] = DimensionIds.dimension110;
        groupB[0][5] = DimensionIds.dimension112;
        groupB[0][6] = DimensionIds.dimension114;
        groupB[0][7] = DimensionIds.dimension118;
        groupB[0][8] = DimensionIds.dimension95;
        groupB[1][0] = DimensionIds.dimension59;
        groupB[1][1] = DimensionIds.dimension116;
        groupB[1][2] = DimensionIds.dimension104;
        groupB[1][3] = DimensionIds.dimension56;
        groupB[1][4] = DimensionIds.dimension68;
        groupB[1][5] = DimensionIds.dimension62;
        groupB[1][6] = DimensionIds.dimension65;
        groupB[1][7] = DimensionIds.dimension71;
        groupB[1][8] = DimensionIds.dimension77;
        groupB[1][9] = DimensionIds.dimension101;
        groupB[1][10] = DimensionIds.dimension74;
        groupB[1][11] = DimensionIds.dimension80;
        groupB[1][12] = DimensionIds.dimension83;
        groupB[1][13] = DimensionIds.dimension89;
        groupB[1][14] = DimensionIds.dimension98;
        groupB[1][15] = DimensionIds.dimension92;
        groupC[0][0] = AltDrawableIds.altDrawable1;
        groupC[0][1] = AltDrawableIds.altDrawable2;
        groupC[0][2] = AltDrawableIds.altDrawable3;
        groupC[0][3] = AltDrawableIds.altDrawable4;
        groupC[0][4] = AltDrawableIds.altDrawable5;
        groupC[0][5] = AltDrawableIds.altDrawable6;
        groupC[0][6] = AltDrawableIds.altDrawable7;
        groupC[0][7] = AltDrawableIds.altDrawable8;
        groupC[0][8] = AltDrawableIds.altDrawable9;
        groupC[1][0] = AltDrawableIds.altDrawable10;
        groupC[1][1] = AltDrawableIds.altDrawable11;
        groupC[1][2] = AltDrawableIds.altDrawable12;
        groupC[1][3] = AltDrawableIds.altDrawable13;
        groupC[1][4] = AltDrawableIds.altDrawable14;
        groupC[1][5] = AltDrawableIds.altDrawable15;
        groupC[1][6] = AltDrawableIds.altDrawable16;
        groupC[1][7] = AltDrawableIds.altDrawable17;
        groupC[1][8] = AltDrawableIds.altDrawable18;
        groupC[1][9] = AltDrawableIds.altDrawable19;
        groupC[1][10] = AltDrawableIds.altDrawable20;
        groupC[1][11] = AltDrawableIds.altDrawable21;
        groupC[1][12] = AltDrawableIds.altDrawable22;
        groupC[1][13] = AltDrawableIds.altDrawable23;
        groupC[1][14] = AltDrawableIds.altDrawable24;
        groupC[1][15] = AltDrawableIds.altDrawable25;
        // Every table is reversed in place after filling; for example, groupA[0][0] ends up
        // holding dimension75 and groupA[0][8] dimension51.
        this.reverseArray(groupA[0]);
        this.reverseArray(ShapeBlurActivity.resourceGroupA[1]);
        this.reverseArray(ShapeBlurActivity.resourceGroupB[0]);
        this.reverseArray(ShapeBlurActivity.resourceGroupC[0]);
        this.reverseArray(ShapeBlurActivity.resourceGroupB[1]);
        this.reverseArray(ShapeBlurActivity.resourceGroupC[1]);
        this.reverseArray(ShapeBlurActivity.colorPair);
        this.reverseArray(ShapeBlurActivity.colorPairAlt);
    }

    /**
     * Opens a gallery picker for images; its answer comes back through onActivityResult with
     * pickRequestCode (1).
     */
    public void pickImage() {
        final Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        this.startActivityForResult(intent, this.pickRequestCode);
    }

    /**
     * Shows a bundled resource right away through the same target, so the editor has an image
     * while the picker is open.
     */
    public void loadDefaultImage() {
        Glide.with(this).asBitmap().load(DimensionIds.dimension45).into(this.bitmapTarget);
    }

    /**
     * In-place reversal that swaps index i with length-1-i for the first half. With 9 items it
     * makes 4 swaps and leaves index 4 alone; an empty or one-item array is unchanged.
     */
    public void reverseArray(final int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            final int n = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = n;
        }
    }

    /**
     * Shows a blocking progress dialog, writes the composite JPEG synchronously on the calling
     * thread, then runs a 2-second timer. The timer only animates the progress bar; the file is
     * already written when it starts. When the timer finishes, it cleans up the temp folder and,
     * if the file exists, scans it and opens ShareActivity.
     */
    public void saveImage() {
        (this.saveDialog = new Dialog(this)).setContentView(LayoutIds.savingLayout);
        this.saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.saveDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog cannot be dismissed by the user, so it stays until onFinish closes it.
        this.saveDialog.setCanceledOnTouchOutside(false);
        this.saveDialog.setCancelable(false);
        this.saveProgress = (ProgressBar)this.saveDialog.findViewById(ViewIds.saveProgress);
        this.percentText = (TextView)this.saveDialog.findViewById(ViewIds.percentText);
        this.messageText = (TextView)this.saveDialog.findViewById(ViewIds.messageText);
        this.dialogClose = (ImageView)this.saveDialog.findViewById(ViewIds.dialogClose);
        this.messageText.setText("保存中...");
        this.saveProgress.getProgressDrawable().setColorFilter(this.getResources().getColor(AppColors.progressColor), PorterDuff.Mode.SRC_IN);
        this.saveDialog.show();
        // A millisecond timestamp names each file, so separate saves get separate JPEGs.
        this.savedPath = this.saveFolder + "/" + System.currentTimeMillis() + ".jpg";
        final File savedFile = new File(this.savedPath);
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
            final Bitmap renderOutput = renderOutput(this);
            // Quality 100 is the highest JPEG quality; renderOutput runs on this thread before the
            // timer starts.
            renderOutput.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            ShapeBlurActivity.imageView.destroyDrawingCache();
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        catch (Exception ex) {
            // A failed write is logged and its file removed; the timer still runs, and onFinish
            // checks that the file exists before reporting success and sharing it.
            ex.printStackTrace();
            savedFile.delete();
        }
        // Each tick adds 25, so the counter starts from 0 on every save.
        this.progressCount = 0;
        // Ticks every 500 ms over 2000 ms; onFinish then sets 100% regardless of how many ticks
        // ran.
        new CountDownTimer(2000L, 500L) {
            @Override
            public void onFinish() {
                Toast.makeText(ShapeBlurActivity.this, savedFile.exists() ? "保存成功 " : "错误!", Toast.LENGTH_SHORT).show();
                ShapeBlurActivity.this.percentText.setText("100%");
                ShapeBlurActivity.this.messageText.setText("Image Saved.");
                ShapeBlurActivity.this.saveProgress.setProgress(100);
                // Temp folder under external storage named by the tempFolder string; it is deleted
                // with its contents when present.
                final File tempFolder = new File(Environment.getExternalStorageDirectory().getPath() + ShapeBlurActivity.this.getResources().getString(StringIds.tempFolder));
                try {
                    if (tempFolder.exists()) {
                        FileUtils.deleteDirectory(tempFolder);
                    }
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (ShapeBlurActivity.this.saveDialog.isShowing()) {
                    ShapeBlurActivity.this.saveDialog.dismiss();
                }
                // Scanning and sharing happen only if the JPEG was actually written.
                if (savedFile.exists()) {
                    // The client is given its connection before connect is called.
                    final MediaScannerClient mediaScannerClient = new MediaScannerClient(ShapeBlurActivity.this.savedPath);
                    final MediaScannerConnection connection = new MediaScannerConnection(ShapeBlurActivity.this, mediaScannerClient);
                    mediaScannerClient.setConnection(connection);
                    connection.connect();
                    // Passes the saved path under the extra key "imageSaveLocation".
                    final Intent intent = new Intent(ShapeBlurActivity.this, ShareActivity.class);
                    intent.putExtra("imageSaveLocation", ShapeBlurActivity.this.savedPath);
                    Log.v(":::imagesavelo", "" + ShapeBlurActivity.this.savedPath);
                    ShapeBlurActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onTick(final long n) {
                final ShapeBlurActivity activity = ShapeBlurActivity.this;
                // With 500 ms ticks over 2 s, the shown value rises in steps of 25.
                activity.progressCount += 25;
                ShapeBlurActivity.this.percentText.setText(ShapeBlurActivity.this.progressCount + "%");
                ShapeBlurActivity.this.saveProgress.setProgress(ShapeBlurActivity.this.progressCount);
                Log.v(":::count", "" + ShapeBlurActivity.this.progressCount);
            }
        }.start();
        this.dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
            }
        });
    }

    /**
     * -1 is RESULT_OK; any other result, such as a cancelled pick, leaves for ToolsMainActivity
     * and finishes this screen.
     */
    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n2 != -1) {
            this.startActivity(new Intent(this, ToolsMainActivity.class));
            this.finish();
            return;
        }
        // Only the gallery pick's request code is handled; other OK results are ignored.
        if (n == this.pickRequestCode) {
            this.handlePickedImage(intent);
        }
    }

    /**
     * Back always asks first, through a dialog with two actions: one just dismisses it, the other
     * goes to ToolsMainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(LayoutIds.exitLayout);
        ((TextView) dialog.findViewById(ViewIds.exitCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(ViewIds.exitOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
                // Starts the tools screen explicitly instead of returning to whatever was below in
                // the back stack.
                ShapeBlurActivity.this.startActivity(new Intent(ShapeBlurActivity.this, ToolsMainActivity.class));
                ShapeBlurActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Only the save button is registered with this listener, so its ID is the only one checked.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == ViewIds.save) {
            this.saveImage();
        }
    }

    /**
     * Wires the screen in a set order: resource tables, layout, save folder, views and lists, then
     * the controls, and finally image loading. The default image is requested, then the picker
     * opens, and the picked result later replaces it through the same target.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.initResourceTables();
        this.setContentView(LayoutIds.activityLayout);
        // The folder string is appended directly to the Documents path; mkdir creates only the
        // last directory level.
        this.saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + this.getString(StringIds.folderName);
        Log.e("gfhgjlhklj", this.saveFolder);
        final File file = new File(this.saveFolder);
        if (!file.exists()) {
            file.mkdir();
        }
        ShapeBlurActivity.imageView = (TouchImageView)this.findViewById(ViewIds.shapeImage);
        this.saveButton = (RelativeLayout)this.findViewById(ViewIds.save);
        this.backButton = (ImageView)this.findViewById(ViewIds.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ShapeBlurActivity.this.onBackPressed();
            }
        });
        this.saveButton.setOnClickListener(this);
        this.loadingLayout = (LinearLayout)this.findViewById(ViewIds.loading);
        this.seekPanel = (LinearLayout)this.findViewById(ViewIds.seekPanel);
        this.progressText = (TextView)this.findViewById(ViewIds.progressText);
        // Screen width is stored for renderOutput, which uses it as the view size for landscape
        // images.
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        ShapeBlurActivity.screenWidth = displayMetrics.widthPixels;
        ShapeBlurActivity.screenHeight = displayMetrics.heightPixels;
        (ShapeBlurActivity.thumbList = (RecyclerView)this.findViewById(ViewIds.thumbList)).setHasFixedSize(true);
        (ShapeBlurActivity.shapeList = (RecyclerView)this.findViewById(ViewIds.shapeList)).setHasFixedSize(true);
        this.thumbAdapter = new ThumbnailAdapter(this, ShapeBlurActivity.thumbList);
        ShapeBlurActivity.shapeAdapter = new ShapeAdapter(this, ShapeBlurActivity.shapeList);
        // Two-column grid with 15-pixel spacing; true passes the decoration's third flag.
        ShapeBlurActivity.thumbList.setLayoutManager(new GridLayoutManager(this, 2));
        ShapeBlurActivity.thumbList.addItemDecoration(new GridSpacingDecoration(2, 15, true));
        ShapeBlurActivity.thumbList.setAdapter(this.thumbAdapter);
        (ShapeBlurActivity.shapeLayoutManager = new LinearLayoutManager(this.getApplicationContext(), 0, true)).setStackFromEnd(true);
        // The shape list uses a horizontal (0) layout manager with reverseLayout set, so items run
        // from the end side.
        ShapeBlurActivity.shapeList.setLayoutManager(ShapeBlurActivity.shapeLayoutManager);
        ShapeBlurActivity.shapeList.setAdapter(ShapeBlurActivity.shapeAdapter);
        (ShapeBlurActivity.invertCheckBox = (CheckBox)this.findViewById(ViewIds.invert)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Redraws so the view picks up the check box's new state.
                ShapeBlurActivity.imageView.invalidate();
            }
        });
        (ShapeBlurActivity.blurSeekBar = (SeekBar)this.findViewById(ViewIds.blurSeek)).setProgress(24);
        // setProgress(24) runs before setMax(24), while the default maximum is still larger, so
        // the bar starts at its new top; the range is 0 to 24.
        ShapeBlurActivity.blurSeekBar.setMax(24);
        ShapeBlurActivity.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                // Stores progress plus one, giving 1 to 25, the radius BlurTask passes to
                // blurBitmap; dragging only updates this value and the label.
                ShapeBlurActivity.imageView.rotationCount = n + 1;
                ShapeBlurActivity.this.progressText.setText("" + n);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // 0 is VISIBLE and 4 is INVISIBLE; the panel shows only while dragging.
                ShapeBlurActivity.this.seekPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                ShapeBlurActivity.this.seekPanel.setVisibility(View.INVISIBLE);
                // The blur is recomputed once, when the drag ends, instead of on every progress
                // change.
                new BlurTask().execute(new String[0]);
            }
        });
        // Both calls use bitmapTarget, so whichever load finishes last sets the image.
        this.loadDefaultImage();
        this.pickImage();
    }

    /**
     * Re-blurs originalBitmap off the UI thread with the seek bar radius, then updates the view's
     * shader and image on the UI thread. A loading layout covers the work from onPreExecute to
     * onPostExecute.
     */
    private class BlurTask extends AsyncTask<String, Integer, String>
    {
        @Override
        public String doInBackground(final String... array) {
            // Writes the static blurredBitmap from the worker thread; the UI reads it only after
            // onPostExecute runs.
            ShapeBlurActivity.blurredBitmap = blurBitmap(ShapeBlurActivity.this.getApplicationContext(), ShapeBlurActivity.originalBitmap, ShapeBlurActivity.imageView.rotationCount);
            return "this string is passed to onPostExecute";
        }

        @Override
        public void onPostExecute(final String s) {
            super.onPostExecute(s);
            // shaderB is rebuilt from the new blur with CLAMP edges, so pixels outside the bitmap
            // repeat its border.
            ShapeBlurActivity.imageView.shaderB = new BitmapShader(ShapeBlurActivity.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The paint shader is the opposite of the shown image: a blurred view paints the mask
            // with shaderA, and a sharp view paints it with the blurred shaderB.
            if (ShapeBlurActivity.imageView.useBlurred) {
                ShapeBlurActivity.imageView.paint.setShader(ShapeBlurActivity.imageView.shaderA);
                ShapeBlurActivity.imageView.setImageBitmap(ShapeBlurActivity.blurredBitmap);
            }
            else {
                ShapeBlurActivity.imageView.paint.setShader(ShapeBlurActivity.imageView.shaderB);
                ShapeBlurActivity.imageView.setImageBitmap(ShapeBlurActivity.originalBitmap);
            }
            ShapeBlurActivity.imageView.invalidate();
            // Hidden only after the view has been updated, so the loading layout stays up until
            // the new blur is in place.
            ShapeBlurActivity.this.loadingLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work starts; onPostExecute hides it again.
            ShapeBlurActivity.this.loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressUpdate(final Integer... array) {
            super.onProgressUpdate(array);
        }
    }
}
