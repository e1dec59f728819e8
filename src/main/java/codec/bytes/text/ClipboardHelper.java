/*
 * Wraps the system ClipboardManager, fetched from the application context through Utils.getApp()
 * on every call. copyText sets plain text as the primary clip, and the add and remove methods
 * register or unregister listeners for primary clip changes. To stop callbacks, pass
 * removeChangedListener the same listener instance that was given to addChangedListener.
 */
package codec.bytes.text;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.blankj.utilcode.util.Utils;

public class ClipboardHelper {


    public static void removeChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboardManager = Utils.getApp().getSystemService(ClipboardManager.class);
        clipboardManager.removePrimaryClipChangedListener(listener);
    }


    public static void copyText(CharSequence text) {
        ClipboardManager clipboardManager = Utils.getApp().getSystemService(ClipboardManager.class);

        // The clip label is the app's package name, so other readers of the clip can see which app
        // set it.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));

    }


    public static void addChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboardManager = Utils.getApp().getSystemService(ClipboardManager.class);
        clipboardManager.addPrimaryClipChangedListener(listener);
    }


}
