package codec.bytes.text

import android.content.Context
import android.os.Build

/** Where the app was installed from: the installer's package name, or "" when it was side-loaded. */
object ContextInfoProvider {
    @JvmStatic
    fun tag(context: Context): String = try {
        if (Build.VERSION.SDK_INT >= 30) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName ?: ""
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName) ?: ""
        }
    } catch (e: Exception) {
        ""
    }
}
