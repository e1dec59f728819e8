package codec.bytes.text

/**
 * 突发步骤
 **/
data class EmergenceStepBean(
    var title: String? = "",
    var content: String? = "",
    var imageRes: Int? = 0,
    var number: Int? = 0,
    var type: Int? = -1,
)
