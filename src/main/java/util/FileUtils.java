/*
 * File tasks of the blur screen.
 */
package util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {}

    /** Deletes the directory with everything in it; throws IOException when something stays. */
    public static void deleteDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else if (!file.delete()) {
                    throw new IOException("cannot delete " + file);
                }
            }
        }
        if (!directory.delete()) {
            throw new IOException("cannot delete " + directory);
        }
    }
}
