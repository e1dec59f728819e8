package codec.bytes.text

/** What a web screen hears of its page's loading. */
interface PageListener {
    fun onPageFinished()

    fun onTitleName(title: String?)

    fun setErrorState(error: Boolean)

    fun onFinishUrl()
}
