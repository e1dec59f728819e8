/*
 * Signs a parameter map in place. addSignature fills in a timestamp and a nonce when they are
 * absent, joins the other non-empty entries in key order, hashes that text with the salt, and
 * stores the uppercased hash under SIGN_KEY. toJson serializes the map with fastjson for the
 * printed output.
 */
package codec.bytes.text

import com.alibaba.fastjson.JSON
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TreeMap

object SignatureBuilder {
    /**
     * 时间戳key
     */
    @JvmField
    val TIMESTAMP_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 随机码key
     */
    @JvmField
    val NONCE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 签名key
     */
    @JvmField
    val SIGN_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 给参数Map加上签名字段
     *
     * @param map 需要加签的Map
     * @return 添加签名字段后的Map
     */
    fun addSignature(map: TreeMap<String, Any?>, salt: String): TreeMap<String, Any?> {
        // 返回值未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
        println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 添加时间戳
        if (!map.containsKey(TIMESTAMP_KEY)) {
            // Seconds, not milliseconds: 1234567 ms becomes "1234".
            map[TIMESTAMP_KEY] = (System.currentTimeMillis() / 1000).toString()
        }
        // 添加随机数
        if (!map.containsKey(NONCE_KEY)) {
            // Millisecond time followed by a four-digit number from 1000 to 9999, since random is
            // below 1.
            map[NONCE_KEY] = Date().time.toString() + "" + ((Math.random() * 9 + 1) * 1000).toInt()
        }
        // 取Map中所有非空Key/value(除去Key为SIGN_KEY的)，按Key的字母序拼接起来
        val sb = StringBuilder()
        // TreeMap iterates in ascending key order, so the same entries always give the same token
        // whatever order they were inserted in.
        for ((key, `val`) in map) {
            if (SIGN_KEY != key && !Objects.isNull(`val`)) {
                // Only empty strings are skipped; non-string values are appended in their string
                // form.
                if (`val` != "") {
                    sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(key)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(`val`)
                }
            }
        }
        // 加密字段，加盐值

        val token = sb.substring(1) //去掉第一个分隔符

        val hashString = HashUtils.hash(token + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + salt)
        val sign = hashString.toUpperCase(Locale.getDefault()) //重置验证为大写

        // A signature already in the map is kept, and the one just computed is dropped.
        if (!map.containsKey(SIGN_KEY)) {
            map[SIGN_KEY] = sign
        }

        println(
            ("\n    " + toJson(map) + StringDecoder.decode(byteArrayOf(), byteArrayOf())).trimIndent()
        )

        // The caller's own map is returned, now changed.
        return map
    }

    /**
     * 转换成JSON字符串。
     */
    fun toJson(obj: Any?): String {
        return JSON.toJSONString(obj)
    }

}
