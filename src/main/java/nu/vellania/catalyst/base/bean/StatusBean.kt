package nu.vellania.catalyst.base.bean

import androidx.annotation.Keep

/** A switch the server answers: open or not. */
@Keep
data class StatusBean(val status: Boolean)
