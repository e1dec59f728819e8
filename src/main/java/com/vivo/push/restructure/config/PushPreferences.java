/*
 * Keeps push settings for the running app: keys, secret, alias, token and the push config go to a
 * PreferenceStorage, while token and alias also sit in a static in-memory map keyed by the runtime
 * context's package name. Getters read memory first and fall back to storage, copying only
 * non-empty stored values back into memory, and setters write both places. The push config is held
 * in a volatile field and mirrored in storage as a two-bit int, so it can be rebuilt when the
 * field is null.
 */
package com.vivo.push.restructure.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vivo.push.PushConfig;
import com.vivo.push.model.AccountInfo;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;
import com.vivo.push.util.PreferenceStorage;
import com.vivo.push.util.ThreadPool;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import codec.bytes.text.StringDecoder;

/**
 * A preferences to record some base config or state. It's almost read in memory.
 */
public final class PushPreferences implements PushSettings {

    /**
     * Static, so every instance shares it; keyed by package name so each package gets its own
     * entry. ConcurrentHashMap lets getters and setters on different threads read and replace
     * entries without locking.
     */
    private static Map<String, CacheEntry> packageCaches = new ConcurrentHashMap<String, CacheEntry>();
    private PreferenceStorage storage;
    /**
     * Volatile so a config set by applyPushConfig on one thread is seen by getPushConfig on
     * another; null means none applied yet in this instance, and getPushConfig then rebuilds one
     * from storage.
     */
    private volatile PushConfig pushConfig;
    /**
     * Held only in memory; filled by resolveRegId and returned as-is while non-empty.
     */
    private String regId;


    public PushPreferences(PreferenceStorage storage) {
        this.storage = storage;
    }

    @Override
    public final String resolveRegId(Context context, String action) {
        // A non-empty value short-circuits every later call, so once a lookup succeeds the package
        // manager is not queried again by this instance.
        if (!TextUtils.isEmpty(regId)) {
            return regId;
        }

        if (context == null || TextUtils.isEmpty(action)) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(context).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(action).toString());
            // A missing context or action gives an empty string rather than null and leaves regId
            // untouched.
            return "";
        }


        // 通过receiver记录获取regId
        String packageName = context.getPackageName();
        String receiverClass = findReceiverClass(context, packageName, action);
        // Assigned even when null or empty, which keeps the check at the top false so the next
        // call queries again.
        regId = receiverClass;
        if (TextUtils.isEmpty(receiverClass)) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(action).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(packageName).toString());
        }

        return regId;
    }

    @Override
    public final void clearRegId() {
        setRegId("");
    }

    @Override
    public final String getCachedToken() {
        // Memory first; an entry whose token is empty falls through to storage instead of being
        // returned.
        CacheEntry cache = packageCaches.get(PushRuntime.getInstance().getContext().getPackageName());
        if (cache != null) {

            String cached = cache.getToken();
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
        }
        String token = storage.getToken();
        if (!TextUtils.isEmpty(token)) {

            // An existing entry is reused so its alias is kept while the token is filled in.
            if (cache == null) {
                cache = new CacheEntry();
            }
            cache.setToken(token);
            packageCaches.put(PushRuntime.getInstance().getContext().getPackageName(), cache);
        }
        return token;
    }

    @Override
    public final void setAlias(String tags) {
        // Writes storage before memory; the entry is created if missing and put back so the map
        // holds it even when it was new.
        storage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
        CacheEntry cache = packageCaches.get(PushRuntime.getInstance().getContext().getPackageName());
        if (cache == null) {
            cache = new CacheEntry();
        }
        cache.setAlias(tags);
        packageCaches.put(PushRuntime.getInstance().getContext().getPackageName(), cache);
    }

    @Override
    public final String getAlias() {
        CacheEntry cache = packageCaches.get(PushRuntime.getInstance().getContext().getPackageName());
        if (cache != null) {
            String cached = cache.getAlias();
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
        }
        // An empty stored alias is returned but not cached, so later calls keep reading storage.
        String alias = storage.getAlias();
        if (!TextUtils.isEmpty(alias)) {
            if (cache == null) {
                cache = new CacheEntry();
            }
            cache.setAlias(alias);
            packageCaches.put(PushRuntime.getInstance().getContext().getPackageName(), cache);
        }
        return alias;
    }

    @Override
    public final void clearAlias() {
        // Clearing stores an empty string; getAlias then treats the empty cached value as absent
        // and reads storage.
        setAlias("");
    }

    @Override
    public final void clearAll() {
        // Wipes storage and the whole static map, which drops the cached values of every package,
        // not only the current one.
        storage.clear();
        packageCaches.clear();
    }

    @Override
    public final void setRegId(String regId) {
        storage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), regId);
        CacheEntry cache = packageCaches.get(PushRuntime.getInstance().getContext().getPackageName());
        if (cache == null) {
            cache = new CacheEntry();
        }
        // The registration id is cached in the token slot, so the next getCachedToken returns it
        // from memory.
        cache.setToken(regId);
        packageCaches.put(PushRuntime.getInstance().getContext().getPackageName(), cache);
    }

    @Override
    public final void setPushKey(String pushKey) {
        storage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushKey);
    }

    @Override
    public final String getPushKey() {
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public final void setAppKey(String appKey) {
        storage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
    }

    @Override
    public final String getAppKey() {
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public final void removePushKey() {
        // Removes the key outright, unlike the clear methods, which write an empty string.
        storage.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void setSecret(String secretKey) {
        storage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secretKey);
    }

    @Override
    public final String getSecret() {
        return storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public final void removeSecret() {
        storage.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final String getAccountId() {
        AccountInfo accountInfo = PackageUtils.getAccountInfo(PushRuntime.getInstance().getContext(), PushRuntime.getInstance().getAppId());
        // Both a missing record and one flagged invalid yield null.
        if (accountInfo == null || accountInfo.isInvalid()) {
            return null;
        }
        return accountInfo.getId();
    }

    @Override
    public final void applyPushConfig(PushConfig config) {
        if (config == null) {
            return;
        }

        // Cleared first so that, until this method finishes, getPushConfig rebuilds from storage
        // instead of returning the previous object.
        pushConfig = null;

        Context context = PushRuntime.getInstance().getContext();
        // Bit 0 is the privacy agreement and bit 1 multi-user mode; for example agreed with
        // multi-user on gives 1 | 2 = 3, agreed alone gives 1.
        int flags = config == null ? 1 : (config.isAgreePrivacyStatement() ? 1 : 0) | (config.isOpenMultiUser() ? 2 : 0);
        storage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flags);
        // Further saving runs on the shared executor, so it may finish after this method returns.
        ThreadPool.getExecutor().execute(new ConfigSaveTask(this, context, config));
        pushConfig = config;
    }

    @Override
    public final PushConfig getPushConfig() {
        if (pushConfig != null) {
            return pushConfig;
        }
        // The default 1 means that with nothing stored the rebuilt config has the privacy
        // statement agreed and multi-user mode off; only these two flags are restored, and the
        // result is not kept in pushConfig, so each call builds a new object.
        int config = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        PushConfig.Builder builder = new PushConfig.Builder();
        return builder.agreePrivacyStatement((config & 1) != 0).openMultiUserMode((config & 2) != 0).build();
    }

    /**
     * The do/while(false) lets each failed check break to the single return; yields null for empty
     * names, a null package manager, no matching receiver, or an exception, which is logged.
     */
    private static String findReceiverClass(Context context, String packageName, String action) {
        String clz = null;

        do {
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(action)) {
                break;
            }

            Intent intent = new Intent(action);
            // Limiting the intent to the package keeps receivers of other apps out of the result.
            intent.setPackage(packageName);
            try {
                PackageManager pkgManager = context.getPackageManager();
                if (pkgManager == null) {
                    break;
                }

                int flags = PackageManager.GET_RESOLVED_FILTER;
                List<ResolveInfo> receivers = pkgManager.queryBroadcastReceivers(intent, flags);
                if (receivers != null && receivers.size() > 0) {
                    // When several receivers match, only the first in the package manager's order
                    // is used.
                    clz = receivers.get(0).activityInfo.name;
                    break;
                }
            } catch (Exception e) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(e.getMessage()).toString());
            }
        } while (false);

        return clz;
    }
}
