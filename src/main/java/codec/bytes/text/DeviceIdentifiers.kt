/*
 * Gathers device identifiers and system details for an Android app: IMEI, Android ID, OAID, MAC
 * address, OS version, security patch level, brand, model and WebView user agent. Several lookups
 * store their result in a mutable field of the singleton, so later calls return the stored value
 * without querying the system again. System properties are read by reflection through
 * getSystemProperty and getSystemPropertyOrDefault, and shell output through runCommand or
 * getMacFromShell. The Android ID and OAID paths check ConfigManager.isAgreePrivacy first, and
 * fetchOaid hands its result to a listener instead of returning it.
 */
package codec.bytes.text

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Enumeration
import java.util.Locale

import nu.vellania.catalyst.base.config.ConfigManager

object DeviceIdentifiers {

/**
 * Filled only by getUserAgent when it runs on the main thread, so it stays null until such a call
 * succeeds.
 */
@JvmField
var userAgent: String? = null

// 读取系统版本的兜底命令
@JvmField
val osVersionCommand: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

// 缓存 IMEI，避免重复获取
@JvmField
var imei: String? = null

/**
 * Null means not read yet or read without a context, so a later getAndroidId call with a context
 * queries Settings again.
 */
@JvmField
var androidId: String? = null

/**
 * Written by setOaid, by getOaid from ConfigManager.oaidCache, and by fetchOaid when the SDK
 * returns a non-empty value.
 */
@JvmField
var oaid: String? = null

/**
 * Only non-null results are stored, but an empty string counts as non-null, so an empty result
 * from getNetworkMacAddress is kept and returned by every later call.
 */
@JvmField
var macAddress: String? = null


/**
 * Returns the same value it stores, so a caller can assign and use it in one expression.
 */
fun setOaid(value: String): String {
    oaid = value
    return oaid as String
}


/**
 * A non-null cached value is returned even when it is empty. On API 29 and above the result is
 * always an empty string, which is cached, so that path never queries again. Below 29 a query
 * happens only with the permission granted.
 */
@SuppressLint("HardwareIds")
fun getImei(context: Context): String? {
    if (imei != null) {
        // 如果有缓存的 IMEI，直接返回
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + imei
        return imei
    }
    var deviceImei: String? = null
    // 检查 Android 版本
    if (Build.VERSION.SDK_INT >= 29) {
        // Android 10 及以上无法获取 IMEI
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        deviceImei = ""
    } else {
        val permissionResult =
            ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        if (permissionResult == PermissionChecker.PERMISSION_GRANTED) {
            // 已经授予权限，获取 IMEI
            val tm =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as TelephonyManager
            // API 26 and above read TelephonyManager.imei; older versions fall back to deviceId.
            deviceImei =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 对于 Android 8.0 及以上版本，使用 getImei() 方法
                    tm.imei
                } else {
                    // 对于其他版本，使用 getDeviceId() 方法
                    tm.deviceId
                }
            // IMEI 可能为 null，进行处理
            if (deviceImei == null) {
                imei = ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deviceImei
            }
        } else {
            // 没有权限，无法获取 IMEI
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    // A null result is stored as well, so the non-null check at the top lets the next call try
    // again.
    imei = deviceImei
    return deviceImei
}

/**
 * Picks the source by API level: below 23 WifiInfo, exactly 23 the shell command, 24 and above the
 * network interface list. For example, SDK 23 goes to getMacFromShell.
 */
@JvmStatic
fun getMacAddress(context: Context): String? {
    // 缓存检查
    macAddress?.let {
        // 如果已经有值，直接返回
        return it
    }
    val result: String? = if (Build.VERSION.SDK_INT < 23) {
        // 6.0 以下获取方式
        getWifiMacAddress(context)
    } else if (Build.VERSION.SDK_INT < 24) {
        // 6.0 获取方式
        getMacFromShell()
    } else {
        // 7.0 及以上获取方式
        getNetworkMacAddress()
    }
    // 更新缓存
    result?.let {
        macAddress = it
    }
    return result
}

// Android 6.0 获取 MAC 地址
fun getMacFromShell(): String? {
    // Returns only the first output line, trimmed of leading and trailing characters at or below a
    // space. No output or an IOException gives null.
    try {
        val process = Runtime.getRuntime().exec(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val isr = InputStreamReader(process.inputStream)
        val lnr = LineNumberReader(isr)
        var line: String? = ""
        while (line != null) {
            line = lnr.readLine()
            if (line != null) {
                return line.trim { it <= ' ' }
            }
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return null
}

// 执行命令并拼接全部输出，失败时返回 null
fun runCommand(command: String): String? {
    var reader: BufferedReader? = null
    var isr: InputStreamReader? = null
    try {
        val process = Runtime.getRuntime().exec(command)
        isr = InputStreamReader(process.inputStream)
        reader = BufferedReader(isr)
        val builder = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
        }
        return builder.toString()
    } catch (e: Throwable) {
        return null
    } finally {
        try {
            reader?.close()
        } catch (e: Throwable) {
        }
        try {
            isr?.close()
        } catch (e: IOException) {
        }
    }
}

/**
 * Calls a no-argument method on a class loaded by name and compares its text, ignoring case, with
 * a decoded string. Any failure, or a null return, gives false, which makes getOsVersionProperty
 * return null.
 */
fun isSystemPropertyAvailable(): Boolean {
    try {
        val c = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val m = c.getMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val result = m.invoke(c)
        if (result == null) {
            return false
        } else {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()).equals(result.toString(), ignoreCase = true)
        }
    } catch (e: Throwable) {
        return false
    }
}

/**
 * A null or empty result and any Throwable both give defaultValue, so the caller never sees an
 * empty property unless defaultValue is empty.
 */
fun getSystemProperty(key: String, defaultValue: String): String? {
    try {
        val c = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val m = c.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()), String::class.java)
        val result = m.invoke(c, key) as String?
        if (TextUtils.isEmpty(result)) {
            return defaultValue
        }
        return result
    } catch (e: Throwable) {
        return defaultValue
    }
}

/**
 * The empty default lets isMatchedBrandDevice treat a missing property as an empty string.
 */
fun getDeviceFeatureProperty(): String? {
    return getSystemProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
}

/**
 * Uses the two-argument lookup, which passes the default to the reflected method.
 */
fun getDeviceProperty(): String? {
    return getSystemPropertyOrDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
}

/**
 * Build.VERSION.RELEASE is used whenever the property path yields null or an empty string.
 */
@JvmStatic
fun getOsVersion(): String? {
    val osVersion = getOsVersionProperty()
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (TextUtils.isEmpty(osVersion)) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    return if (TextUtils.isEmpty(osVersion)) Build.VERSION.RELEASE else osVersion
}

fun getBrand(): String? {
    return Build.BRAND
}

/**
 * Without privacy consent it returns a decoded string and stores nothing. With consent and no
 * cached value, a null context gives null.
 */
@JvmStatic
fun getAndroidId(context: Context?): String? {
    if (!ConfigManager.isAgreePrivacy) {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    if (androidId != null) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + androidId
        return androidId
    }
    if (context != null) {
        // If Settings returns null the field stays null, and the next call queries again.
        androidId = Settings.Secure.getString(context.contentResolver, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + androidId
    }
    return androidId
}

/**
 * Returns null when isSystemPropertyAvailable is false. An empty property falls back to the
 * command output, which can itself be null or empty.
 */
fun getOsVersionProperty(): String? {
    val osName = isSystemPropertyAvailable()
    var value: String? = null
    if (osName) {
        value = getSystemProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        if (TextUtils.isEmpty(value)) {
            value = runCommand(osVersionCommand)
        }
    }
    return value
}

fun getModel(): String? {
    return Build.MODEL
}

/**
 * Walks the interfaces until one name matches, ignoring case. If the list runs out first,
 * nextElement throws and the catch returns an empty string.
 */
fun getNetworkMacAddress(): String? {
    try {
        val networkInterfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        var nif: NetworkInterface?
        // 查找指定名称的网络接口
        do {
            nif = networkInterfaces.nextElement()
            if (nif == null) {
                return ""
            }
        } while (!nif.name.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true))
        // An interface without a hardware address gives an empty string.
        val macBytes: ByteArray? = nif.hardwareAddress ?: return ""
        val macAddress = StringBuilder()
        for (b in macBytes!!) {
            macAddress.append(String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), b))
        }
        if (!TextUtils.isEmpty(macAddress)) {
            // 移除最后一个字符
            macAddress.deleteCharAt(macAddress.length - 1)
        }
        return macAddress.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * A null context gives an empty string. A failure in connectionInfo, including a null WifiManager,
 * is caught and gives null.
 */
fun getWifiMacAddress(context: Context?): String? {
    // 上下文检查
    if (context == null) {
        return ""
    }
    val wifiManager = context.applicationContext
        .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WifiManager?
    // 获取Wi-Fi连接信息
    val wifiInfo: WifiInfo? = try {
        wifiManager!!.connectionInfo
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (wifiInfo == null) {
        return null
    }
    // 获取MAC地址，可能返回null
    val macAddress = wifiInfo.macAddress

    // 转换为大写格式 (示例: A0:BB:CC:DD:EE:FF)
    return if (!TextUtils.isEmpty(macAddress)) macAddress.uppercase(Locale.ENGLISH) else macAddress
}


/**
 * On API 23 and above a non-empty Huawei property wins; otherwise Build.VERSION.SECURITY_PATCH is
 * returned. Below 23 the property is used, and any Throwable leaves the empty default.
 */
@JvmStatic
fun getSecurityPatch(): String? {
    var patch: String? = ""
    try {
        if (Build.VERSION.SDK_INT >= 23) {
            // 如果是华为设备，优先读取系统属性
            if (RomUtils.isHuawei()) {
                val huaweiPatch = getSystemPropertyOrDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                if (!TextUtils.isEmpty(huaweiPatch)) {
                    return huaweiPatch
                }
            }
            // 回退到标准API
            return Build.VERSION.SECURITY_PATCH
        } else {
            // 6.0 以下获取方式
            patch = getSystemPropertyOrDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }
    } catch (ignored: Throwable) {
        // 所有异常静默处理
    }
    return patch
}

/**
 * Off the main thread it returns the cached value, which may be null, because a WebView has to be
 * created on the main thread. Once the value is non-empty it is reused. A failure leaves the old
 * value.
 */
fun getUserAgent(context: Context): String? {
    // 检查是否需要重新获取 UserAgent
    if (!TextUtils.isEmpty(userAgent) || Looper.getMainLooper() != Looper.myLooper()) {
        return userAgent
    }

    try {
        // 创建 WebView 并获取 UserAgent
        userAgent = WebView(context).getSettings().userAgentString
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return userAgent
}

/**
 * True when RomUtils reports Xiaomi or the brand and property check in isMatchedBrandDevice
 * passes.
 */
fun isXiaomiRom(): Boolean {
    return (RomUtils.isXiaomi() || isMatchedBrandDevice())
}

/** HMS Core comes with Huawei's phones. */
fun mayHaveHmsCore(): Boolean {
    return RomDetector.isHuawei()
}

/**
 * Catches only Exception, where getSystemProperty catches Throwable. An empty result is returned
 * as it is and is not replaced by defaultValue.
 */
fun getSystemPropertyOrDefault(key: String, defaultValue: String): String? {
    try {
        val c = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val m = c.getMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()), String::class.java, String::class.java)
        val result = m.invoke(c, key, defaultValue)
        return result as String?
    } catch (e: Exception) {
        return defaultValue
    }
}

/**
 * True when the brand matches either decoded brand, or the manufacturer matches the second one,
 * and the feature property is non-empty. Each check reads the property again by reflection.
 */
fun isMatchedBrandDevice(): Boolean {
    // 检查品牌和厂商，并要求系统属性不为空
    val primaryBrand = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (StringUtils.equalsIgnoreCase(primaryBrand, getBrand()) && getDeviceFeatureProperty() != "") return true
    if (primaryBrand.equals(getBrand(), ignoreCase = true)
        && getDeviceFeatureProperty() != ""
    ) return true
    val secondaryBrand = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (secondaryBrand.equals(getBrand(), ignoreCase = true)
        && getDeviceFeatureProperty() != ""
    ) return true
    return secondaryBrand.equals(Build.MANUFACTURER, ignoreCase = true)
        && getDeviceFeatureProperty() != ""
}

/**
 * True only when the setting equals exactly 1. A missing setting leaves -1, and a value such as 2
 * also gives false.
 */
fun isGlobalSettingEnabled(context: Context): Boolean {
    var value = -1
    try {
        value = Settings.Global.getInt(
            context.contentResolver,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    return value == 1
}

/**
 * A missing setting defaults to 0, and any non-zero value counts as enabled.
 */
fun isSecureFlagEnabled(context: Context): Boolean {
    return Settings.Secure.getInt(
        context.contentResolver, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0
    ) != 0
}

/**
 * Same rule as isSecureFlagEnabled, applied to a separately decoded setting name.
 */
fun isSecureFlagSet(context: Context): Boolean {
    return Settings.Secure.getInt(
        context.contentResolver, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0
    ) != 0
}

/**
 * Does not check privacy consent. An empty cached value is replaced by ConfigManager.oaidCache,
 * which may itself be null or empty.
 */
@JvmStatic
fun getOaid(): String? {
    if (!TextUtils.isEmpty(oaid)) {
        return oaid
    }
    oaid = ConfigManager.oaidCache
    return oaid
}

/**
 * Checks run in order: consent, then the persisted cache, then the SDK. The first two paths call
 * the listener before returning, while the SDK path calls it from the SDK callback.
 */
fun fetchOaid(context: Context, listener: OnGetOaidListener) {
    // 首先检查隐私是否同意，如果没有同意，则直接返回空oaid
    if (!ConfigManager.isAgreePrivacy) {
        listener.onGetOaid("")
        return
    }
    if (!StringUtils.isEmpty(
            ConfigManager.oaidCache
        )
    ) {
        oaid = ConfigManager.oaidCache
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oaid
        // 如果缓存中有oaid，则直接使用缓存中的oaid
        listener.onGetOaid(oaid)
        return
    }
    UMConfigure.getOaid(context, object : OnGetOaidListener {
        override fun onGetOaid(oaid: String) {
            if (!StringUtils.isEmpty(oaid)) {
                // The value is persisted and stored in memory before the listener runs, so the
                // listener sees both updated. An empty SDK result updates neither, so the next
                // call asks the SDK again.
                ConfigManager.oaidCache = oaid
                setOaid(oaid)
                // 缓存oaid
                listener.onGetOaid(
                    oaid
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oaid
            } else {
                listener.onGetOaid("")
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    })
}

/** The MAC address as the system properties give it, for devices where the interfaces hide it. */
@JvmStatic
fun getMacAddressProperty(): String? {
    // Returns an empty string when the reflective call fails, and the property itself may also be
    // empty.
    return getSystemPropertyOrDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
}
}
