package codec.bytes.text

/**
 * 文件信息实体
 * @param duration 时长
 * @param width 宽度
 * @param height 高度
 */
data class ZFileInfoBean(
    var duration: String = "",
    var width: String = "",
    var height: String = ""
)
