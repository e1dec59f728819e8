/*
 * Keeps the suite config JSON and a city switch in one MMKV store, each paired with the wall-clock
 * time its matching save…RequestTime call last ran. init hands the fetch to SuiteRequestModel and
 * runs the block from its callback. getSuiteItem re-reads and re-parses the stored JSON array on
 * every call and picks one item from it by id.
 */
package nu.vellania.catalyst.base.suite

import com.tencent.mmkv.MMKV
import nu.vellania.catalyst.base.suite.bean.SuiteInfo
import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel
import nu.vellania.catalyst.base.utils.GsonHelper

/** The suite config and the city config, kept with the time each was last fetched. */
object SuiteHelper {
    private const val KEY_CONFIG = "suite_config"
    private const val KEY_REQUEST_TIME = "suite_request_time"
    private const val KEY_CITY_CONFIG = "suite_city_config"
    private const val KEY_CITY_REQUEST_TIME = "suite_city_request_time"

    /**
     * A getter, so the MMKV instance with ID suite_helper is looked up on each access rather than
     * held in a field.
     */
    private val store get() = MMKV.mmkvWithID("suite_helper", 2)

    /** Fetches the suite config (at most once a day) and then runs [block]. */
    fun init(block: () -> Unit) {
        SuiteRequestModel().getSuiteInfo { block() }
    }

    fun getSuiteItem(id: Int): SuiteInfo? {
        val config = getConfig()
        // An absent or empty config returns null without parsing. Otherwise the first item with a
        // matching id wins, so a later item with the same id is never returned.
        if (config.isNullOrEmpty()) return null
        return GsonHelper.fromJsonArray<SuiteInfo>(config, SuiteInfo::class.java).firstOrNull { it.id == id }
    }

    /**
     * Returns the default when no config has been saved yet, rather than null from MMKV.
     */
    fun getConfig(): String? = store.decodeString(KEY_CONFIG, "")

    fun saveConfig(config: String) {
        store.encode(KEY_CONFIG, config)
    }

    /**
     * Returns 0 until saveRequestTime has run once.
     */
    fun getRequestTime(): Long = store.decodeLong(KEY_REQUEST_TIME, 0)

    fun saveRequestTime() {
        store.encode(KEY_REQUEST_TIME, System.currentTimeMillis())
    }

    /**
     * Reads true until saveCityConfig stores a value.
     */
    fun getCityConfig(): Boolean = store.decodeBool(KEY_CITY_CONFIG, true)

    fun saveCityConfig(open: Boolean) {
        store.encode(KEY_CITY_CONFIG, open)
    }

    fun getCityConfigRequestTime(): Long = store.decodeLong(KEY_CITY_REQUEST_TIME, 0)

    fun saveCityConfigRequestTime() {
        store.encode(KEY_CITY_REQUEST_TIME, System.currentTimeMillis())
    }
}
