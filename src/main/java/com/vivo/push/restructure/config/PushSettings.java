/*
 * Contract for the SDK's push state: identifiers and keys such as the regId, alias, push key, app
 * key and secret, which can be read, written and cleared one at a time or all at once, plus the
 * push config object.
 */
package com.vivo.push.restructure.config;

import android.content.Context;

import com.vivo.push.PushConfig;

public interface PushSettings {
    String resolveRegId(Context context, String action);

    void clearRegId();

    String getCachedToken();

    void setAlias(String alias);

    String getAlias();

    void clearAlias();

    void clearAll();

    void setRegId(String regId);

    void setPushKey(String pushKey);

    String getPushKey();

    void setAppKey(String appKey);

    String getAppKey();

    void removePushKey();

    void setSecret(String secret);

    String getSecret();

    void removeSecret();

    String getAccountId();

    void applyPushConfig(PushConfig config);

    PushConfig getPushConfig();
}
