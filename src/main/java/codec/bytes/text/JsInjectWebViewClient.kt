/*
 * Injects a bridge script into BaseWebView pages when they finish loading, at most once per load
 * of a URL.
 */
package codec.bytes.text

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import com.core.web.base.BaseWebView

/**
 * 针对 页面加载完后 需要注入JSbridge 场景的 WebViewClient
 */
open class JsInjectWebViewClient : WebViewClient() {

    //页面加载完后注入的js 默认为 jsBridge
    @JvmField
    var injector: JsBridgeScript? = null
    @JvmField
    val injectedUrls: MutableList<String> = mutableListOf()

    @CallSuper
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Forgetting the URL here lets a reload of the same page be injected again.
        injectedUrls.remove(url)
    }

    @CallSuper
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (view is BaseWebView && !injectedUrls.contains(url)) {
            if (injector == null) {
                // The script object is built from the first BaseWebView that finishes loading and
                // is reused while it stays non-null, even for other views.
                injector = JsBridgeScript(view)
            }
            view.loadUrl("javascript:" + injector!!.getScript())
            injectedUrls.add(url)
        }
    }
}
