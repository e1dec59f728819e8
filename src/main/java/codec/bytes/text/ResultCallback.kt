package codec.bytes.text

/** The outcome of a config request: the answer's text, or why it failed. */
interface ResultCallback {
    fun onSuccess(data: String)
    fun onFailed(msg: String)
}
