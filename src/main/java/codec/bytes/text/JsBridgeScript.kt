package codec.bytes.text

import android.webkit.JavascriptInterface

/** The bridge's side in the page: scripts that call the bridge's objects and answer its calls. */
class JsBridgeScript(private val bridge: WebBridge) {

    /**
     * Defines window.JsBridge, whose dispatch(function, json, flag) hands a result to the page's function, and an
     * object for each of the bridge's objects, whose methods call it through the bridge.
     */
    fun getScript(): String {
        val inner = bridge.innerJavascriptInterfaceName
        val objects = bridge.javascriptInterfaceList.joinToString("") { entry ->
            val methods = entry.obj.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }
                .map { it.name }.distinct().sorted()
            "window.${entry.name}={" + methods.joinToString(",") {
                "$it:function(){return $inner.call('${entry.name}','$it',JSON.stringify([].slice.call(arguments)));}"
            } + "};"
        }
        return "(function(){window.JsBridge={dispatch:function(f,d,flag){var fn=window[f];" +
            "if(typeof fn=='function')fn(JSON.parse(d),flag);}};$objects})()"
    }

    /** A function that hands the page's answer to the callback waiting under [callbackId]. */
    fun createCallbackScript(callbackId: String): String =
        "function(r){${bridge.innerJavascriptInterfaceName}.onResult('$callbackId',typeof r=='string'?r:JSON.stringify(r));}"
}
