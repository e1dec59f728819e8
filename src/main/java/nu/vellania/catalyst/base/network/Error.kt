package nu.vellania.catalyst.base.network

/** The kinds of failure a request can end in, with the code and message an AppException carries. */
enum class Error(val key: String, val value: String) {
    UNKNOWN("1000", "unknown error"),
    PARSE_ERROR("1001", "parse error"),
    NETWORK_ERROR("1002", "network error"),
    TIMEOUT_ERROR("1006", "timeout"),
}
