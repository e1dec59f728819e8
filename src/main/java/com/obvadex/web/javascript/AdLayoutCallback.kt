/*
 * Places a frame layout from a successful result on screen and reports its size to JavaScript. On
 * success the layout is added to `ci.pages`, hidden and pushed off screen while it measures, then
 * moved to `x`, `y` and shown. After the layout pass, the shared JSON gets a fixed value, the
 * width in dp and, once known, the height in dp, and is then sent through `ci.callJs`. The
 * layout's tag holds the one pending layout-change listener, so a repeat call replaces it, and the
 * listener removes itself after it reports.
 */
package com.obvadex.web.javascript

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import codec.bytes.text.ResultListener
import codec.bytes.text.StringDecoder
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import io.current.organism.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

class AdLayoutCallback(
    private val layout: FrameLayout,
    private val ci: CommonInterface,
    private val width: Int,
    private val json: JSONObject,
    val x: Int,
    val y: Int
) : ResultListener {
    override fun onSuccess() {
        // Only a layout without a parent is handled, so another success for an already attached
        // layout does nothing.
        if (layout.parent == null) {
            ci.pages?.addView(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.layoutParams.apply {
                // A width of zero or less falls back to `MATCH_PARENT`. For example, 0 makes the
                // layout span its parent, while 300 keeps 300 px. Reassigning `layoutParams` makes
                // the new width take effect.
                this.width = if (this@AdLayoutCallback.width > 0) this@AdLayoutCallback.width else ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams = this
            }

            // Kept invisible and moved one screen width plus 100 px to the right with zero
            // duration, so it is measured without being seen.
            layout.visibility = View.INVISIBLE
            layout.animate()
                .translationX(ScreenUtils.getScreenWidth().toFloat() + 100)
                .setDuration(0)
                .start()
            // Posted so the height check runs after the view has been attached and laid out at
            // least once.
            layout.post { reportHeightWhenLaid(json, width, layout, ci) }
            ThreadUtils.runInUIThread(
                {
                    showAt(layout, x, y)
                }, false
            )
        }
    }

    override fun onClose() {
        // Nothing to do on close.
    }

    companion object {
        /**
         * A zero-duration animation sets the absolute position at once, and only then is the
         * layout made visible.
         */
        private fun showAt(layout: FrameLayout, x: Int, y: Int) {
            layout.animate().setDuration(0).x(x.toFloat()).y(y.toFloat())
                .start()
            layout.visibility = View.VISIBLE
        }

        private fun reportHeightWhenLaid(
            json: JSONObject,
            width: Int,
            layout: FrameLayout,
            ci: CommonInterface
        ) {
            try {
                // The JSON is changed in place, so the caller's object also gets these keys. The
                // width is converted from px to dp.
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 9)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SizeUtils.px2dp(width.toFloat()))
                // With no height yet, reporting is deferred to a layout-change listener. Otherwise
                // the height is added and the JSON is sent right away.
                if (layout.height <= 0) {
                    // Wait until the layout has a height before reporting it.
                    val ls =
                        View.OnLayoutChangeListener { view: View?, pLeft: Int, pTop: Int, pRight: Int, pBottom: Int, pOldLeft: Int, pOldTop: Int, pOldRight: Int, pOldBottom: Int ->
                            onLayoutChanged(
                                width,
                                json,
                                ci,
                                layout,
                                view!!,
                                pLeft,
                                pTop,
                                pRight,
                                pBottom,
                                pOldLeft,
                                pOldTop,
                                pOldRight,
                                pOldBottom
                            )
                        }
                    // At most one pending listener is kept in the tag. An earlier one is removed
                    // first, so repeated calls do not stack listeners that would each report.
                    val tag: Any? = layout.tag
                    if (tag is View.OnLayoutChangeListener) {
                        layout.removeOnLayoutChangeListener(tag)
                    }
                    layout.tag = ls
                    layout.addOnLayoutChangeListener(ls)
                } else {
                    json.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        SizeUtils.px2dp(
                            layout.height.toFloat()
                        )
                    )
                    // Any `JSONException` from the puts above is swallowed, which skips this
                    // report without notice.
                    ci.callJs(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json.toString() + "")
                }
            } catch (ignore: JSONException) {
            }
        }

        /**
         * Heights of 50 px or less are ignored and the listener keeps waiting. For example, 40 px
         * does nothing, while 200 px reports `px2dp(200)` and then unregisters.
         */
        private fun onLayoutChanged(
            width: Int,
            json: JSONObject,
            ci: CommonInterface,
            layout: FrameLayout,
            v: View,
            pLeft: Int,
            pTop: Int,
            pRight: Int,
            pBottom: Int,
            pOldLeft: Int,
            pOldTop: Int,
            pOldRight: Int,
            pOldBottom: Int
        ) {
            val height = v.height
            if (height > 50) {
                try {
                    json.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        SizeUtils.px2dp(
                            height.toFloat()
                        )
                    )
                    ci.callJs(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        json.toString() + ""
                    )
                } catch (e: JSONException) {
                    // A JSON failure is printed, yet the listener is still removed below, so no
                    // later layout retries the report.
                    e.printStackTrace()
                }
                // Clearing the tag after removal makes this listener fire its report only once.
                val lsr: Any = layout.tag
                if (lsr is View.OnLayoutChangeListener) {
                    layout.removeOnLayoutChangeListener(lsr)
                    layout.tag = null
                }
            }
        }
    }
}
