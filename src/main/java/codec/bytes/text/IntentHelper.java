package codec.bytes.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentHelper {

    /** An intent for the screen {@code cls}, started in a new task when the context is not a screen. */
    public static Intent createIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
