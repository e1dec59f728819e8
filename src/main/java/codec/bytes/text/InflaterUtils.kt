/*
 * Fetches a context's LayoutInflater system service, or null if unavailable.
 */
package codec.bytes.text

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat

fun Context.getLayoutInflater(): LayoutInflater? {
    return ContextCompat.getSystemService(this, LayoutInflater::class.java)
}
