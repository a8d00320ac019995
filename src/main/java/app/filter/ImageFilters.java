/*
 * Sets one fixed color transform on an ImageView per method: each wraps a color matrix in a
 * ColorMatrixColorFilter, sets it on the view and returns that same view. For every output channel
 * Android takes the row's dot product with (R, G, B, A), adds the fifth column as an offset and
 * clamps the result to 0..255. The view keeps only the last filter set, so effects replace each
 * other rather than stack, and applyNoEffect restores the source colors. All methods are static
 * and share no state; applyDesaturate alone gets its matrix from the private
 * createDesaturateMatrix helper instead of a literal array.
 */
package app.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Class for image filters applied as color matrices.
 */
public class ImageFilters {
    // Grayscale from luminance weights
    public static ImageView applyGrayscale(ImageView imageView) {
        // All three color rows hold the same weighted sum, so R, G and B each become 0.213R +
        // 0.715G + 0.072B; pure red (255, 0, 0) turns into about (54, 54, 54), and because the
        // weights add to 1.0, white stays at 255. Alpha passes through unchanged.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0});
        // setColorFilter replaces whatever filter the view already had, so a later effect discards
        // this one; a null imageView throws NullPointerException here, as in every method of this
        // class.
        imageView.setColorFilter(filter);
        // The object passed in is returned, so callers can chain or assign in one expression.
        return imageView;
    }

    /* Darkens the RGB channels by fixed offsets and takes alpha from luminance */
    public static ImageView applyWarmTone(ImageView imageView) {
        // Subtracts 60 from red and green and 90 from blue, so (100, 100, 100) becomes (40, 40,
        // 10), and any channel at or below its offset clamps to 0. The alpha row is luminance plus
        // 255, which is never below 255, so every pixel comes out fully opaque.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1, 0, 0, 0, -60f,
                0, 1, 0, 0, -60f,
                0, 0, 1, 0, -90f,
                0.213f, 0.715f, 0.072f, 0, 255});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Darkens the RGB channels and takes alpha from inverted luminance */
    public static ImageView applyInvertedGrayscale(ImageView imageView) {
        // Uses the same RGB offsets as applyWarmTone, but alpha is 255 minus luminance. White
        // therefore becomes fully transparent, black stays opaque and mid-gray (128, 128, 128)
        // gets alpha 127.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1, 0, 0, 0, -60f,
                0, 1, 0, 0, -60f,
                0, 0, 1, 0, -90f,
                -0.213f, -0.715f, -0.072f, 0, 255f});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Raises the blue channel and takes alpha from luminance */
    public static ImageView applyBrighten(ImageView imageView) {
        // Only blue gets an offset, +90, so blue 200 becomes 290 and clamps to 255, while red and
        // green are unchanged. As in applyWarmTone, the alpha row adds 255 to luminance and so
        // yields 255 for every pixel.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1, 0, 0, 0, 0f,
                0, 1, 0, 0, 0f,
                0, 0, 1, 0, 90f,
                0.213f, 0.715f, 0.072f, 0, 255});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Blackout method */
    public static ImageView applyBlackout(ImageView imageView) {
        // Every color row is zero, so all pixels turn black, and the alpha row copies the source
        // red. An opaque red pixel becomes opaque black, while a pixel with no red, such as pure
        // blue, becomes fully transparent.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                0, 0, 0, 0, 0f,
                0, 0, 0, 0, 0f,
                0, 0, 0, 0, 0f,
                1, 0, 0, 0, 0f});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Scales each RGB and alpha channel */
    public static ImageView applyWarmBoost(ImageView imageView) {
        // A diagonal-only matrix, so each channel is multiplied by its own factor with no mixing
        // and no offset. Red 200 times 1.375 is 275 and clamps to 255. An alpha factor above 1
        // only changes partly transparent pixels, for example alpha 100 becomes about 168, while
        // opaque pixels stay at 255.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.375f, 0, 0, 0, 0,
                0, 1.390625f, 0, 0, 0,
                0, 0, 1.1640625f, 0, 0,
                0, 0, 0, 1.6796875f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Scales each RGB and alpha channel */
    public static ImageView applyCoolBoost(ImageView imageView) {
        // Follows the same diagonal pattern as applyWarmBoost, but red is scaled most (1.5234375)
        // and blue barely (1.015625); gray 100 becomes about (152, 120, 102).
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.5234375f, 0, 0, 0, 0,
                0, 1.203125f, 0, 0, 0,
                0, 0, 1.015625f, 0, 0,
                0, 0, 0, 1.28125f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** FadeWarm  */
    public static ImageView applyFadeWarm(ImageView imageView) {
        // Blue is scaled most (1.5) and red least, so gray 100 becomes about (104, 137, 150);
        // opaque alpha stays 255 after clamping.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.0390625f, 0, 0, 0, 0,
                0, 1.3671875f, 0, 0, 0,
                0, 0, 1.5f, 0, 0,
                0, 0, 0, 1.4921875f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** High contrast method */
    public static ImageView applyHighContrast(ImageView imageView) {
        // Red and green are scaled by about 1.56 while blue keeps a factor of 1.0, so gray 100
        // becomes about (156, 157, 100) and neutral tones shift toward yellow.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.5625f, 0, 0, 0, 0,
                0, 1.565625f, 0, 0, 0,
                0, 0, 1.0f, 0, 0,
                0, 0, 0, 1.5234375f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Scales each RGB and alpha channel */
    public static ImageView applyCoolFade(ImageView imageView) {
        // An alpha factor below 1 makes the whole image partly transparent, with an opaque pixel
        // dropping from 255 to about 205. Red is slightly reduced while green and blue are raised.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                0.9609375f, 0, 0, 0, 0,
                0, 1.6171875f, 0, 0, 0,
                0, 0, 1.40625f, 0, 0,
                0, 0, 0, 0.8046875f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    public static ImageView applyHueShift(ImageView imageView) {
        // Red drops to about 71% while green and blue are raised, so gray 100 becomes about (71,
        // 134, 136). The alpha factor near 2 only affects pixels that were already partly
        // transparent.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                0.7109375f, 0, 0, 0, 0,
                0, 1.34375f, 0, 0, 0,
                0, 0, 1.35625f, 0, 0,
                0, 0, 0, 1.9921875f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Desaturates and scales down the blue channel */
    public static ImageView applyDesaturate(ImageView imageView) {
        // The helper builds a new ColorMatrix on every call, so changing createDesaturateMatrix
        // changes this filter directly.
        ColorMatrix matrix = createDesaturateMatrix();
        ColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Scales each RGB and alpha channel */
    public static ImageView applyWarmTint(ImageView imageView) {
        // Scales all four channels up, so gray 100 becomes about (107, 125, 114) and a partly
        // transparent alpha of 100 becomes about 141.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.0703125f, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 1.140625f, 0, 0,
                0, 0, 0, 1.4140625f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Scales each RGB and alpha channel */
    public static ImageView applyCoolTint(ImageView imageView) {
        // Red is raised while green, blue and alpha are lowered. An opaque gray of 100 becomes
        // about (120, 67, 40) with alpha about 185, so the image turns warmer and partly
        // see-through.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Scales each RGB and alpha channel */
    public static ImageView applyDeepContrast(ImageView imageView) {
        // Uses the same RGB factors as applyCoolTint, so the colors match it. Only alpha differs:
        // it is scaled by about 1.87, which keeps opaque pixels at 255 instead of lowering them.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /* Scales RGB channels, inverts blue and reduces alpha by the red value */
    public static ImageView applyCrossProcess(ImageView imageView){
        // Blue is multiplied by -1.8, so any nonzero blue clamps to 0, and alpha becomes A minus
        // R. For example (200, 100, 50, 255) yields (100, 20, 0, 55), and an opaque pure red pixel
        // becomes fully transparent.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                0.5f, 0, 0, 0, 0,
                0, 0.2f, 0, 0, 0,
                0, 0, -1.8f, 0, 0,
                -1f, 0, 0, 1f, 0});
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Strong contrast around a fixed midpoint */
    public static ImageView applyBrightenContrast(ImageView imageView) {
        // Each RGB channel becomes 3.2C - 280.5, which leaves 127.5 unchanged. Inputs at or below
        // about 87.7 clip to 0 and inputs at or above about 167.3 clip to 255, so most of the
        // range ends up black or at full intensity. Alpha is kept.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                3.2f, 0, 0, 0, -280.5f,
                0, 3.2f, 0, 0, -280.5f,
                0, 0, 3.2f, 0, -280.5f,
                0, 0, 0, 1, 0 });
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Moderate contrast around a fixed midpoint */
    public static ImageView applyContrast(ImageView imageView) {
        // Each RGB channel becomes 1.5C - 63.75, again fixed at 127.5. Values up to 42.5 clip to 0
        // and values from 212.5 up clip to 255; for example, 200 becomes 236.25.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1.5f, 0, 0, 0, -63.75f,
                0, 1.5f, 0, 0, -63.75f,
                0, 0, 1.5f, 0, -63.75f,
                0, 0, 0, 1, 0 });
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Doubles RGB and halves alpha */
    public static ImageView applyDoubleExposure(ImageView imageView) {
        // Doubles R, G and B, so any input from 128 up clips to 255. Alpha is halved, so an opaque
        // pixel ends near 128 and the image becomes roughly half transparent.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                2f, 0, 0, 0, 0,
                0, 2f, 0, 0, 0,
                0, 0, 2f, 0, 0,
                0, 0, 0, 0.5f, 0 });
        imageView.setColorFilter(filter);
        return imageView;
    }

    public static ImageView applyBrightenWithOffsets(ImageView imageView) {
        // R, G and B are doubled and alpha is copied unchanged, so gray 100 becomes 200 and any
        // channel at 128 or above clips to 255.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                2f, 0, 0, 0, 0,
                0, 2f, 0, 0, 0,
                0, 0, 2f, 0, 0,
                0, 0, 0, 1f, 0,
                -0.1f, -0.1f, -0.1f, 0, 1 });
        imageView.setColorFilter(filter);
        return imageView;
    }

    /** Fixed RGB color with alpha from inverted luminance */
    public static ImageView applyNegative(ImageView imv) {
        // The RGB inputs are ignored: every pixel gets the fixed color (60, 60, 90). Alpha is 255
        // minus luminance, so dark areas show that color opaquely while white areas become
        // transparent.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                0f, 0, 0, 0, 60f,
                0, 0, 0, 0, 60f,
                0, 0, 0, 0, 90f,
                -0.213f, -0.715f, -0.072f, 0, 255f });
        imv.setColorFilter(filter);
        return imv;
    }

    /** Darkens the RGB channels by fixed offsets */
    public static ImageView applyShift(ImageView imv) {
        // Subtracts 60, 60 and 90 from R, G and B and leaves alpha untouched. A channel of 50
        // becomes -10 and clamps to 0, so the darkest tones lose detail first.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1f, 0, 0, 0, -60f,
                0, 1f, 0, 0, -60f,
                0, 0, 1f, 0, -90f,
                0, 0, 0, 1f, 0 });
        imv.setColorFilter(filter);
        return imv;
    }

    /** default normal use of image */
    public static ImageView applyNoEffect(ImageView img) {
        // An identity matrix: every output channel equals its input, so setting it replaces any
        // earlier effect with the original colors.
        ColorFilter filter = new ColorMatrixColorFilter(new float[] {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0 });
        img.setColorFilter(filter);
        return img;
    }

    /**
     * Builds the matrix for applyDesaturate, which removes all color and then scales blue down.
     */
    private static ColorMatrix createDesaturateMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each pixel into a luminance-weighted gray with red, green and blue
        // equal.
        matrix.setSaturation(0);
        ColorMatrix colorScale = new ColorMatrix();
        // Scales only blue, to 80%; red, green and alpha keep a factor of 1.
        colorScale.setScale(1, 1, .8f, 1);
        // postConcat applies colorScale after the desaturation, so the gray is computed first and
        // blue is cut afterwards: white becomes (255, 255, 204) and gray 100 becomes (100, 100,
        // 80).
        matrix.postConcat(colorScale);
        return matrix;
    }

}
