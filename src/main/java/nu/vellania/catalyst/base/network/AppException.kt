/*
 * Carries a failure as a string code, a message and log text. The integer constructor stringifies
 * the code, and the `Error` constructor takes the key and value and keeps the cause's message as
 * the log.
 */
package nu.vellania.catalyst.base.network

import codec.bytes.text.StringDecoder

class AppException : Exception {
    var errorMsg: String
    var errCode: String
    var errorLog: String?

    constructor(errCode: Int, error: String?, errorLog: String? = "") : super(error) {
        this.errorMsg = error ?: StringDecoder.tag(byteArrayOf(), byteArrayOf())
        this.errCode = errCode.toString()
        // A null `errorLog` falls back to the message.
        this.errorLog = errorLog ?: errorMsg
    }

    constructor(error: Error, e: Throwable?) {
        this.errCode = error.key
        this.errorMsg = error.value
        this.errorLog = e?.message
    }
}
