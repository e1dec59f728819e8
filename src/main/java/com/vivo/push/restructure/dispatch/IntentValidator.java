/*
 * Screens an incoming push task's intent before it moves further along the task chain, returning 0
 * to let it through or a nonzero code saying why it stops. validate runs its checks in a fixed
 * order: privacy consent, then the intent's source and signature (only for app ids containing a
 * fixed marker), then the SDK version extra, the message type, and whether a registration id
 * exists for the intent's action. verifyIntentSource and verifyIntentSignature are helpers that
 * return true to accept. All three read shared state from the PushRuntime singleton and its
 * preferences.
 */
package com.vivo.push.restructure.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.restructure.message.BaseTask;
import com.vivo.push.security.ConfigManager2;
import com.vivo.push.util.EncodeUtils;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;
import com.vivo.push.util.PreferenceStorage;
import com.vivo.push.util.SystemUtils;

import java.util.Arrays;
import java.util.List;

import codec.bytes.text.StringDecoder;

public final class IntentValidator extends ChainTask
{
    /**
     * A message type in this list makes validate return 2803 when the app is enabled and not in
     * debug mode; the list holds the single value 3.
     */
    private static final List<Integer> allowedTypes = Arrays.asList(new Integer[] { 3 });

    public IntentValidator(BaseTask nextTask, TaskListener listener)
    {
        super(StringDecoder.decode(new byte[] {}, new byte[] {}), nextTask, listener);
    }

    /**
     * Returns true to accept the intent. The check applies only from API 18 and only when a system
     * property equals a fixed value; otherwise the intent is accepted unchecked. A missing
     * signature or content rejects, and a fixed value in either extra accepts. Otherwise the
     * verifier's result decides, and any exception rejects.
     */
    private static boolean verifyIntentSignature(Intent intent)
    {
        if (Build.VERSION.SDK_INT < 18) return true;
        try
        {
            Context context = PushRuntime.getInstance().getContext();
            String property = SystemUtils.getProperty(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + property);
            // When the property differs from the expected value, signature checking is off and the
            // intent passes.
            if (!TextUtils.equals(property, StringDecoder.decode(new byte[] {}, new byte[] {}))) return true;
            String signature = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            String signedContent = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(signedContent))
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + signature + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            // Either extra matching the fixed value skips cryptographic verification and accepts
            // the intent.
            if (TextUtils.equals(signature, StringDecoder.decode(new byte[] {}, new byte[] {})) || TextUtils.equals(signedContent, StringDecoder.decode(new byte[] {}, new byte[] {})))
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + signature + StringDecoder.decode(new byte[] {}, new byte[] {}) + signedContent);
                return true;
            }
            String payload = StringDecoder.decode(new byte[] {}, new byte[] {});
            // The verifier receives the fixed payload's bytes in the named charset, the
            // EncodeUtils hash of signedContent, and the signature decoded with flag 2, which is
            // Base64.NO_WRAP. A false result falls through to the rejection below, while a thrown
            // exception rejects here.
            try
            {
                // Check the Base64 signature against the hashed content
                if (ConfigManager2.getInstance().getVerifier(context).verify(payload.getBytes(StringDecoder.decode(new byte[] {}, new byte[] {})), EncodeUtils.hash(signedContent), Base64.decode(signature, 2)))
                {
                    LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return true;
                }
            }
            catch (Exception e)
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                return false;
            }
            // Reached only when verify returned false.
            LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        catch (Exception e)
        {
            LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
            return false;
        }
    }

    /**
     * The chain hands tasks in as Object; the cast assumes a BaseTask, and the code from validate
     * is returned unchanged.
     */
    @Override
    public final int handle(Object task) {
        return validate((BaseTask) task);
    }

    /**
     * The first failing check decides the code: 2809 without privacy consent, and 2801 for a
     * failed source or signature check or a wrong SDK version. A listed message type gives 2803,
     * and a missing registration id gives 2802; 0 means the task continues.
     */
    private static int validate(BaseTask task)
    {
        try
        {
            if (!PushRuntime.getInstance().getPreferences().getPushConfig().isAgreePrivacyStatement())
            {
                LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                return 2809;
            }

            Intent intent = task.getIntent();
            String appId = PushRuntime.getInstance().getAppId();
            // Source and signature checks apply only when the app id contains a fixed marker; with
            // that marker, a null intent is rejected here before any extras are read.
            if ((!TextUtils.isEmpty(appId)) && (appId.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) && (intent == null || (!verifyIntentSource(intent)) || (!verifyIntentSignature(intent))))
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                return 2801;
            }

            Context context = PushRuntime.getInstance().getContext();
            String pkgName = context.getPackageName();
            String sdkVer = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The SDK version extra must equal one fixed value exactly; an empty or absent extra
            // rejects.
            if (TextUtils.isEmpty(sdkVer) || (!sdkVer.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))))
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + sdkVer);
                return 2801;
            }

            // -1 marks an absent extra, and a negative result from the first key makes the code
            // try the second key. For example, an intent carrying only the second key with value 3
            // ends with type 3.
            int type = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
            if (type < 0)
            {
                type = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
            }

            // All three conditions must hold to stop with 2803; in debug mode or with the package
            // disabled, a listed type still continues.
            if ((allowedTypes.contains(Integer.valueOf(type))) && (PackageUtils.isAppEnabled(context, pkgName)) && (!PackageUtils.isDebugMode(context)))
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                return 2803;
            }

            String action = intent.getAction();
            // Without a registration id for this action, the intent is rebroadcast only to this
            // app's own package and the task stops with 2802.
            if (TextUtils.isEmpty(PushRuntime.getInstance().getPreferences().resolveRegId(context, action)))
            {
                LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + action + StringDecoder.decode(new byte[] {}, new byte[] {}) + pkgName);
                intent.setPackage(pkgName);
                context.sendBroadcast(intent);

                return 2802;
            }
        }
        catch (Exception e)
        {
            LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        }
        return 0;
    }

    /**
     * Returns false only when the intent names a package whose stored preference value is not the
     * fixed expected value, or when that lookup throws. An intent without the package extra is
     * logged and accepted.
     */
    private static boolean verifyIntentSource(Intent intent)
    {
        try
        {
            String pkgName = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!TextUtils.isEmpty(pkgName))
            {
                try
                {
                    String result = PreferenceStorage.getInstance(PushRuntime.getInstance().getContext()).getString(pkgName, null);
                    // A null result from getString, meaning no stored entry, also fails this
                    // comparison and rejects.
                    if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(result))
                    {
                        LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                        return false;
                    }
                }
                catch (Exception e)
                {
                    LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                    return false;
                }
            }
            else
            {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        catch (Exception e)
        {
            LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
}
