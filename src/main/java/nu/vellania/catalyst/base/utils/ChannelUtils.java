/*
 * Works out the distribution channel strings and caches them in static fields. getChannelFromApk
 * returns the first value that is found and not empty: a test channel (debug only), the value from
 * ApkUtils, the part after a decoded separator in an APK entry name, or a default. init scans the
 * APK once for that entry name. The "A" channel and the natural-user flag are kept through
 * ConfigManager, and their setters update both memory and config.
 */
package nu.vellania.catalyst.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.ApkUtils;

import nu.vellania.catalyst.base.config.ConfigManager;

public class ChannelUtils {
    private static final String CHANNEL_KEY = StringDecoder.tag(
            new byte[] {}, new byte[] {}
    );
    private static String DEFAULT_CHANNEL = StringDecoder.tag(
            new byte[] {}, new byte[] {}
    );

    private static String mApkChannel;
    private static String mTestApkChannel;
    private static String mAChannel;
    private static String sRawChannelString;
    private static boolean sNatureUser = false;

    /**
     * The value is cached only once it is not empty, so an empty stored value is read from
     * ConfigManager again on each call.
     */
    public static String getAChannel() {
        if (!TextUtils.isEmpty(mAChannel)) return mAChannel;
        mAChannel = ConfigManager.getGetAChannel();
        return mAChannel;
    }

    public static String getChannelFromApk(Context context) {
        // In debug builds a test channel, when set, wins and is never cached in mApkChannel.
        if (TestUtils.isDebug() && !TextUtils.isEmpty(getTestAPKChannel())) return getTestAPKChannel();
        if (!TextUtils.isEmpty(mApkChannel)) return mApkChannel;

        // Whatever ApkUtils.getApkPath returns becomes the channel and is cached when it is not
        // empty.
        mApkChannel = ApkUtils.getApkPath(context);
        if (!TextUtils.isEmpty(mApkChannel)) {
            return mApkChannel;
        }
        // fall back to the channel stored in an entry name inside the apk
        if (sRawChannelString == null) init(context);
        // A limit of 2 keeps everything after the first separator. With separator S, the name
        // "aSbSc" splits into ["a", "bSc"], and the channel is "bSc".
        String[] strings = sRawChannelString.split(StringDecoder.tag(
                new byte[] {}, new byte[] {}
        ), 2);
        if (strings.length >= 2) {
            mApkChannel = strings[1];
        }
        // With no separator or an empty tail, DEFAULT_CHANNEL is used, and it is also cached.
        if (TextUtils.isEmpty(mApkChannel)) mApkChannel = DEFAULT_CHANNEL;
        return mApkChannel;
    }

    public static String getTestAPKChannel() {
        return mTestApkChannel;
    }

    /**
     * Scans the installed APK's entries for a name that starts with a decoded prefix. synchronized
     * lets only one scan run at a time, but the caller checks for null outside the lock, so two
     * first callers may each scan.
     */
    private synchronized static void init(Context context) {
        String apkFilePath = context.getApplicationInfo().sourceDir;
        String channelMetaKey = StringDecoder.tag(
                new byte[] {}, new byte[] {}
        );
        ZipFile apkZipFile = null;
        try {
            apkZipFile = new ZipFile(apkFilePath);
            Enumeration<?> entries = apkZipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entryElement = (ZipEntry) entries.nextElement();
                String entryName = entryElement.getName();
                // The loop keeps going after a match, so the last matching entry wins.
                if (entryName.startsWith(channelMetaKey)) {
                    sRawChannelString = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZipFile != null) {
                try {
                    apkZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // In the finally block, so even after an IOException the field is non-null and split
            // cannot hit a null.
            if (sRawChannelString == null) sRawChannelString = "";
        }
    }

    /**
     * Reads ConfigManager on every call; the field is overwritten each time and is never used as a
     * cache.
     */
    public static Boolean isNatureUser() {
        sNatureUser = ConfigManager.getGetNature();
        return sNatureUser;
    }

    /**
     * Updates both the in-memory cache and the stored value, so getAChannel returns it without
     * reading config.
     */
    public static void setChannel(String channel) {
        ChannelUtils.mAChannel = channel;
        ConfigManager.setGetAChannel(channel);
    }

    public static void setNatureUser(boolean sNatureUser) {
        ChannelUtils.sNatureUser = sNatureUser;
        ConfigManager.setGetNature(sNatureUser);
    }

    /**
     * Kept only in memory, and read only by getChannelFromApk in debug builds.
     */
    public static void setTestAPKChannel(String testApkChannel) {
        ChannelUtils.mTestApkChannel = testApkChannel;
    }
}
