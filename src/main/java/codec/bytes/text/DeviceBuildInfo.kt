/*
 * Guesses whether the app runs on an emulator from the build's fingerprint, model, hardware,
 * product and manufacturer strings.
 */
package codec.bytes.text

import android.os.Build

/** Whether the device's build looks like an emulator's. */
object DeviceBuildInfo {
    @JvmStatic
    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT.lowercase()
        // One match is enough; only the fingerprint is lower-cased, so the other checks are
        // case-sensitive.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk") || Build.MANUFACTURER.contains("Genymotion")
    }
}
