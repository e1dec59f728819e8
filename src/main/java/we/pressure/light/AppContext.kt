package we.pressure.light

import android.content.Context
import nu.vellania.catalyst.base.utils.ContextUtil

/** The app's context, as BaseApp hands it to ContextUtil. */
val appContext: Context get() = ContextUtil.get().context
