package codec.bytes.text

import android.view.View

fun View.hide() = ViewUtils.gone(this)
