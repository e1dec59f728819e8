/*
 * Answers questions about device identity by matching Build.MODEL, Build.MANUFACTURER and
 * Build.VERSION fields against decoded strings or constants. Several model checks also require one
 * exact SDK level. The manufacturer checks all go through getTimer, which turns the lower-cased
 * manufacturer into a small integer index, so they share a single ordered mapping. The only state
 * is the two static fields, lower-cased once when the class loads. The class can also test whether
 * a package is installed and read the first output line of a shell command.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceUtils {
    /**
     * Lower-cased once at class initialisation using the default locale, and returned by
     * adHolder().
     */
    public final static String adHolder = Build.MODEL.toLowerCase();
    /**
     * Lower-cased manufacturer that every branch of getTimer searches with contains, so each match
     * is a substring match, not equality.
     */
    public final static String tag = Build.MANUFACTURER.toLowerCase();

    /**
     * True only when getTimer yields index 1, meaning the first manufacturer branch matched.
     */
    public static boolean getAdHolder() {
        return 1 == getTimer();
    }

    public static boolean isModelAlpha() {
        // Substring test on the raw Build.MODEL, not the lower-cased copy, so the decoded text
        // must match its case exactly; the other model checks work the same way.
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelBravo() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    /**
     * Both parts must hold, so this is false on any SDK level other than 23, even when the model
     * matches.
     */
    public static boolean isModelCharlieOnApi23() {
        return Build.MODEL.contains(StringConstants.constant6) &&
                Build.VERSION.SDK_INT == 23;
    }

    public static boolean isModelDelta() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelEcho() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelFoxtrotOnApi22() {
        return Build.MODEL.contains(StringConstants.constant4)
                && Build.VERSION.SDK_INT == 22;
    }

    public static boolean isModelGolf() {
        return Build.MODEL.contains(DeviceModelConstants.getActivity);
    }

    public static boolean isIncrementalVersionMatch() {
        // Prefix test on the build's incremental version string, unlike the substring tests used
        // for the model.
        return Build.VERSION.INCREMENTAL.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls getTimer twice; both calls give the same index because the manufacturer field never
     * changes.
     */
    public static boolean isManufacturerIndex15Or16() {
        return 15 == getTimer() || 16 == getTimer();
    }

    public static boolean isModelNameMatchOnApi29() {
        // The SDK level is tested first, so the model is only compared on API 29, and the
        // comparison ignores case.
        return Build.VERSION.SDK_INT == 29 &&
                DeviceUtils.adHolder().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelHotel() {
        return Build.MODEL.contains(DeviceModelConstants.getTimer);
    }

    public static boolean isManufacturerIndex3() {
        return 3 == getTimer();
    }

    public static boolean isManufacturerIndex2() {
        return 2 == getTimer();
    }

    public static boolean isModelIndia() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelJuliet() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isManufacturerIndex4() {
        return 4 == getTimer();
    }

    public static boolean isModelKilo() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelLima() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMikeOnApi22() {
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{})) && Build.VERSION.SDK_INT == 22;
    }

    /**
     * The package is reported as installed when PackageManager returns its info.
     * NameNotFoundException and any RuntimeException both give false instead of propagating.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return false;
    }

    /**
     * Returns the cached lower-cased model; the static field of the same name holds it.
     */
    public static String adHolder() {
        return adHolder;
    }

    // Maps the lower-cased manufacturer to an index; 0 when nothing matches.
    public static int getTimer() {
        // Branches are tried in order and the first match wins, so a manufacturer containing two
        // listed substrings gets the lower index. For example, a match on the third string sets
        // timer to 3 and no later branch runs. The seventh branch accepts either of two strings.
        int timer = 0;
        try {
            if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 1;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 2;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 3;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 4;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 5;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 6;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{})) || tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 7;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 8;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 9;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 10;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 11;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 12;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 13;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 14;
            } else if (tag.contains(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                timer = 16;
            }
        } catch (Exception e) {
        }
        // timer is assigned only after a condition succeeds, so an exception thrown while matching
        // leaves the result at 0.
        return timer;
    }

    // Runs a shell command and returns the first line of its output, or null on I/O failure.
    public static String tag() {
        // Decoded argument that is appended to the decoded command text to form the command line.
        String str = StringDecoder.tag(new byte[]{}, new byte[]{});
        BufferedReader bufferedReader = null;
        try {
            // Only the process's standard output is read, through a buffer of 1024 characters.
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.tag(new byte[]{}, new byte[]{}) + str).getInputStream()), 1024);
            // Only the first line is read; it is null if the command printed nothing.
            String line = bufferedReader.readLine();
            // Closed here on success and again in finally; closing an already closed
            // BufferedReader has no effect.
            bufferedReader.close();
            return line;
        } catch (IOException e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Reached only after an IOException; other exceptions from exec propagate to the caller.
        return null;
    }

    public static boolean isModelNovemberOnApi22() {
        // Model substring plus an exact SDK level of 22, the same shape as the other API 22
        // checks.
        return Build.MODEL.contains(StringDecoder.tag(new byte[]{}, new byte[]{
        })) && Build.VERSION.SDK_INT == 22;
    }
}
