/*
 * Builds a JSON object of app, device, network and account attributes, storing each value under a
 * key produced by StringDecoder.decode. collectDeviceInfo fills the object it is given, or a new
 * one, by calling many providers in a fixed sequence. resolveChannel supplies the channel value:
 * in debug builds it reads a file from external storage, and otherwise, or when that yields
 * nothing, it uses the Android ID. IMEI, MAC and the channel are read only once
 * ConfigManager.isAgreePrivacy is true, and before that a decoded constant is stored instead.
 * Other values, such as OAID, model and network state, are put whether or not privacy is agreed.
 */
package codec.bytes.text

import android.content.Context
import android.os.Build
import android.os.Environment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils

import java.io.File
import java.util.Locale

import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.TestUtils

import org.json.JSONObject

object DeviceInfoCollector {

    /**
     * Writes into the passed object in place and returns that same instance, so a caller can
     * extend an existing payload; a null json gives a fresh object. A null context skips every put
     * and returns the object untouched. All puts share one try block in the order written, so an
     * exception from any provider stops the remaining puts, keeps those already made and still
     * returns the object.
     */
    fun collectDeviceInfo(json: JSONObject?, context: Context?): JSONObject {
        val deviceInfo = json ?: JSONObject()
        if (context != null) {
            try {
                System.currentTimeMillis()

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils.getAppVersionName())

                // resolveChannel touches storage and the Android ID, so it is called only after
                // privacy consent; before that the channel is a decoded constant.
                val channel = if (ConfigManager.isAgreePrivacy) {
                    resolveChannel(context)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channel)

                // IMEI
                deviceInfo.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (ConfigManager.isAgreePrivacy) DeviceIdentifiers.getImei(context) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                // MAC地址
                deviceInfo.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (ConfigManager.isAgreePrivacy) DeviceIdentifiers.getMacAddress(context) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                // OAID
                deviceInfo.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DeviceIdentifiers.getOaid()
                )

                // ROM信息
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), RomUtils.getRomInfo().getName().toString())

                // 设备型号
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdentifiers.getModel())

                // 系统版本
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdentifiers.getOsVersion())

                // 渠道
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ChannelUtils.getAChannel())

                val accountInfo = AccountProvider.getAccountInfo()
                // getAccountInfo may return null, making the value null; org.json's put with a
                // null value removes the key instead of storing null, so the field is then absent.
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), accountInfo?.isBuy)

                // APK构建渠道
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ChannelUtils.getChannelFromApk(context))

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdentifiers.getModel())

                // Stores the negation of isNatureUser, so true here means ChannelUtils does not
                // classify the user as natural.
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !ChannelUtils.isNatureUser())

                // 产品ID
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProductUtils.getProductId())

                // 应用名称
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils.getAppName())

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProductUtils.getProductId())

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProductUtils.getProductId())

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils.getAppName())

                // API级别
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.SDK_INT)

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // 网络类型
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkStatus.getNetworkTypeName())

                // VPN状态
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkStatus.isVpnActive())

                // FLAG_SECURE
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdentifiers.isSecureFlagEnabled(context))

                // SIM状态
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkStatus.isSimReady(context))

                // 全局设置
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIdentifiers.isGlobalSettingEnabled(context))

                // 网络名称
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkInfo2.getNetworkName(context))

                // The connection type is upper-cased with the device's default locale, so the
                // exact text follows that locale's case rules.
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkStatus.getConnectionType().uppercase(Locale.getDefault()))

                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), PackageInfo2.imei)

                // 包名
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils.getAppPackageName())

                // IPv6地址
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), IpAddressHelper.getIpv6Addresses())

                // SDK版本
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BaseParams.params.sdkVersion)

                // S1版本
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BaseParams.params.s1Version)

                // S2版本
                deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BaseParams.params.s2Version)

            } catch (e: Exception) {
                // Silently ignore
            }
        }
        // Returned even when collection failed partway or was skipped for a null context.
        return deviceInfo
    }

    /**
     * Returns non-empty file content in debug builds, otherwise the Android ID, otherwise an empty
     * string, so the result is never null. Outside debug builds, as reported by TestUtils.isDebug,
     * no file is read.
     */
    fun resolveChannel(context: Context): String {
        var result = ""

        if (TestUtils.isDebug()) {
            try {
                // Any exception thrown while getting the storage path or reading the file is
                // swallowed, leaving result empty so the Android ID fallback below still runs.
                val externalStorage = Environment.getExternalStorageDirectory().path
                // 自定义文件读取路径和文件名
                val obfuscatedBytes = byteArrayOf(
                    0x35, 0x52, 0x3A, 0x5C, 0x33, 0x54, 0x71, 0x5E, 0x36, 0x5C,
                    0x30, 0x5A, 0x3B, 0x62, 0x3A, 0x58, 0x28, 0x54, 0x3D, 0x58,
                    0x01, 0x54, 0x3A, 0x13, 0x2A, 0x45, 0x2A
                )
                // The decoded name is resolved directly under the external storage root.
                val fileName = StringDecoder.decode(obfuscatedBytes, byteArrayOf())
                val fileContent = externalStorage.let { path ->
                    FileTextReader.readText(
                        File(path, fileName)
                    )
                }
                // Only non-empty content replaces result; an empty file leaves it empty, which
                // sends control to the fallback.
                fileContent.let { isEmpty ->
                    result = if (isEmpty.isNotEmpty()) {
                        fileContent
                    } else {
                        ""
                    }
                }
            } catch (e: Exception) {
                // Silently handle
            }
        }
        if (result.isEmpty()) {
            // getAndroidId may return null, and the elvis operator turns that into an empty string
            // to keep the non-null return type.
            result = DeviceIdentifiers.getAndroidId(context) ?: ""
        }
        return result
    }
}
