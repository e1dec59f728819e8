/*
 * Sets a view visible or gone; hide() and gone() both use GONE, so a hidden view frees its layout
 * space.
 */
package codec.bytes.text

import android.view.View

object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }
}

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.hide() = ViewUtils.gone(this)

fun View.gone() = ViewUtils.gone(this)
