/*
 * Finds the app's folder under the shared Pictures directory and collects image paths from a given
 * directory into the static savedImagePaths list. createFolder ensures the folder exists and
 * reports whether it does. loadImagePaths only appends to the shared list, so scanning the same
 * folder twice adds each path twice.
 */
package app.filter;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * this class manages all file related tasks
 */
public class GalleryStorage {
    //All Image file names begin with this string
    public static String fileNamePrefix = "Clock Collage";
    //List of app internally stored images
    public static ArrayList<String> savedImagePaths = new ArrayList<String>();
    //Where all images are stored for the App
    public static String folderName = "Clock Collage";
    // Play Store link prefix
    public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

    //Create application folder in the Pictures directory; the argument is not used
    public static boolean createFolder(String folderName){
        boolean isStorageAvailable = false;
        File folder;

        // The path is built from the static folderName field, giving Pictures/Clock Collage.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + GalleryStorage.folderName);
        folder.mkdirs();

        // Returns true whenever the folder exists after the first mkdirs, whether it was just
        // created or was already there.
        if (folder.exists()) {
            System.out.println("Can't create folder");
            return isStorageAvailable = true;
        }

        folder.mkdirs();
        // Reached only if the folder is still missing; the method returns true if one of these
        // two mkdirs calls created it and false otherwise.
        boolean dirCreated = folder.mkdirs() || folder.isDirectory();

        if (dirCreated) {
            return isStorageAvailable = true;
        }
        return isStorageAvailable;
    }

    /** Put a file path into the ArrayList for future use */
    public static void loadImagePaths(File f) {
        // listFiles returns null when f is not a directory or cannot be read, and the null check
        // below handles that case.
        File[] inputFiles = f.listFiles();

        // Make sure we can load the files
        if (inputFiles != null){
            // Add the file path to the existing paths
            for(int i = inputFiles.length -1; i >= 0; i--){
                // Entries are walked from last to first, so paths are appended in the reverse of
                // listFiles order.
                String filepath = inputFiles[i].toString();
                File f2 = new File(filepath);
                Log.d(f2.length() + "", f2.length() +"");

                // Make sure the image file is not corrupted
                if(f2.getName().startsWith(fileNamePrefix) && f2.length() > 1024){
                    // A file is added when its name starts with the prefix, it is larger than 1024
                    // bytes and its full path contains .jpg, .png or .jpeg anywhere; a 2 KB "Clock
                    // Collage 1.png" is added.
                    if (f2.toString().contains(".jpg") || f2.toString().contains(".png")
                            || f2.toString().contains(".jpeg")) {
                        //Add File to path
                        savedImagePaths.add(filepath);
                    }
                }else {
                    // This is logged only when the prefix or size test fails; a large prefixed
                    // file without an image extension is skipped without a log entry.
                    Log.i("Invalid Image", "Delete Image");
                }
                System.out.println(filepath);
            }
        }else{
            System.out.println("Empty Folder");
        }
    }
}
