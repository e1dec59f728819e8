/*
 * Persists the app's flags, timestamps, counters and cached strings in key-value storage, with
 * each property's getter reading one key and its setter writing it. Most entries go through proxy
 * (DiDiMMKVUtils.get()), while the first-open, city-check and login-day entries go through
 * KeyValueUtils instead. recordOpenApp ties the time-based entries together. It updates the
 * login-day counters through setLoginDays, stamps the first-open time once, and on the first call
 * of a new day refreshes firstOpenAppTimeInDay and resets the daily upload flag. setLoginDays must
 * run before firstOpenAppTimeInDay is rewritten, because it compares against the previous stamp to
 * decide whether a new day has started.
 */
package nu.vellania.catalyst.base.config

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import codec.bytes.text.StringDecoder

import nu.vellania.catalyst.base.utils.CDateUtils
import nu.vellania.catalyst.base.utils.DiDiMMKVUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils

object ConfigManager {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, the threshold isPermissionIntervalValid compares
     * elapsed time against.
     */
    private const val DAY_MILLIS: Long = 24 * 60 * 60 * 1000 //一天的毫秒数

    /**
     * 300,000 ms, in the same millisecond unit that isDirty's intervalTime is compared in.
     */
    const val TIME_5_MINUTES: Long = 5 * 60 * 1000
    /**
     * 600,000 ms, twice TIME_5_MINUTES.
     */
    const val TIME_10_MINUTES: Long = 10 * 60 * 1000

    /**
     * Storage keys, each decoded once when the object is initialized; changing a key makes values
     * already saved under the old key unreachable, and a getter then returns its default.
     */
    private val KEY_FIRST_OPEN_APP_TIME_IN_DAY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_FIRST_OPEN_APP_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_DAILY_UPLOAD_APPSTART = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_AUDITING = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_USER_CITY_BLACK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_APP_VERSION_VERIFY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_APP_VERSION_SHUTDOWN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_ACHANNEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_ATTR_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_WORD_ECPM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_A_NATURE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_ACCOUNT_LOGOUT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_AGREE_PRIVACY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_CHARGE_SAVING_LAST_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SPEED_UP_LAST_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_WIFI_DETECT_LAST_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SPEED_TEST_LAST_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SET_WALLPAPER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_NEW_USER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_USER_INFO = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_FIRST_APP = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_CONFIG_WIFI_PWD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_HEART_BEAT_COUNT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_FIRST_OPEN_SCREEN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_DAILY_VISIT_WALLPAPER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_DAILY_VISIT_DEVICE_MANAGER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_HOME_JUNK_DATA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SCAN_JUNK_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_ACHANNEL_CACHE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_A_NATURE_CACHE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_OAID_CACHE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_WHITE_USER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SWITCH_OSS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SWITCH_ME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SWITCH_DD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SWITCH_LS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_SWITCH_WA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_COUNT_ATTRIBUTION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_IS_UPLOAD_ACTIVE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_ECPM_SHOW = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_ECPM_THRESHOLD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val KEY_TA_EVENT_USER_LOGIN_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Defaults to true until something explicitly writes false.
     */
    @JvmStatic
    var isFirstStart: Boolean
        get() {
            return proxy.getBoolean(KEY_FIRST_APP, true)
        }
        set(firstApp) {
            proxy.putBoolean(KEY_FIRST_APP, firstApp)
        }

    /**
     * A getter rather than a stored field, so DiDiMMKVUtils.get() is called on every read and
     * write.
     */
    private val proxy get(): DiDiMMKVUtils {
        return DiDiMMKVUtils.get()
    }

    @JvmStatic
    fun saveConfigWifiPwd(wifikey: String?, pwd: String?) {
        // The key is the decoded prefix plus "_" plus wifikey, giving one entry per network; a
        // null wifikey is appended as the text "null", so all null keys share one entry.
        proxy.putString("$KEY_CONFIG_WIFI_PWD" + "_" + wifikey, pwd)
    }

    @JvmStatic
    fun getConfigWifiPwd(wifikey: String): String {
        // Returns "" when no password was saved for this network key.
        return proxy.getString("$KEY_CONFIG_WIFI_PWD" + "_" + wifikey, "")
    }

    @JvmStatic
    fun saveCleanIndexTypeLastTime(type: String, lastTime: Long) {
        // The key is type followed by a decoded suffix, so each type keeps its own timestamp;
        // getCleanIndexTypeLastTime must build the identical key to read it back.
        proxy.putLong(type + StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastTime)
    }

    @JvmStatic
    fun getCleanIndexTypeLastTime(type: String): Long {
        // 0 when never saved, a value that isDirty treats as stale.
        return proxy.getLong(type + StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
    }

    @JvmStatic
    var keyAttrTimeStamp: Long
        get() {
            // No explicit default is passed here, unlike most other getters, so an unset value
            // comes from DiDiMMKVUtils' own default.
            return proxy.getLong(KEY_ATTR_TIME)
        }
        set(time) {
            proxy.putLong(KEY_ATTR_TIME, time)
        }

    @JvmStatic
    var keyEcpmShow: Double
        get() = proxy.getDouble(KEY_ECPM_SHOW)
        set(value) {
            proxy.putDouble(KEY_ECPM_SHOW, value)
        }

    @JvmStatic
    var keyEcpmThreshold: Double
        get() = proxy.getDouble(KEY_ECPM_THRESHOLD)
        set(value) {
            proxy.putDouble(KEY_ECPM_THRESHOLD, value)
        }

    @JvmStatic
    var keyCountAttribution: Int
        get() = proxy.getInt(KEY_COUNT_ATTRIBUTION, 1)
        set(value) {
            proxy.putInt(KEY_COUNT_ATTRIBUTION, value)
        }

    @JvmStatic
    var keyHeartCount: Int
        get() {

            // Like keyCountAttribution, an unset counter reads as 1.
            return proxy.getInt(KEY_HEART_BEAT_COUNT, 1)
        }
        set(count) {
            proxy.putInt(KEY_HEART_BEAT_COUNT, count)
        }

    var isFirstOpenScreen: Boolean
        get() {

            return proxy.getBoolean(KEY_FIRST_OPEN_SCREEN, true)
        }
        set(firstOpenScreen) {
            proxy.putBoolean(KEY_FIRST_OPEN_SCREEN, firstOpenScreen)
        }

    @JvmStatic
    var isHasSetWallpaper: Boolean
        get() = proxy.getBoolean(KEY_SET_WALLPAPER, false)
        set(setWallpaper) {
            proxy.putBoolean(KEY_SET_WALLPAPER, setWallpaper)
        }

    @JvmStatic
    var isNewUser: Boolean
        get() {

            return proxy.getBoolean(KEY_NEW_USER, true)
        }
        set(newUser) {
            proxy.putBoolean(KEY_NEW_USER, newUser)
        }

    @JvmStatic
    var isWhiteUser: Boolean
        get() {
            return proxy.getBoolean(KEY_WHITE_USER, true)
        }
        set(isWhite) {
            proxy.putBoolean(KEY_WHITE_USER, isWhite)
        }

    /** 记录首次打开app的时间戳*/
    var firstOpenAppTime: Long
        get() {
            return proxy.getLong(KEY_FIRST_OPEN_APP_TIME, 0)
        }
        /**
         * Private setter: within this object only recordOpenApp writes it, and only while the
         * stored value is still 0.
         */
        private set(openAppTime) {
            proxy.putLong(KEY_FIRST_OPEN_APP_TIME, openAppTime)
        }

    var firstOpenAppTimeInDay: Long
        get() {
            return proxy.getLong(KEY_FIRST_OPEN_APP_TIME_IN_DAY, 0)
        }
        /**
         * Rewritten by recordOpenApp on the first call of each day, as judged by
         * CDateUtils.isSameDay; setLoginDays reads the old value before that happens.
         */
        private set(openAppTime) {
            proxy.putLong(KEY_FIRST_OPEN_APP_TIME_IN_DAY, openAppTime)
        }

    val isFirstOpenApp: Boolean
        @JvmStatic
        get() {
            // Read from KeyValueUtils, not proxy; setFirstOpenApp is the writer for this flag.
            return KeyValueUtils.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    @JvmStatic
    var isUploadActive: Boolean
        get() {
            return proxy.getBoolean(KEY_IS_UPLOAD_ACTIVE, false)
        }
        set(uploadActive) {
            proxy.putBoolean(KEY_IS_UPLOAD_ACTIVE, uploadActive)
        }

    @JvmStatic
    var getAChannel: String
        get() {
            return proxy.getString(KEY_ACHANNEL)
        }
        set(aChannel) {
            proxy.putString(KEY_ACHANNEL, aChannel)
        }

    @JvmStatic
    var getNature: Boolean
        get() {
            return proxy.getBoolean(KEY_A_NATURE)
        }
        set(nature) {
            proxy.putBoolean(KEY_A_NATURE, nature)
        }

    @JvmStatic
    var key_ta_event_user_login_time: Long
        get() {
            return proxy.getLong(KEY_TA_EVENT_USER_LOGIN_TIME, 0)
        }
        set(time) {
            proxy.putLong(KEY_TA_EVENT_USER_LOGIN_TIME, time)
        }

    @JvmStatic
    var keyWordHighEcpm: String
        get() {
            return proxy.getString(KEY_WORD_ECPM)
        }
        set(word) {
            proxy.putString(KEY_WORD_ECPM, word)
        }

    //上次扫描垃圾的时间
    @JvmStatic
    var lastScanJunkTime: Long
        get() {
            return proxy.getLong(KEY_SCAN_JUNK_TIME, 0)
        }
        set(value) {
            proxy.putLong(KEY_SCAN_JUNK_TIME, value)
        }

    //上次扫描到的垃圾数据大小
    @JvmStatic
    var keyJunkData: Long
        get() = proxy.getLong(KEY_HOME_JUNK_DATA, 0)
        set(junk) {
            proxy.putLong(KEY_HOME_JUNK_DATA, junk)
        }

    @JvmStatic
    var keyUserInfo: String
        get() {
            return proxy.getString(KEY_USER_INFO, "")
        }
        set(userInfo) {
            proxy.putString(KEY_USER_INFO, userInfo)
        }

    //保存加速上次使用的时间
    @JvmStatic
    var keySpeedUpLastTime: Long
        get() {
            return proxy.getLong(KEY_SPEED_UP_LAST_TIME, 0)
        }
        set(speedUpLastTime) {
            proxy.putLong(KEY_SPEED_UP_LAST_TIME, speedUpLastTime)
        }

    //保存充电省电上次使用的时间
    @JvmStatic
    var keyChargeSavingLastTime: Long
        get() {
            return proxy.getLong(KEY_CHARGE_SAVING_LAST_TIME, 0)
        }
        set(chargeSavingLastTime) {
            proxy.putLong(KEY_CHARGE_SAVING_LAST_TIME, chargeSavingLastTime)
        }

    //保存wifi检测上次使用的时间
    @JvmStatic
    var keyWifiDetectLastTime: Long
        get() {
            return proxy.getLong(KEY_WIFI_DETECT_LAST_TIME, 0)
        }
        set(wifiDetectLastTime) {
            proxy.putLong(KEY_WIFI_DETECT_LAST_TIME, wifiDetectLastTime)
        }

    //保存测网速上次使用的时间
    @JvmStatic
    var keySpeedTestLastTime: Long
        get() {
            return proxy.getLong(KEY_SPEED_TEST_LAST_TIME, 0)
        }
        set(speedTestLastTime) {
            proxy.putLong(KEY_SPEED_TEST_LAST_TIME, speedTestLastTime)
        }

    @JvmStatic
    var isAuditing: Boolean
        get() {
            // Defaults to true, so an unset value reads as auditing.
            return proxy.getBoolean(KEY_AUDITING, true)
        }
        set(auditing) {
            proxy.putBoolean(KEY_AUDITING, auditing)
        }

    @JvmStatic
    fun isPermissionIntervalValid(permissionName: String): Boolean {
        // Compares against the stored denial time, which is 0 if never recorded, so the result is
        // true. Example: denied at T and checked at T + 90,000,000 gives a gap above 86,400,000,
        // so true. At exactly T + 86,400,000 the strict > yields false.
        return System.currentTimeMillis() - getKeyConfigPermissionDeniedTime(permissionName) > DAY_MILLIS
    }

    @JvmStatic
    var isCityBlack: Boolean
        get() {
            // Defaults to true when nothing has been stored.
            return proxy.getBoolean(KEY_USER_CITY_BLACK, true)
        }
        set(cafe) {
            proxy.putBoolean(KEY_USER_CITY_BLACK, cafe)
        }

    var cityCheckResult: Boolean
        @JvmStatic
        get() {
            // Backed by KeyValueUtils rather than proxy, unlike isCityBlack above.
            return KeyValueUtils.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        @JvmStatic
        set(it) {
            KeyValueUtils.setBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }

    @JvmStatic
    var isAgreePrivacy: Boolean
        get() {
            return proxy.getBoolean(KEY_AGREE_PRIVACY, false)
        }
        set(agree) {
            proxy.putBoolean(KEY_AGREE_PRIVACY, agree)
        }

    var isDailyUploadAppStart: Boolean
        get() {
            return proxy.getBoolean(KEY_DAILY_UPLOAD_APPSTART, true)
        }
        set(isUpload) {
            proxy.putBoolean(KEY_DAILY_UPLOAD_APPSTART, isUpload)
        }

    @JvmStatic
    var isAppNewVerify: Boolean
        get() {
            return proxy.getBoolean(KEY_APP_VERSION_VERIFY, false)
        }
        set(isUpload) {
            proxy.putBoolean(KEY_APP_VERSION_VERIFY, isUpload)
        }

    @JvmStatic
    var isAppNewShutDown: Boolean
        get() {
            return proxy.getBoolean(KEY_APP_VERSION_SHUTDOWN, false)
        }
        set(isUpload) {
            proxy.putBoolean(KEY_APP_VERSION_SHUTDOWN, isUpload)
        }

    @JvmStatic
    var isAccountLogout: Boolean
        get() {
            return proxy.getBoolean(KEY_ACCOUNT_LOGOUT, false)
        }
        set(isLogout) {
            proxy.putBoolean(KEY_ACCOUNT_LOGOUT, isLogout)
        }

    @JvmStatic
    fun setFirstOpenApp() {
        // Sets the flag read by isFirstOpenApp; recordOpenApp calls this only on the very first
        // recorded open.
        KeyValueUtils.setBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    }

    var isDailyVisitDeviceManager: Boolean
        get() {
            return proxy.getBoolean(KEY_DAILY_VISIT_DEVICE_MANAGER, true)
        }
        set(visit) {
            proxy.putBoolean(KEY_DAILY_VISIT_DEVICE_MANAGER, visit)
        }

    var isDailyVisitWallpaper: Boolean
        get() {
            return proxy.getBoolean(KEY_DAILY_VISIT_WALLPAPER, true)
        }
        set(visit) {
            proxy.putBoolean(KEY_DAILY_VISIT_WALLPAPER, visit)
        }

    @JvmStatic
    var isSwitchOSS: Boolean
        get() {
            // The OSS, Me, DD and Ls switches default to true; only isSwitchWa below defaults to
            // false.
            return proxy.getBoolean(KEY_SWITCH_OSS, true)
        }
        set(value) {
            proxy.putBoolean(KEY_SWITCH_OSS, value)
        }

    @JvmStatic
    var isSwitchMe: Boolean
        get() {
            return proxy.getBoolean(KEY_SWITCH_ME, true)
        }
        set(value) {
            proxy.putBoolean(KEY_SWITCH_ME, value)
        }

    @JvmStatic
    var isSwitchDD: Boolean
        get() {
            return proxy.getBoolean(KEY_SWITCH_DD, true)
        }
        set(value) {
            proxy.putBoolean(KEY_SWITCH_DD, value)
        }

    @JvmStatic
    var isSwitchLs: Boolean
        get() {
            return proxy.getBoolean(KEY_SWITCH_LS, true)
        }
        set(value) {
            proxy.putBoolean(KEY_SWITCH_LS, value)
        }

    @JvmStatic
    var isSwitchWa: Boolean
        get() {
            return proxy.getBoolean(KEY_SWITCH_WA, false)
        }
        set(value) {
            proxy.putBoolean(KEY_SWITCH_WA, value)
        }

    @JvmStatic
    fun getKeyConfigPermissionDeniedTime(name: String): Long {
        // The permission name itself is the storage key, with no prefix, so it shares one key
        // space with every other proxy entry.
        return proxy.getLong(name, 0)
    }

    @JvmStatic
    fun setKeyConfigPermissionDeniedTime(name: String) {
        // Stamps the current time, which is what starts the one-day window checked by
        // isPermissionIntervalValid.
        proxy.putLong(name, System.currentTimeMillis())
    }

    private fun recoverConfig() {
        // The only reset done on a new day, so isDailyUploadAppStart reads true again after each
        // day change.
        isDailyUploadAppStart = true
    }

    @JvmStatic
    fun recordOpenApp() {
        // Captured once so that the first-open time and the daily stamp share the same instant.
        val now = System.currentTimeMillis()
        // Must come before the daily stamp is rewritten at 475. setLoginDays bumps the total only
        // while firstOpenAppTimeInDay still falls on an earlier day; after the update it would see
        // the same day and never count.
        setLoginDays()
        // 0 means no first open has been recorded yet, so this branch runs at most once per
        // install's stored data.
        if (firstOpenAppTime == 0L) {
            firstOpenAppTime = now
            setFirstOpenApp()
        }

        // When the stored daily stamp is on a different day than now, this is the first call
        // today. On the very first launch the stamp is still 0 from the getter default.
        if (!CDateUtils.isSameDay(firstOpenAppTimeInDay, now)) {
            firstOpenAppTimeInDay = now
            recoverConfig()
        }
    }

    val totalLoginDays: Int
        @JvmStatic
        get() {
            // Defaults to 1 when no total has been stored.
            return KeyValueUtils.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        }

    val consecutiveLoginDays: Int
        @JvmStatic
        get() {
            return KeyValueUtils.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    fun setLoginDays() {
        // The last open date as text in the format built below; "" when never stored.
        val lastOpenDate = KeyValueUtils.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        val consecutiveDays = KeyValueUtils.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        // The same pattern formats today, yesterday and the parsed last date, so every comparison
        // below is string equality under this one pattern.
        val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        val curDate = format.format(Date())

        // Runs at most once per distinct formatted date, because 508 stores today's string.
        if (lastOpenDate != curDate) {
            // The streak resets to 1 unless the last open date equals yesterday's formatted date.
            var currentConsecutiveDays = 1
            if (lastOpenDate != "") {
                // A failed parse yields null, which becomes 0L (the epoch). That formats to a date
                // other than yesterday, so the streak resets.
                val lastTime = format.parse(lastOpenDate, ParsePosition(0))?.time ?: 0L
                // "Yesterday" is now minus 86,400,000 ms, formatted with the same pattern before
                // the comparison.
                val toDay = System.currentTimeMillis() - (24 * 60 * 60 * 1000)

                // Example: the stored date is yesterday and the saved streak is 3, so the new
                // streak is 4. If the last open was two days ago, the streak stays at 1.
                if (format.format(Date(lastTime)) == format.format(Date(toDay))) {
                    currentConsecutiveDays = consecutiveDays + 1
                }
            }
            // Storing today's string makes later calls on the same day skip this block.
            KeyValueUtils.setString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), curDate)
            // save consecutive login days
            KeyValueUtils.setInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentConsecutiveDays)
        }

        // Checks the daily stamp that recordOpenApp has not yet updated, so when called from there
        // the total grows once per day.
        if (!CDateUtils.isSameDay(firstOpenAppTimeInDay, System.currentTimeMillis())) {
            //当日首次启动时，累计登录天数+1
            val launchCount = KeyValueUtils.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            KeyValueUtils.setInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), launchCount + 1)
        }
    }

    fun isDirty(lastItemVisitTime: Long, intervalTime: Long): Boolean {
        // A timestamp of 0 counts as stale. Example: the last visit was 360,000 ms ago and
        // intervalTime is TIME_5_MINUTES (300,000), so 360,000 > 300,000 gives true.
        return lastItemVisitTime == 0L || System.currentTimeMillis() - lastItemVisitTime > intervalTime
    }

    //上次获取到的广告渠道信息
    @JvmStatic
    var getAChannelCache: String
        get() {
            // Read without an explicit default, so an unset value comes from DiDiMMKVUtils.
            return proxy.getString(KEY_ACHANNEL_CACHE)
        }
        set(value) {
            proxy.putString(KEY_ACHANNEL_CACHE, value)
        }

    //上次获取到广告自然量和非自然量的类型
    @JvmStatic
    var getNatureCache: Int
        get() {
            // Stored as an Int, unlike getNature, which keeps a Boolean under a separate key.
            return proxy.getInt(KEY_A_NATURE_CACHE)
        }
        set(value) {
            proxy.putInt(KEY_A_NATURE_CACHE, value)
        }

    //上次获取到oaid的结果情况
    @JvmStatic
    var oaidCache: String
        get() {
            // Like the other caches, read without an explicit default.
            return proxy.getString(KEY_OAID_CACHE)
        }
        set(value) {
            proxy.putString(KEY_OAID_CACHE, value)
        }
}
