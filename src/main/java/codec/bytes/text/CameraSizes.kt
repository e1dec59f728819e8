package codec.bytes.text

import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.view.Display
import kotlin.math.max
import kotlin.math.min

/**
 * The largest output size of the camera for [targetClass] that fits the display, or its smallest one when none
 * fits; null when the camera lists no sizes for it.
 */
fun <T> chooseOptimalSize(display: Display?, characteristics: CameraCharacteristics, targetClass: Class<T>): Size? {
    val sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        ?.getOutputSizes(targetClass)?.sortedByDescending { it.width.toLong() * it.height }
    if (sizes.isNullOrEmpty()) return null
    val screen = Point()
    display?.getRealSize(screen)
    return sizes.firstOrNull {
        max(it.width, it.height) <= max(screen.x, screen.y) && min(it.width, it.height) <= min(screen.x, screen.y)
    } ?: sizes.last()
}
