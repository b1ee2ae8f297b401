package com.global.core;

public interface IFileUtils {
    boolean fileExists(String path);

    /** Absolute path of the app's private files directory. */
    String getFilesDir();
}
