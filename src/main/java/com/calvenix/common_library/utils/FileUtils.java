package com.calvenix.common_library.utils;

import java.io.File;

public class FileUtils {
    /**
     * Creates the directory, with its missing parents, when it does not exist yet. Returns
     * whether the directory exists afterwards.
     */
    public static boolean isExist(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory();
    }
}
