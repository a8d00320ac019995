/*
 * Static helpers that read the density or default-display width through a Context and convert
 * between dp and pixels, rounding half up by adding 0.5 before the int cast.
 */
package app.res;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    public static int getScreenWidth(Context context) {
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
        // A null context gets a fixed width of 720 instead of a display lookup.
        if (context == null)
            return 720;

        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    //dp单位转px
    public static int dpToPx(Context context, float dp) {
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
        // Unlike getScreenWidth there is no null check, so context must be non-null. Example: 3 dp
        // at density 2.625 gives 7.875 + 0.5 = 8.375, cast to 8.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    //px单位转dp
    public static int pxToDp(Context context, float px) {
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
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 2.625 gives 38.095 + 0.5, cast to 38. The cast truncates
        // toward zero, so negative input is not rounded to nearest: -100 px gives -37.595, cast to
        // -37.
        return (int) (px / density + 0.5f);
    }
}
