package codec.bytes.text

import com.core.web.base.BaseWebView

/** Hands a page's request its results: each goes as an [AdResult] to the page's function [function]. */
class AdCallback(private val webView: BaseWebView, private val function: String) {
    /** Set once the request has had its last result. */
    var isFinished = false

    fun sendResult(result: AdResult, for_error: Boolean) = webView.callJsFunctionWithData(function, result, for_error)

    fun reportError(code: Int, msg: String) = sendResult(AdResult(code, msg, null), true)
}
