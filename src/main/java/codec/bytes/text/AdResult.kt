package codec.bytes.text

/** A result handed to a page: its [code], a message and any data. */
data class AdResult(val code: Int, val msg: String?, val data: Any?)
