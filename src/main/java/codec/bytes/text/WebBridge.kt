package codec.bytes.text

/** A web view with a JS bridge: the objects its pages may call, and the callbacks waiting for a page's answer. */
interface WebBridge {
    val callbackManager: MutableMap<String, JsCallback>
    val innerJavascriptInterfaceName: String
    val javascriptInterfaceList: MutableList<JavascriptInterfaceEntry>
}
