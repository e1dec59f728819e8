/*
 * Declares a contract that builds a Target2 of four strings and one flag from a
 * DownloadInfoSource, and tests either a source or a Target2.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

public interface BrowserTargetModel {
    @NonNull
    Target2 adHolder(DownloadInfoSource source);

    boolean getTimer(@NonNull DownloadInfoSource source) throws IllegalStateException;

    boolean tag(Target2 target2);

    public static class Target2 {
        public String adHolder;
        public String getActivity;
        public String getAdHolder;
        public boolean tag;
        public String getTimer;
    }
}
