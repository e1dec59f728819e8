package codec.bytes.text

/** An answer of the app's server: its code, data and message, and whether it is a success. */
abstract class ApiResult<T> {
    abstract val responseCode: Int
    abstract val responseData: T
    abstract val responseMsg: String
    abstract fun isSucces(): Boolean
}
