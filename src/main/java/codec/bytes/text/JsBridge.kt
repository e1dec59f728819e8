package codec.bytes.text

import android.webkit.JavascriptInterface
import org.json.JSONArray

/**
 * The one Java object that pages see (the bridge's inner interface): it runs a page's calls of the bridge's other
 * objects, and hands a page's answers to the callbacks that wait for them.
 */
class JsBridge(private val bridge: WebBridge) {

    /** Calls [method] of the object named [name] with the JSON array [args]; what it returns, as a string. */
    @JavascriptInterface
    fun call(name: String, method: String, args: String): String? {
        val target = bridge.javascriptInterfaceList.firstOrNull { it.name == name }?.obj ?: return null
        val values = JSONArray(args)
        val function = target.javaClass.methods.firstOrNull {
            it.name == method && it.parameterTypes.size == values.length() && it.isAnnotationPresent(JavascriptInterface::class.java)
        } ?: return null
        val params = function.parameterTypes.mapIndexed { i, type ->
            when (type) {
                Int::class.javaPrimitiveType -> values.getInt(i)
                Boolean::class.javaPrimitiveType -> values.getBoolean(i)
                else -> values.getString(i)
            }
        }
        return function.invoke(target, *params.toTypedArray())?.toString()
    }

    @JavascriptInterface
    fun onResult(callbackId: String, message: String) {
        bridge.callbackManager.remove(callbackId)?.onResult(message)
    }
}
