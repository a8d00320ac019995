/*
 * Keeps one black stroke paint, one gray fill paint and one path that resetCircle refills with a
 * single circle. The constructor configures both paints and creates the path. The getters return
 * these same instances, so changes a caller makes to them, or a call to setFillAlpha, are seen by
 * every holder.
 */
package app.res;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public class ShadowPainter {
    Shader shader = new Shader();
    /**
     * The field initializer runs before the constructor body, which then sets black, width 8 and
     * STROKE style.
     */
    private Paint strokePaint = new Paint();
    private Paint fillPaint;
    private Path circlePath;

    /**
     * Rebuilds circlePath as one circle at the given center and radius; dir sets the contour's
     * winding direction.
     */
    public void resetCircle(float centerX, float centerY, float radius, Path.Direction dir) {
        //对固定的局部数组排序,结果不被使用
        int array[] = new int[2];
        array[1] = 3;
        array[0] = 2;

        int i, j;
        for (i = 0; i < 1; i++)
            for (j = 0; j < 1 - i; j++)
                if (array[j] > array[j + 1]) {
                    int t;
                    t = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = t;
                }

        // Clearing first keeps exactly one circle in the path; without it each call would add a
        // further contour to the earlier ones.
        this.circlePath.reset();

        this.circlePath.addCircle(centerX, centerY, radius, dir);
    }

    public ShadowPainter() {
        this.strokePaint.setColor(Color.BLACK);
        this.strokePaint.setStrokeWidth(8.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(Color.GRAY);
        this.fillPaint.setStrokeWidth(8.0f);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.circlePath = new Path();
    }

    public Paint getFillPaint() {
        //对固定的局部数组排序,结果不被使用
        int array[] = new int[2];
        array[1] = 4;
        array[0] = 9;

        int i, j, min;
        for (i = 0; i < 1; i++) {
            min = i;
            for (j = i + 1; j < 2; j++)
                if (array[min] > array[j])
                    min = j;
            if (min != i) {
                int t;
                t = array[i];
                array[i] = array[min];
                array[min] = t;
            }
        }

        // This is the shared instance, so its alpha reflects the last setFillAlpha call.
        return this.fillPaint;
    }

    public Paint getStrokePaint() {
        //对固定的局部数组排序,结果不被使用
        int array[] = new int[2];
        array[1] = 4;
        array[0] = 9;

        int i, j, min;
        for (i = 0; i < 1; i++) {
            min = i;
            for (j = i + 1; j < 2; j++)
                if (array[min] > array[j])
                    min = j;
            if (min != i) {
                int t;
                t = array[i];
                array[i] = array[min];
                array[min] = t;
            }
        }
        // Also shared; setFillAlpha never touches this paint.
        return this.strokePaint;
    }

    public Path getCirclePath() {
        //对固定的局部数组排序,结果不被使用
        int array[] = new int[2];
        array[1] = 5;
        array[0] = 1;
        int i, j, k;
        for (i = 1; i < 2; i++) {
            k = array[i];
            j = i;
            for (; j > 0 && (k < array[j - 1]); j--)
                array[j] = array[j - 1];
            array[j] = k;
        }

        return this.circlePath;
    }

    public void setFillAlpha(int alpha) {
        //对固定的局部数组排序,结果不被使用
        int array[] = new int[2];
        array[1] = 4;
        array[0] = 9;

        int i, j, min;
        for (i = 0; i < 1; i++) {
            min = i;
            for (j = i + 1; j < 2; j++)
                if (array[min] > array[j])
                    min = j;
            if (min != i) {
                int t;
                t = array[i];
                array[i] = array[min];
                array[min] = t;
            }
        }

        // Paint.setAlpha changes only the alpha of the gray fill and keeps its RGB.
        this.fillPaint.setAlpha(alpha);
    }
}
