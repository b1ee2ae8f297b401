/*
 * File helpers: a megabyte formatter, an existence check by path, and the app's files directory
 * through a field-injected Context.
 */
package com.global.core;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

public class FileUtils implements IFileUtils {

    /**
     * 1,048,576 bytes, held as a double so the division in getFileSize keeps its fraction.
     */
    private static final double BYTES_PER_MB = 1024 * 1024;

    @Inject
    Context mContext;

    @Inject
    public FileUtils() {
    }

    /** The size in megabytes with one decimal, e.g. "12.5 MB" for 13107200 bytes. */
    public static String getFileSize(long bytes) {
        return String.format(Locale.UK, "%.1f MB", bytes / BYTES_PER_MB);
    }

    @Override
    public boolean fileExists(String path) {
        return new File(path).exists();
    }

    @Override
    public String getFilesDir() {
        return mContext.getFilesDir().getAbsolutePath();
    }
}
