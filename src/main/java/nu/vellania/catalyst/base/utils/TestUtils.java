package nu.vellania.catalyst.base.utils;

/** The debug and test-host switches that the app's parameters set at start. */
public class TestUtils {
    private static boolean debug;
    private static boolean testHost;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isTestHost() {
        return testHost;
    }

    public static void setTestHost(boolean isTestHost) {
        testHost = isTestHost;
    }
}
