/*
 * A thin typed wrapper over one named MMKV instance. Every read returns the given default when the
 * key is missing.
 */
package codec.bytes.text

import com.tencent.mmkv.MMKV

/** The app's plain key-value settings (A/B test config, counters, permission choices). */
object PreferenceStore2 {
    /**
     * This is a getter, so each access calls mmkvWithID. Mode 2 is MMKV's multi-process mode,
     * which lets other processes share the file.
     */
    private val store get() = MMKV.mmkvWithID("preference_store2", 2)

    fun save(key: String, value: String) {
        store.encode(key, value)
    }

    /**
     * decodeString may return null, so the elvis operator falls back to defValue.
     */
    fun load(key: String, defValue: String): String = store.decodeString(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int): Int = store.decodeInt(key, defValue)

    fun putInt(key: String, value: Int) {
        store.encode(key, value)
    }

    fun getLong(key: String, defValue: Long): Long = store.decodeLong(key, defValue)

    fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = store.decodeBool(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }
}
