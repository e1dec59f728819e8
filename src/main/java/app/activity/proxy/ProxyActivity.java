/*
 * Hosts a FragmentActivity whose behaviour comes from an IActivityLifecycleService that
 * ProxyRegistry supplies when the activity is constructed. Most lifecycle, window, result and
 * permission callbacks run the framework's own handling first and then pass the same arguments to
 * the proxy. Back presses are the exception: the proxy decides first. In onCreate, an orientation
 * hook runs before super. When no proxy is found, the other callbacks fall back to plain framework
 * behaviour, onCreate finishes the activity at once, and back presses are ignored.
 */
package app.activity.proxy;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.activity.registry.ProxyRegistry;

import codec.bytes.text.StringDecoder;

import me.lyft.android.infrastructure.activity.IActivityLifecycleService;

import org.problem.plugin.fluttersdk.HookUtils;

/**
 * Host activity that forwards its lifecycle callbacks to a registered proxy service.
 */
public class ProxyActivity extends FragmentActivity {

    /**
     * Set once in the constructor and never reassigned. It is null when the registry has no entry,
     * and every override checks for that before delegating.
     */
    private final IActivityLifecycleService proxy;

    public ProxyActivity() {
        // The registry key comes from StringDecoder. The lookup runs in the constructor, so the
        // proxy is bound before any callback, including getResources, can reach it.
        proxy = ProxyRegistry.getProxy(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (proxy == null) {
            return;
        }
        // Gives the proxy a back-reference to this host so it can act on the activity it serves.
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        // super.finish runs first, so the proxy is told only after the framework has begun
        // finishing.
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
        // The framework's resources are passed in so the proxy can return them unchanged or build
        // its own result from them.
        final Resources originRes = super.getResources();
        return proxy.getResources(originRes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxy == null) {
            return;
        }
        proxy.onActivityResult(requestCode, resultCode, data);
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
        // A true result means the proxy consumed the press, and only a false result reaches the
        // framework's default back handling. With no proxy, the method returns before super, so
        // back does nothing.
        if (proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation hook runs before super.onCreate
        HookUtils.hookOrientation(this);
        super.onCreate(savedInstanceState);
        if (proxy == null) {
            // With no proxy there is nothing to drive the screen, so the activity finishes right
            // after super.onCreate. Super still has to run first because the framework requires
            // onCreate to call through.
            finish();
            return;
        }
        proxy.onCreate(savedInstanceState);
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
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (proxy == null) {
            return;
        }
        proxy.onRestoreInstanceState(savedInstanceState);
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (proxy == null) {
            return;
        }
        proxy.onSaveInstanceState(outState);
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (proxy == null) {
            return;
        }
        proxy.onWindowFocusChanged(hasFocus);
    }
}
