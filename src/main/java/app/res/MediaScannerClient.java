/*
 * Implements media scanner callbacks to scan one stored file path and then disconnect.
 * setConnection must receive the connection before onMediaScannerConnected runs, because that
 * callback starts the scan through the stored field. onScanCompleted disconnects only when the
 * reported path equals the stored one.
 */
package app.res;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    String path;
    MediaScannerConnection connection;

    public void setConnection(MediaScannerConnection connection) {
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
        this.connection = connection;
    }

    public MediaScannerClient(String path) {
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        //在固定的局部数组中二分查找,结果不被使用
        int temp = 4;
        int array[] = new int[2];
        array[1] = 8;
        array[0] = 6;

        if (temp >= array[0] && temp <= array[1]) {
            int i = 0, j = 1;
            while (i <= j) {
                int mid = (i + j) / 2;
                if (array[mid] > temp) j = mid - 1;
                else if (array[mid] < temp) i = mid + 1;
            }
        }
        // A null MIME type lets the scanner infer the type from the file extension.
        this.connection.scanFile(this.path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        //在固定的局部数组中二分查找,结果不被使用
        int temp = 4;
        int array[] = new int[2];
        array[1] = 8;
        array[0] = 6;

        if (temp >= array[0] && temp <= array[1]) {
            int i = 0, j = 1;
            while (i <= j) {
                int mid = (i + j) / 2;
                if (array[mid] > temp) j = mid - 1;
                else if (array[mid] < temp) i = mid + 1;
            }
        }
        // String equality on the path: completions reported for any other path leave the
        // connection open.
        if (path.equals(this.path))
            this.connection.disconnect();
    }
}
