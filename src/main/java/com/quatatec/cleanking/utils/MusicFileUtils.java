/*
 * Reads a media file's duration with MediaMetadataRetriever and formats it.
 */
package com.quatatec.cleanking.utils;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class MusicFileUtils {

    /** The play time of a media file as minutes and seconds ("01:23"); "00:00" when it can't be read. */
    public static String getPlayDuration2(String path) {
        long millis = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                millis = Long.parseLong(duration);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                // The retriever is released in finally, so it is freed on every path.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Minutes are not wrapped into hours: 3723000 ms is 3723 s, which gives 62:03.
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
