/*
 * Resolves the path of the app's own installed package from the Context's
 * ApplicationInfo.sourceDir and wraps it in an ApkRecord via ApkRecordFactory. getApkPath and
 * getApkPathOrDefault read the path back from that record, and the default is returned whenever no
 * record is built.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class ApkUtils {
    @Nullable
    public static String getApkPathOrDefault(@NonNull Context context, @NonNull String defaultPath) {
        ApkRecord record = loadApkRecord(context);
        if (record == null) {
            return defaultPath;
        }
        return record.getPath();
    }

    @Nullable
    public static String getSourceDir(@NonNull Context context) {
        String sourceDir;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }

            sourceDir = info.sourceDir;
        } catch (Throwable e) {
            // Any Throwable raised while reading the application info gives null instead of
            // propagating to callers.
            sourceDir = null;
        }

        return sourceDir;
    }

    @Nullable
    public static ApkRecord loadApkRecord(@NonNull Context context) {
        String path = getSourceDir(context);
        // A null or empty source dir yields no record, so getApkPath then returns null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        return ApkRecordFactory.fromFile(new File(path));
    }

    @Nullable
    public static String getApkPath(@NonNull Context context) {
        return getApkPathOrDefault(context, null);
    }
}
