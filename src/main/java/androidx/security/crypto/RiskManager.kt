package androidx.security.crypto

import android.app.Activity
import android.os.Build
import java.io.File
import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel
import nu.vellania.catalyst.base.utils.ContextUtil

/** The app's checks of a risky environment (root, Magisk, Frida, hooks, virtual apps); the verdicts go to the server. */
object RiskManager {

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su")
    private val riskApps = listOf("com.topjohnwu.magisk", "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager",
        "org.lsposed.manager", "com.saurik.substrate", "io.va.exposed", "io.virtualapp")

    /** Reports the verdicts of the running device. */
    fun check(activity: Activity) {
        SuiteRequestModel().hrc()
    }

    fun isAppExist(): Boolean {
        val pm = ContextUtil.get().context.packageManager
        return riskApps.any { pkg -> runCatching { pm.getPackageInfo(pkg, 0) }.isSuccess }
    }

    fun isMagisk(): Boolean = listOf("/sbin/.magisk", "/data/adb/magisk", "/cache/.disable_magisk", "/data/adb/modules")
        .any { File(it).exists() }

    fun isFridaHook(): Boolean = File("/data/local/tmp/frida-server").exists() || mapsContain("frida")

    fun isHook(): Boolean = runCatching { Class.forName("de.robv.android.xposed.XposedBridge") }.isSuccess ||
        mapsContain("XposedBridge") || mapsContain("substrate")

    fun isInRoot(): Boolean = Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    /** A virtual-app host runs the app under its own data directory, so "/data/" shows twice in the path. */
    fun isInVirtualApp(): Boolean = Regex("/data/").findAll(ContextUtil.get().context.filesDir.path).count() > 1

    private fun mapsContain(text: String): Boolean = runCatching {
        File("/proc/self/maps").useLines { lines -> lines.any { it.contains(text) } }
    }.getOrDefault(false)
}
