/*
 * Keeps a single app shortcut pinned on the home screen and rotates it through parallel arrays of
 * labels and icon drawables. createDefaultShortcut pins variant zero through pinShortcut, which
 * scales the icon and then either asks ShortcutManager to pin it (API 26 and up) or sends a legacy
 * broadcast. createLaunchIntent marks the shortcut's intent with the pinned extra, so
 * handleLaunchIntent can tell a shortcut launch apart and call update. update stores the next
 * variant index in KeyValueUtils and rewrites the shortcut's label, icon and intent through
 * ShortcutManagerCompat.
 */
package codec.bytes.text;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.Utils;
import com.teldavan.shortcut.ShortcutReceiver;
import com.teldavan.shortcut.UpdateShortcutWorker;
import com.teldavan.wall.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.utils.ContextUtil;
import nu.vellania.catalyst.base.utils.KeyValueUtils;

public class ShortcutHelper {
    /**
     * Loaded once, at class initialisation, from the app resources, so Utils.getApp() must already
     * return the application before this class is first touched.
     */
    public static String[] labels = Utils.getApp().getResources().getStringArray(R.array.shortcut_labels);
    /**
     * Indexed in step with labels: variant n shows labels[n] with iconResIds[n].
     */
    public static int[] iconResIds = new int[]{R.drawable.ic_child0, R.drawable.ic_child1, R.drawable.ic_child2, R.drawable.ic_child3, R.drawable.ic_child4, R.drawable.ic_child5};
    public static String shortcutId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String extraPinned = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String extraLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared static flag that both pinning paths set back to true after a request.
     */
    public static boolean canAddShortcut = true;

    // Called when the app is launched; a launch from the pinned shortcut advances it to the next icon and label.
    public static void handleLaunchIntent(Intent intent) {
        // A missing extra reads as false, so ordinary launches pass straight through without
        // changing the shortcut.
        boolean pinned = intent.getBooleanExtra(extraPinned, false);
        String label = intent.getStringExtra(extraLabel);
        if (pinned) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + label;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            EventTracker.trackPair(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            update();
        }
    }

    /**
     * Pre-API-26 path: packs a boolean flag, the label, the optional icon and the launch intent
     * into one broadcast and sends it to whatever receiver handles that action; no result comes
     * back.
     */
    public static void sendLegacyShortcutBroadcast(@NonNull Context context, @Nullable String label, @Nullable Bitmap icon, @NonNull Intent intent, @Nullable String source) {
        Intent shortcutIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shortcutIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        shortcutIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        if (icon != null) {
            shortcutIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), icon);
        }
        shortcutIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intent);
        context.sendBroadcast(shortcutIntent);
        if (TextUtils.isEmpty(source) || !canAddShortcut) {
            canAddShortcut = true;
        }
    }

    /**
     * Builds the intent the shortcut opens: it targets the configured launch class and carries the
     * pinned flag plus the label of the current variant.
     */
    public static Intent createLaunchIntent() {
        Intent intent = new Intent(ContextUtil.get().getContext(), BaseParams.INSTANCE.getParams().getLaunchClazz());
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268468224);
        intent.putExtra(extraPinned, true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        int index = KeyValueUtils.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // The modulo keeps the index inside the array even if the stored value has grown past it;
        // with six labels a stored 7 selects labels[1].
        intent.putExtra(extraLabel, labels[index % labels.length]);
        return intent;
    }

    // Scales the given bitmap to the size of the app's launcher icon.
    @Nullable
    public static Bitmap scaleIconToApp(@NonNull Context context, @Nullable Bitmap orig) {
        // A null orig skips all scaling and returns null, which the pin paths accept as "no icon".
        Drawable defDrawable = null;
        if (orig != null) {
            try {
                PackageManager pm = context.getPackageManager();
                defDrawable = pm.getApplicationInfo(context.getPackageName(), 0).loadIcon(pm);
            } catch (Exception e) {
            }
            // Target size is the intrinsic width and height of the installed app's own icon, so
            // the shortcut icon matches the launcher icon's size.
            return Bitmap.createScaledBitmap(orig, defDrawable.getIntrinsicWidth(), defDrawable.getIntrinsicHeight(), true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return null;
    }

    /**
     * Does nothing when a shortcut with shortcutId is already pinned; otherwise pins variant zero
     * and schedules the background worker.
     */
    public static void createDefaultShortcut() {
        Context context = ContextUtil.get().getContext();
        if (!isShortcutPinned(context, shortcutId)) {
            String name = labels[0];
            EventTracker.trackPair(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            pinShortcut(context, shortcutId, labels[0], BitmapFactory.decodeResource(context.getResources(), iconResIds[0]), createLaunchIntent(), "");
            UpdateShortcutWorker.Companion.schedule();
        }
    }

    @TargetApi(26)
    public static boolean isShortcutPinned(@NonNull Context context, @NonNull String... shortcutIds) {
        // Pinned shortcuts cannot be queried before API 26, so the answer there is always false.
        if (Build.VERSION.SDK_INT < 26) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        try {
            // An empty shortcutIds array gives an empty list, so the loop can never match and the
            // method returns false.
            List<String> shortcutIdList = Arrays.asList(shortcutIds);
            for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
                // Matches when the entry is non-null and its id is in the list; for ids {"a","b"}
                // a pinned shortcut "b" returns true on the first hit.
                if (!(shortcutInfo == null || !shortcutIdList.contains(shortcutInfo.getId()))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    @NonNull
    @RequiresApi(api = 25)
    public static ShortcutInfo buildShortcutInfo(@NonNull Context context, @NonNull String shortcutId, @Nullable String shortLabel, @Nullable Bitmap icon, @NonNull Intent launchIntent) {
        Icon icon0 = null;
        if (icon != null) {
            icon0 = Icon.createWithBitmap(icon);
        }
        // A null bitmap leaves the icon null; the label and launch intent are set as given.
        return new ShortcutInfo.Builder(context, shortcutId).setIcon(icon0).setShortLabel(shortLabel).setIntent(launchIntent).build();
    }

    @TargetApi(26)
    public static void requestPinShortcutApi26(@NonNull Context context, @Nullable String shortcutId, @Nullable String shortLabel, @Nullable Bitmap icon, @NonNull Intent launchIntent, @Nullable String source) {
        // Guard for callers that skip pinShortcut's version check.
        if (Build.VERSION.SDK_INT < 26) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        Throwable difference;
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String managerMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + shortcutManager;
            // A null manager or a launcher that does not support pin requests ends the call
            // quietly with no request and no error.
            if (shortcutManager != null) {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String requestMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + shortcutManager;
                    // The system shows its confirmation dialog; only when the user accepts does it
                    // fire the PendingIntent, which broadcasts to ShortcutReceiver. FLAG_IMMUTABLE
                    // keeps the callback intent from being altered by the launcher.
                    shortcutManager.requestPinShortcut(buildShortcutInfo(context, shortcutId, shortLabel, icon, launchIntent), PendingIntent.getBroadcast(context, 0, new Intent(context, ShortcutReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String requestedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + shortcutManager;
                    if (TextUtils.isEmpty(source) || !canAddShortcut) {
                        canAddShortcut = true;
                        return;
                    }
                    return;
                }
            }
            return;
        } catch (Throwable t) {
            difference = t;
        }
        // The failure and every argument are folded into a message string; the exception is not
        // rethrown, so the caller cannot tell the request failed.
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + context
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shortcutId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shortLabel
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + icon
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchIntent
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + difference;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null context ends the call before any work is done.
     */
    public static void pinShortcut(@Nullable Context context, @NonNull String shortcutId, @Nullable String shortLabel, @Nullable Bitmap icon, @NonNull Intent launchIntent, @Nullable String source) {
        if (context == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Scaling happens before the version split, so both paths receive the resized bitmap or
        // null.
        icon = scaleIconToApp(context, icon);
        if (Build.VERSION.SDK_INT >= 26) {
            requestPinShortcutApi26(context, shortcutId, shortLabel, icon, launchIntent, source);
        } else {
            sendLegacyShortcutBroadcast(context, shortLabel, icon, launchIntent, source);
        }
    }

    // Switches the shortcut to the next of the six icon/label variants, wrapping around to the first.
    public static void update() {
        // Reads the last stored variant, defaulting to 0, and steps it; a stored 5 becomes 6 and
        // wraps to 0.
        int next = KeyValueUtils.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        next += 1;
        if (next >= 6) {
            next = 0;
        }
        Context context = ContextUtil.get().getContext();
        // The new index is saved before the shortcut is rebuilt, so it persists even if the update
        // below fails.
        KeyValueUtils.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), next);
        String[] names = labels;
        Bitmap sicon = BitmapFactory.decodeResource(context.getResources(), iconResIds[next]);
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(Utils.getApp(), shortcutId);
        // Binds the shortcut to the configured launch activity's component in this package.
        builder.setActivity(new ComponentName(context.getPackageName(), BaseParams.INSTANCE.getParams().getLaunchClazz().getName()));
        Intent intent = createLaunchIntent();
        // updateShortcuts only changes shortcuts that already exist with this id, so nothing
        // changes if the shortcut was never pinned; label, icon and intent are replaced together
        // in one call.
        ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(builder.setShortLabel(names[next]).setLongLabel(names[next]).setIcon(IconCompat.createWithBitmap(sicon)).setIntent(intent).build()));
        String name = labels[next];
        EventTracker.trackPair(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }
}
