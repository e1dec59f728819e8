package com.obvadex.web.javascript

import codec.bytes.text.JsCallback

class ResultCallback : JsCallback {
    override fun onResult(message: Any) {
        // The result is ignored.
    }
}
