package com.valrora.gyl.utils;

public class FileUtils {
    /**
     * The part after the last "/", extension kept: "/sdcard/a/b.pdf" gives "b.pdf".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }
}
