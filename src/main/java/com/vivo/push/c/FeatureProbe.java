/*
 * Loads feature switches from a content provider into an in-memory map on first use, then answers
 * each switch query by testing one bit of an integer stored in that map. Each public switch check
 * calls checkFeature, which calls queryCache to fill the map if it is empty, then parses the
 * switch entry and masks it with the requested bit. The result is an int status code: 0 means on,
 * 1 means off, and 2 or 8000-range values report errors. The static queryValue separately reads
 * one value by key from a second provider URI, without using the map.
 */
package com.vivo.push.c;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.ProviderUris;
import com.vivo.push.util.LogUtil;

import java.util.HashMap;

import codec.bytes.text.StringDecoder;

public final class FeatureProbe {
    /**
     * Keeps key/value rows from the feature provider; its emptiness is the only sign that loading
     * has not happened yet, and nothing clears it.
     */
    private HashMap<String, String> cache = new HashMap<>();
    private Context context;

    public FeatureProbe(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 once the map holds data, so the provider is queried at most until a load yields
     * rows; 8002, 8008 or 8005 report a null context, a null cursor or an exception.
     */
    private int queryCache() {
        if (this.context == null) {
            return 8002; // null context
        }
        if (this.cache.size() > 0) {
            return 0;
        } else {
            ContentProviderClient contentProviderClient = null;
            Cursor cursor = null;
            try {
                // On API 24 and above an unstable client is tried first; if no client is acquired
                // or its query gives no cursor, the resolver query below is used instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    contentProviderClient = this.context.getContentResolver().acquireUnstableContentProviderClient(ProviderUris.FEATURE_URI);
                    if (contentProviderClient != null) {
                        cursor = contentProviderClient.query(ProviderUris.FEATURE_URI, null, null, null, null);
                    }
                }
                if (cursor == null) {
                    cursor = this.context.getContentResolver().query(ProviderUris.FEATURE_URI, null, null, null, null);
                }
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        String string2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // Rows with an empty key are dropped, and a repeated key overwrites the
                        // earlier value.
                        if (!TextUtils.isEmpty(string)) {
                            this.cache.put(string, string2);
                        }
                    }
                } else {
                    LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 8008; // db cursor is null
                }
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                return 8005;
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The client is only acquired on API 24 and above, so it is only closed under
                    // the same check; close errors are logged and do not change the result.
                    if (contentProviderClient != null && Build.VERSION.SDK_INT >= 24) {
                        contentProviderClient.close();
                    }
                } catch (Exception e) {
                    LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
            }
            // A cursor with zero rows still returns 0 here, leaving the map empty; checkFeature
            // then reports 8006, and the next call queries the provider again.
            return 0;
        }
    }

    /**
     * 判断push开关
     * @return error or result
     */
    public final int isPushEnabled() {
        // Passes the status code through unchanged, so callers must treat any value other than 0
        // as not enabled.
        int checkFeature = checkFeature(1);
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + checkFeature);
        return checkFeature;
    }

    /**
     * 判读鉴权开关
     * @return error or result
     */
    public final int isAuthEnabled() {
        int checkFeature = checkFeature(4);
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + checkFeature);
        return checkFeature;
    }

    /**
     * 判断统计开关
     * @return error or result
     */
    public final boolean isStatsEnabled() {
        // Unlike the int checks, any error code is folded into false here, so a failed load reads
        // the same as a switch that is off.
        int checkFeature = checkFeature(8);
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + checkFeature);
        return checkFeature == 0;
    }

    /**
     * 判断调试开关
     * @return error or result
     */
    public final boolean isDebugEnabled() {
        int checkFeature = checkFeature(16);
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + checkFeature);
        return checkFeature == 0;
    }

    /**
     * 获取某个属性
     * @param str key
     * @return value
     */
    public static String queryValue(Context context, String str) {
        // Runs independently of the map: each call queries the provider again and returns null on
        // a null context, a missing cursor, no rows, or any exception.
        Cursor cursor = null;
        ContentProviderClient contentProviderClient = null;
        try {
            if (context == null) {
                LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null; // param context is null
            }
            if (Build.VERSION.SDK_INT >= 24) {
                contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(ProviderUris.VALUE_URI);
                if (contentProviderClient != null) {
                    LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The key is the only selection argument, bound to the selection string.
                    cursor = contentProviderClient.query(ProviderUris.VALUE_URI, null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{str}, null);
                }
            }
            if (cursor == null) {
                cursor = context.getContentResolver().query(ProviderUris.VALUE_URI, null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{str}, null);
            }
            if (cursor == null) {
                LogUtil.log(StringDecoder.decode(new byte[]{112, 43, 65, 33, 112, 43, 93, 34, 90, 35, 126, 37, 93, 37, 84, 33, 65}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (contentProviderClient != null && Build.VERSION.SDK_INT >= 24) {
                    contentProviderClient.close();
                }
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }
    }

    /**
     * 检测功能开关
     * @param feature 功能项
     * @return error or result
     */
    private int checkFeature(int feature) {
        // A nonzero load status is returned as is, so error codes from queryCache reach the public
        // checks unchanged.
        int cursor = queryCache();
        if (cursor != 0) {
            return cursor;
        }
        if (this.cache == null || this.cache.size() == 0) {
            return 8006; // cache data is null
        }
        String valueOf = this.cache.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(valueOf)) {
            return 2; // no switch field
        }
        int parseInt;
        try {
            // The stored switch value is a bit set, so one entry answers all four features.
            parseInt = Integer.parseInt(valueOf);
        } catch (Exception e) {
            return 8007; // switch value is not a number
        }
        // For example, with a stored "5" (binary 101): feature 1 gives 1 & 5 = 1, so 0 (on);
        // feature 4 gives 4, so 0; feature 8 gives 0, so 1 (off).
        if ((feature & parseInt) > 0) {
            return 0;
        }
        return 1; // switch off
    }
}
