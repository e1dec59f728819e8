package codec.bytes.text

/** The outcome of showing an ad in a page: it showed, or it is gone. */
interface ResultListener {
    fun onSuccess()
    fun onClose()
}
