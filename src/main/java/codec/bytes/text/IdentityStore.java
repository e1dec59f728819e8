/*
 * Holds one f instance built from a Context and reads or writes identity values through it, keyed
 * by g constants, casting results to String or Long. getInstance lazily creates one shared
 * instance. Random-id reads lock adHolder, login-id access locks getTimer, and the other accessors
 * take no lock.
 */
package codec.bytes.text;

import android.content.Context;

import cn.thinkingdata.analytics.f.f;
import cn.thinkingdata.analytics.f.g;

public class IdentityStore {

    public static final Object getTimer = new Object();
    public static final Object adHolder = new Object();
    public final f tag;

    public static IdentityStore getActivity = null;

    public IdentityStore(Context context) {
        tag = new f(context);
    }

    public static IdentityStore getInstance(Context context) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one. The Context passed on later calls is
        // ignored.
        if (getActivity == null) {
            synchronized (IdentityStore.class) {
                if (getActivity == null) {
                    getActivity = new IdentityStore(context);
                }
            }
        }
        return getActivity;
    }

    public String getDeviceId() {
        // The cast throws ClassCastException if the stored value is not a String; null passes
        // through.
        return (String) tag.iLLiliILiiiLIlLlliIlILllIilLlLIliii(g.DEVICE_ID);
    }

    public void setDeviceId(String deviceId) {
        tag.LliIilILLLILIllILLlILiiILiIIiIillIIIIl(g.DEVICE_ID, deviceId);
    }

    public String getRandomId() {
        synchronized (adHolder) {
            return (String) tag.iLLiliILiiiLIlLlliIlILllIilLlLIliii(g.RANDOM_ID);
        }
    }

    public String getLoginId() {
        // getTimer is the same lock clearLoginId takes, so a read and a clear of the login id
        // never overlap.
        synchronized (getTimer) {
            return (String) tag.iLLiliILiiiLIlLlliIlILllIilLlLIliii(g.LOGIN_ID);
        }
    }

    public void clearLoginId() {
        synchronized (getTimer) {
            tag.LliIilILLLILIllILLlILiiILiIIiIillIIIIl(g.LOGIN_ID, null);
        }
    }

    public Long getLastInstall() {
        // A null value stays null, while a non-Long value makes the cast throw.
        return (Long) tag.iLLiliILiiiLIlLlliIlILllIilLlLIliii(g.LAST_INSTALL);
    }

    public void setLastInstall(Long install) {
        tag.LliIilILLLILIllILLlILiiILiIIiIillIIIIl(g.LAST_INSTALL,install);
    }
}
