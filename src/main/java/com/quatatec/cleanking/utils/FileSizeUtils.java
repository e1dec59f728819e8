/*
 * Formats a byte count by passing it to FileSizeFormatter's shared instance.
 */
package com.quatatec.cleanking.utils;

import codec.bytes.text.FileSizeFormatter;

public class FileSizeUtils {

    public static String formatFileSize(long size) {
        return FileSizeFormatter.Companion.getInstance().format(size);
    }
}
