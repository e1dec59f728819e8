package com.quatatec.cleanking.utils.clean

import java.util.Locale

object DateUtils {
    /** A play length in milliseconds as minutes and seconds, e.g. 83000 gives "01:23"; an hour or more as "1:02:03". */
    @JvmStatic
    fun timeFormat(millis: Long): String {
        val seconds = millis / 1000
        return if (seconds >= 3600) {
            String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
