package codec.bytes.text

/**
 * 突发步骤
 **/
data class EmergenceStepBean(
    var name: String? = "",
    var content: String? = "",
    var pic: Int? = 0,
    var number: Int? = 0,
    var type: Int? = -1,
)
