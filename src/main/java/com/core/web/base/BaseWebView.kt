/*
 * A WebView with a JavaScript bridge: on creation it enables JavaScript, installs a
 * JsInjectWebViewClient and registers the internal JsBridge object. Native-to-page calls are built
 * as "javascript:" URLs and run later on the UI thread through post. When a JsCallback is
 * supplied, it is stored under a generated id in the map exposed as callbackManager, and the
 * generated callback script carries that id. Interfaces added under other names are only queued in
 * javascriptInterfaceList and never reach the platform directly.
 */
package com.core.web.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import codec.bytes.text.AdResult
import codec.bytes.text.JavascriptInterfaceEntry
import codec.bytes.text.JsBridge
import codec.bytes.text.JsBridgeScript
import codec.bytes.text.JsCallback
import codec.bytes.text.JsInjectWebViewClient
import codec.bytes.text.WebBridge
import com.alibaba.fastjson.JSON

/**
 * @Description: JS通信WebView
 */
open class BaseWebView : WebView, WebBridge {
    /**
     * Incremented once per callback so that two ids made for the same function in the same
     * millisecond still differ.
     */
    private var callbackSeq = 0 // 异步回调id Int类型
    private val callbackMap: MutableMap<String, JsCallback> = LinkedHashMap()//异步回调Map
    private val javascriptInterfaces: MutableList<JavascriptInterfaceEntry> = mutableListOf()
    /**
     * Opens the dispatch call and the quote of its first argument, so callJsFunctionWithData
     * appends the function name followed by "','".
     */
    private val jsWindowName = "window.JsBridge.dispatch('" // 页面的结果分发函数, 由JsBridgeScript注入
    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebView()
    }

    /**
     * Picks one of four call shapes from whether args and callback are null; for example, function
     * "f", args "a'b" and no callback give f('a\'b').
     */
    open fun callJsFunction(function: String, args: String?, callback: JsCallback?) {
        post {
            try {
                var script: String? = null
                var callbackScript: String? = null
                if (null != callback) {
                    callbackSeq++
                    val callbackId = function + System.currentTimeMillis() + callbackSeq
                    callbackMap[callbackId] = callback
                    callbackScript = JsBridgeScript(this).createCallbackScript(callbackId)
                }
                // Escaping keeps the argument inside one JavaScript single-quoted string; a null
                // args stays null so that the branches below can test it.
                val escapedArgs = args?.let { escapeJsString(it) }
                if (args != null && callbackScript != null) {
                    script = function + "('" + escapedArgs + "'," + callbackScript + ")"
                } else if (args != null && callbackScript == null) {
                    script = function + "('" + escapedArgs + "')"
                } else if (args == null && callbackScript != null) {
                    script = function + "(" + callbackScript + ")"
                } else if (args == null && callbackScript == null) {
                    script = "$function()"
                }
                if (null != script) {
                    loadUrl("javascript:" + script)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(obj: Any, name: String) {
        // Only these two names are passed to the platform; every other name is kept in
        // javascriptInterfaces for the bridge to handle.
        if ("MiWebViewDetector" == name || innerJavascriptInterfaceName.equals(name)) {
            super.addJavascriptInterface(obj, name)
        } else {
            javascriptInterfaces.add(JavascriptInterfaceEntry(obj, name))
        }
    }

    override val callbackManager: MutableMap<String, JsCallback>
        get() = callbackMap
    override val innerJavascriptInterfaceName: String = "JsWebViewBridge"
    override val javascriptInterfaceList: MutableList<JavascriptInterfaceEntry>
        get() = javascriptInterfaces

    private fun initWebView() {
        // 取消垂直和水平方向滚动条
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        val webSettings = settings
        webSettings.setJavaScriptEnabled(true)
        // 如果api>=19且为调试包,则允许Js调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            setWebContentsDebuggingEnabled(true)
        }
        // 支持使用自定义的监听WebViewClient
        webViewClient = JsInjectWebViewClient()
        webChromeClient = WebChromeClient()
        // 添加内部JavaScript Interface,用于Java与Js通信
        addJavascriptInterface(
            JsBridge(this),
            innerJavascriptInterfaceName
        )
    }

    open fun callJsFunctionWithData(function: String, data: AdResult, flag: Boolean) {
        post {
            try {
                // 转义反斜杠和单引号,以便放入js单引号字符串
                var params :String = JSON.toJSONString(data)
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                // Builds a call such as window.JsBridge.dispatch('fn','{json}',true); the JSON
                // here has only backslashes and single quotes escaped.
                var script: String? = "$jsWindowName" + function + "','" + params + "'," + flag + ")"
                loadUrl("javascript:" + script)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 转义反斜杠、单引号和换行符,以便放入js单引号字符串
    private fun escapeJsString(value: String): String = value
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")

    override fun setWebViewClient(client: WebViewClient) {
        // 只能传入继承BaseWebViewClient的WebViewClient
        require(client is JsInjectWebViewClient) { "请传入继承BaseWebViewClient的WebViewClient" }
        // require throws IllegalArgumentException before this line, so a rejected client leaves
        // the current one in place.
        super.setWebViewClient(client)
    }
}
