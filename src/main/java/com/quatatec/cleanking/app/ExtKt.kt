/*
 * Intent helper that returns a string extra, or an empty string when it is missing.
 */
package com.quatatec.cleanking.app

import android.content.Intent

fun Intent.getStringExtraNotNull(key: String): String {
  return getStringExtra(key) ?: ""
}
