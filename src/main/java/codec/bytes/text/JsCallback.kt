package codec.bytes.text

/** Gets a page's answer to a call of one of its functions. */
interface JsCallback {
    fun onResult(message: Any)
}
