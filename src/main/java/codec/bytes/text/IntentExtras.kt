/*
 * An Intent extension that reads a boolean extra, giving defaultValue when the key is absent.
 */
package codec.bytes.text

import android.content.Intent

fun Intent.getBoolean(key: String, defaultValue: Boolean): Boolean? = getBooleanExtra(key, defaultValue)
