package codec.bytes.text;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

/** Notification cleaning works only once the user has given the app notification access. */
public class FeatureSwitch {

    public static boolean isEnabled() {
        return NotificationManagerCompat.getEnabledListenerPackages(Utils.getApp()).contains(Utils.getApp().getPackageName());
    }
}
