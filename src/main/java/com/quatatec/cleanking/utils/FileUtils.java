package com.quatatec.cleanking.utils;

import java.io.File;

public class FileUtils {

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFileAndFolder(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileAndFolder(child);
            }
        }
        file.delete();
    }
}
