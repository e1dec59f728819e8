/*
 * Appends log text to one of two files in the app directory, switching between them so disk use
 * stays bounded. The constructor creates both File handles and deletes any old copies. write picks
 * the current file from currentIndex and tracks its size in bytesWritten. getLogFiles exposes
 * whichever files hold data. All state lives in public fields of one shared instance reached
 * through Holder.
 */
package codec.bytes.text;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存日志到文件
 */
public class LogFileWriter {

    /**
     * Both stay null when the app directory is unavailable or cannot be created, and write then
     * writes nothing.
     */
    public File logFile1;
    public File logFile2;
    /**
     * Counts characters, not encoded bytes, written to the current file since it was last
     * overwritten.
     */
    public long bytesWritten = 0;
    public int currentIndex = 0;

    public static class Holder {
        public static final LogFileWriter INSTANCE = new LogFileWriter();

        public static LogFileWriter getInstance() {
            return INSTANCE;
        }
    }

    @NonNull
    public List<File> getLogFiles() {
        // Lists logFile1 before logFile2 whichever was written last, and leaves out missing or
        // empty files, so the list may be empty.
        List<File> files = new ArrayList<>(2);

        if (logFile1 != null && logFile1.exists() && logFile1.length() > 0L) {
            files.add(logFile1);
        }

        if (logFile2 != null && logFile2.exists() && logFile2.length() > 0L) {
            files.add(logFile2);
        }

        return files;
    }

    public void write(String text) {

        File file;
        boolean isAppend = true;

        // 超过约2MB后切换到另一个文件并覆盖写入
        if (bytesWritten > 2048000L) {

            // Example: with bytesWritten at 2,048,001 and a 100-character text, XOR flips
            // currentIndex from 0 to 1, the counter restarts at 100, and logFile2 is overwritten
            // rather than appended to.
            isAppend = false;
            currentIndex ^= 1;
            bytesWritten = text.length();
        } else {

            bytesWritten += text.length();
        }

        if (currentIndex == 1) {

            file = logFile2;
        } else {

            file = logFile1;
        }

        if (file == null || TextUtils.isEmpty(text)) return;

        // On Android, try-with-resources needs API 19, so older devices close the writers by hand
        // in finally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try (BufferedWriter out = new BufferedWriter(new FileWriter(file, isAppend))) {

                out.write(text);
                out.flush();

            } catch (Exception e) {

                AppLog.error("", "ssp_log_file", e);
            }
        } else {

            BufferedWriter out = null;
            FileWriter fileWriter = null;

            try {

                fileWriter = new FileWriter(file, isAppend);
                out = new BufferedWriter(fileWriter);
                out.write(text);
                out.flush();

            } catch (Exception e) {

                AppLog.error("", "ssp_log_file", e);
            } finally {

                if (out != null) {

                    try {
                        out.close();
                    } catch (IOException e) {
                        AppLog.error("", "ssp_log_file", e);
                    }
                }

                // Closed separately so the FileWriter is still released if the BufferedWriter was
                // never created.
                if (fileWriter != null) {

                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        AppLog.error("", "ssp_log_file", e);
                    }
                }
            }
        }
    }

    public LogFileWriter() {

        File dir = FileUtils.getDirectory(AppProcess.getAppContext());
        if (dir == null) return;

        if (dir.exists() || dir.mkdirs()) {

            logFile1 = new File(dir, "cupid_ssp_ad_1.log");
            logFile2 = new File(dir, "cupid_ssp_ad_2.log");

            // Deleting both files makes each new instance start with empty logs to match a counter
            // of zero.
            if (logFile1 != null && logFile1.exists()) {

                logFile1.delete();
            }

            if (logFile2 != null && logFile2.exists()) {

                logFile2.delete();
            }
        }
    }
}
