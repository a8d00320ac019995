/*
 * File tasks of the share screen.
 */
package files;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {}

    /**
     * Tidies the save folder before its images are shown: removes the empty files that an
     * interrupted save leaves behind. Throws IOException when the folder cannot be listed or such a
     * file cannot be removed.
     */
    public static void processDirectory(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            throw new IOException("cannot list " + folder);
        }
        for (File file : files) {
            if (file.isFile() && file.length() == 0 && !file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
    }
}
