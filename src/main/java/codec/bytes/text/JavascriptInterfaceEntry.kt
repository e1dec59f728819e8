package codec.bytes.text

/** A Java object that pages reach through the JS bridge, under [name]. */
data class JavascriptInterfaceEntry(val obj: Any, val name: String)
