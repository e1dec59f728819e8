/*
 * Registers a vivo push registration id with the backend through requestNoCheck. The first block
 * posts the product id and regId as a JSON body, the second handles the raw response and the third
 * handles a failed request. A parsed code of 200 saves a time string and reports true. Any other
 * code, an empty body or a failure reports false. msgBlock receives the raw body, or an error text
 * on failure.
 */
package swipe.cackpage.uline.viewModel

import codec.bytes.text.StringDecoder
import com.blankj.utilcode.util.TimeUtils
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import org.json.JSONObject
import java.util.Calendar

/**
 * vivo推送
 */
class PushViewModel : BaseViewModel() {

    fun vivoPushByRegId(regId: String, successCallBack: ((Boolean) -> Unit)? = null, msgBlock: ((String) -> Unit)? = null) {
        requestNoCheck({
            val params = mutableMapOf<String, Any>()
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ProductUtils.getProductId()
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = regId
            apiService.vivoPushByRegId(NetworkApi.instance.toJsonRequestBody(params))
        }, {
            // data is null when the response has no body, and string() reads the whole body, so it
            // is read only this once.
            val data = it.body()?.string()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data
            if (!data.isNullOrEmpty()) {
                //message 消息
                msgBlock?.invoke(data)
                // msgBlock gets the body before parsing, because JSONObject throws on text that is
                // not JSON and getInt throws when the code field is missing or not numeric.
                val jsonObject = JSONObject(data)
                val code = jsonObject.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
                if (code == 200) {

                    // With the day's number, as VivoPushHelper compares it.
                    val timeString =
                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) + Calendar.getInstance().run { get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR) }
                    // The saved value is the formatted current time followed directly by year
                    // times 1000 plus day of year, so day 45 of year Y appends Y*1000+45.
                    KeyValueUtils.setString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeString)
                    successCallBack?.invoke(true)
                    // optJSONObject yields null instead of throwing when the field is absent or
                    // not an object, and success has already been reported either way.
                    val dataObj = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (null != dataObj) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataObj
                    }
                } else {
                    successCallBack?.invoke(false)
                }
            } else {
                successCallBack?.invoke(false)
            }

        }, {
            successCallBack?.invoke(false)
            msgBlock?.let { it1 -> it1(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.errorMsg) }
        })

    }

}
