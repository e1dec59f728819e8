package com.quatatec.cleanking.widget.statusbarcompat

import android.app.Activity
import androidx.core.view.WindowCompat

object StatusBarCompat {
    /** Colours the status bar; [lightStatusBar] asks for dark icons on it. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, color: Int, lightStatusBar: Boolean) {
        activity.window.statusBarColor = color
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }
}
