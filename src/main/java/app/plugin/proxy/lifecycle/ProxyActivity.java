/*
 * Lets a registry-supplied IActivityLifecycleService act as the body of a FragmentActivity. The
 * service is fetched from ProxyRegistry when the object is built and is given a reference to the
 * activity. After that, each lifecycle, window, result and permission callback is handed to it,
 * normally after the superclass has done its part. A null service leaves the framework defaults in
 * place, and a null service at creation time makes the activity finish at once.
 */
package app.plugin.proxy.lifecycle;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.activity.registry.ProxyRegistry;

import codec.bytes.text.StringDecoder;

import me.lyft.android.infrastructure.activity.IActivityLifecycleService;

import org.problem.plugin.fluttersdk.HookUtils;

// Forwards every lifecycle callback to the service resolved from the registry.
public class ProxyActivity extends FragmentActivity {
    /**
     * Looked up once, while the object is constructed, using the key returned by
     * StringDecoder.decode; the registry may give back null, so every method guards against that.
     */
    private final IActivityLifecycleService proxy =
            ProxyRegistry.getProxy(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * By the time this body runs the field is set, so the service is bound to the activity before
     * the framework delivers onCreate.
     */
    public ProxyActivity() {
        if (proxy == null) {
            return;
        }
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (proxy == null) {
            return;
        }
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        if (proxy == null) {
            return super.getResources();
        }
        // The base Resources are passed in and the service decides what to return, letting it
        // substitute its own.
        return proxy.getResources(super.getResources());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (proxy == null) {
            return;
        }
        proxy.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (proxy == null) {
            return;
        }
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if (proxy == null) {
            return;
        }
        // The service returns true when it has handled the press itself; otherwise the default
        // back behaviour runs.
        if (proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This hook runs before super.onCreate, so it acts on the activity ahead of the base class
        // setup.
        HookUtils.hookOrientation(this);
        super.onCreate(bundle);
        // With no service the activity would have no content, so it finishes immediately after
        // base creation.
        if (proxy == null) {
            finish();
            return;
        }
        proxy.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (proxy == null) {
            return;
        }
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (proxy == null) {
            return;
        }
        proxy.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (proxy == null) {
            return;
        }
        proxy.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (proxy == null) {
            return;
        }
        proxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (proxy == null) {
            return;
        }
        proxy.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (proxy == null) {
            return;
        }
        proxy.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (proxy == null) {
            return;
        }
        proxy.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (proxy == null) {
            return;
        }
        proxy.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (proxy == null) {
            return;
        }
        proxy.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (proxy == null) {
            return;
        }
        proxy.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // As with the other callbacks, the base class handles the focus change first and the
        // service is told afterwards.
        super.onWindowFocusChanged(z);
        if (proxy == null) {
            return;
        }
        proxy.onWindowFocusChanged(z);
    }
}
