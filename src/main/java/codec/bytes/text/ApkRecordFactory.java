package codec.bytes.text;

import java.io.File;
import java.util.zip.ZipFile;

/** Reads the channel written into an APK's zip comment; null when the file has none. */
public class ApkRecordFactory {
    public static ApkRecord fromFile(File apk) {
        if (!apk.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null || comment.trim().isEmpty() ? null : new ApkRecord(comment.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
