package codec.bytes.text

/** Gets the outcome of a WeChat sign-in: the code of [requestCode]'s sign-in, or why it failed. */
interface AuthCallback {
    fun onCode(requestCode: Int, code: String)

    fun onFailed(message: String)
}
