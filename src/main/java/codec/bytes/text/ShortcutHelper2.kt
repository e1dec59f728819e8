/*
 * Manages two dynamic launcher shortcuts through ShortcutManagerCompat and reports shortcut events
 * to ThinkTrackUtils. initPendingShortcuts must run first to fill pendingShortcuts with ids,
 * labels and icons. buildShortcuts then turns each entry into a ShortcutInfoCompat whose intent
 * opens the launch class. refreshShortcuts adds these shortcuts when AdManager2 reports
 * unavailable and removes them otherwise, unless a stored flag stops it. A tap arrives as an
 * intent carrying EXTRA_KEY, which trackShortcutClick reports.
 */
package codec.bytes.text

import android.content.Context
import android.content.Intent

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.blankj.utilcode.util.SPUtils
import com.teldavan.wall.R

import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.ContextUtil

import org.json.JSONObject

object ShortcutHelper2 {
    @JvmField
    val EXTRA_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        // decoded once, the result is not kept
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val SHORTCUT_ID_A = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val SHORTCUT_ID_B = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each triple is id, label and drawable resource; the list stays empty until
     * initPendingShortcuts runs, and until then buildShortcuts yields nothing.
     */
    @JvmField
    var pendingShortcuts = mutableListOf<Triple<String, String, Int>>()

    @JvmStatic
    fun refreshShortcuts(context: Context) {
        // nothing to do once the stored flag is set
        if (SPUtils.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) return
        val builtShortcuts = buildShortcuts(context)
        // An empty build, for example before initPendingShortcuts, skips both adding and removing.
        if (builtShortcuts.isEmpty()) return
        if (!AdManager2.getInstance().isAvailable()) {
            addMissingShortcuts(context, builtShortcuts)
        } else {
            removeDynamicShortcuts(context)
        }
    }

    fun removeDynamicShortcuts(context: Context) {
        // Removes by the ids currently in pendingShortcuts, so shortcuts under other ids are left
        // alone.
        ShortcutManagerCompat.removeDynamicShortcuts(context,
            pendingShortcuts.map { it.first })
    }

    fun trackShortcutClick(intent: Intent) {
        val id = intent.getStringExtra(EXTRA_KEY)
        val name = intent.getStringExtra(EXTRA_KEY)
        // Both values are read from the same EXTRA_KEY extra, and nothing is tracked when that
        // extra is missing or empty.
        if (id.isNullOrEmpty() || name.isNullOrEmpty()) return
        val json = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
        }
        ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            json)
    }

    fun createShortcutIntent(context: Context, id: String, name: String): Intent? {
        return try {
            Intent(context,
                BaseParams.params.launchClazz).apply {
                action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // NEW_TASK together with CLEAR_TASK starts the launch class in a fresh task,
                // clearing any activities already in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRA_KEY,
                    id)
                putExtra(EXTRA_KEY,
                    name)
            }
        } catch (e: Exception) {
            // Any exception while building the intent is printed and yields null, which makes
            // buildShortcuts skip that shortcut.
            e.printStackTrace()
            null
        }
    }

    fun addMissingShortcuts(
        context: Context,
        shortcuts: List<ShortcutInfoCompat>,
    ) {
        val existing = ShortcutManagerCompat.getDynamicShortcuts(context)
        val currentIds = existing.map { it.id }

        // Shortcuts are replaced only when neither known id is present; if either one exists, the
        // call changes nothing and tracks nothing.
        val hasDefault = currentIds.any { it == SHORTCUT_ID_A || it == SHORTCUT_ID_B }
        if (!hasDefault) {
            removeDynamicShortcuts(context)
            // A failure to add is swallowed, and the event below is tracked whether or not the add
            // succeeded.
            runCatching {
                ShortcutManagerCompat.addDynamicShortcuts(context,
                    shortcuts)
            }

            val json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                json)
        }
    }

    fun initPendingShortcuts() {
        // The string array must hold at least two names; with fewer, indexing throws.
        val names = ContextUtil.get().context.resources.getStringArray(R.array.dynamic_shortcut_names)
        pendingShortcuts = mutableListOf(
            Triple(SHORTCUT_ID_A, names[0], R.drawable.ic_child0),
            Triple(SHORTCUT_ID_B, names[1], R.drawable.ic_child1)
        )
    }

    fun buildShortcuts(context: Context): List<ShortcutInfoCompat> {
        val res = mutableListOf<ShortcutInfoCompat>()
        pendingShortcuts.forEach { (id, name, iconRes) ->
            val intent = createShortcutIntent(context,
                id,
                name)
            if (intent != null) {
                res.add(ShortcutInfoCompat.Builder(context, id).apply {
                    setShortLabel(name)
                    setLongLabel(name)
                    setIcon(IconCompat.createWithResource(context, iconRes))
                    setIntent(intent)
                }.build())
            }
        }
        return res
    }
}
