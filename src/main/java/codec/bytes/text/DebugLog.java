/*
 * Keeps a shared static debug level, which both logging methods read into a local and do nothing
 * more with.
 */
package codec.bytes.text;

public final class DebugLog {

    public static int debugLevel;

    public static void logDebug(String message) {
        int level = DebugLog.debugLevel;
    }

    public static void logError(Throwable e) {
        int level = DebugLog.debugLevel;
    }
}
