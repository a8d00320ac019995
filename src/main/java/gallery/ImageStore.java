/*
 * The saved images that the full-screen viewer pages through; the creations grid fills it before
 * opening the viewer.
 */
package gallery;

import java.io.File;
import java.util.ArrayList;

public class ImageStore {
    public static ArrayList<File> images = new ArrayList<File>();
}
