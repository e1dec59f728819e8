/*
 * Builds the common module's custom views from attribute sets and draws them into bitmaps under
 * native graphics, so the test can read single pixels back. attributes turns pairs of attribute id
 * and string value into an AttributeSet, the way a layout's XML would supply them. drawn measures
 * the view at an exact size, lays it out and draws it. Timed views are moved on by idling or
 * stepping the main looper. The same class also inflates every common binding and drives the
 * WeChat callback screen.
 */
package com.obvadex.common

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import codec.bytes.text.AuthCallback
import com.obvadex.common.databinding.CommonBaseTitleBarBinding
import com.obvadex.common.databinding.CommonErrorLoginBinding
import com.obvadex.common.databinding.CommonLoadingViewBinding
import com.obvadex.common.databinding.CommonViewNotifyAwardBinding
import com.obvadex.common.databinding.CommonViewNotifyBinding
import com.obvadex.common.databinding.CommonViewNotifyBkBinding
import com.obvadex.common.databinding.LayoutAdTipsBinding
import com.obvadex.common.databinding.LayoutCustom360ToastBinding
import com.obvadex.common.databinding.WindowTopTip2Binding
import com.obvadex.common.databinding.WindowTopTipBinding
import com.obvadex.common.share.WXCustomEntryActivity
import com.obvadex.common.views.CircleProgressBarView
import com.obvadex.common.views.CommonCustomTextView
import com.obvadex.common.views.CountdownView
import com.obvadex.common.views.DongHuaImageView
import com.obvadex.common.views.ProgressScaleView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.weixin.view.WXCallbackActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import we.ketone.titration.app

/** The common views, drawn from their attributes, the common layouts, and the WeChat callback screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommonTest {

    /**
     * Each value is parsed as the view would parse it from XML, for example "8px" or "#FF00FF00".
     */
    private fun attributes(vararg values: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { values.forEach { (attr, value) -> addAttribute(attr, value) } }.build()

    /** Lays [view] out at [width] x [height] and draws it into a bitmap. */
    private fun drawn(view: View, width: Int, height: Int): Bitmap {
        // EXACTLY specs force the given size, whatever the view would ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun theCircleProgressDrawsItsRingAndProgressInTheirColours() {
        val view = CircleProgressBarView(app, attributes(
            R.attr.circleBgColor to "#FFFF0000", R.attr.progressColor to "#FF00FF00",
            R.attr.circleBgStrokeWidth to "8px", R.attr.progressStrokeWidth to "8px"
        ))
        // A sweep of 90 degrees covers a quarter of the ring.
        view.sweepAngle = 90f
        val ring = drawn(view, 100, 100)
        // The progress runs clockwise from the top: the upper right of the ring shows it, the upper left doesn't.
        assertEquals(Color.GREEN, ring.getPixel(79, 21))
        assertEquals(Color.RED, ring.getPixel(20, 21))
    }

    @Test
    fun theScaleDrawsItsCellsUpToTheProgressInTheProgressColour() {
        val view = ProgressScaleView(app, attributes(
            R.attr.progressMax to "4", R.attr.progress to "2", R.attr.proPadding to "0px", R.attr.proInterval to "0px",
            R.attr.progressColor to "#FF00FF00", R.attr.progressDefaultColor to "#FF0000FF", R.attr.proBackgroundColor to "#FFFF0000"
        ))
        // Four cells across 200 px with no padding or gap make each cell 50 px wide. Progress 2
        // fills 0 to 100, so x = 75 lies in a filled cell (green) and x = 125 in an empty one
        // (blue).
        val bar = drawn(view, 200, 20)
        assertEquals(Color.GREEN, bar.getPixel(75, 10))
        assertEquals(Color.BLUE, bar.getPixel(125, 10))
    }

    @Test
    fun theCountdownCountsDownFromItsTimeInItsColours() {
        val view = CountdownView(app, attributes(
            R.attr.time to "2", R.attr.automatically to "true", R.attr.text_view_minute_color to "#FFFF0000", R.attr.colon_color to "#FF0000FF"
        ))
        // 30.5 s into a 2 minute countdown leaves 89.5 s, which shows as 1 : 29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30500))
        val minute = view.findViewById<TextView>(R.id.minute)
        // The minute view uses the attribute's red, and the colon uses blue.
        assertEquals("1", minute.text)
        assertEquals("29", view.findViewById<TextView>(R.id.second).text)
        assertEquals(Color.RED, minute.currentTextColor)
        assertEquals(Color.BLUE, view.findViewById<TextView>(R.id.colon_one).currentTextColor)

        // Started by hand a while after it was made, it counts from its start.
        val byHand = CountdownView(app, attributes(R.attr.time to "2"))
        // Five minutes pass before start, longer than the whole two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        byHand.start()
        // 30.5 s after start still shows minute 1, so the count began at start and not when the
        // view was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30500))
        assertEquals("1", byHand.findViewById<TextView>(R.id.minute).text)
    }

    @Test
    fun theCustomTextKeepsATextViewsFontWhileItsFontNameIsHidden() {
        // The view's typeface matches a plain TextView's.
        assertEquals(TextView(app).typeface, CommonCustomTextView(app).typeface)
    }

    @Test
    fun theImageBouncesUpFromWhereItWasLaidOut() {
        val bouncing = DongHuaImageView(app)
        // The view is laid out with its top at 100; the bounce starts from there.
        bouncing.layout(0, 100, 50, 150)
        // Frame by frame: idling the looper runs a whole bounce at once.
        val tops = (1..60).map { shadowOf(Looper.getMainLooper()).runOneTask(); bouncing.top }
        // Some frame puts the top above 100, so the view moved up.
        assertTrue(tops.min() < 100)
    }

    @Test
    fun theImageStopsOffItsScreenAndBouncesAgainBackOnIt() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // A real activity and parent let the view be attached and detached.
        val parent = android.widget.FrameLayout(screen).also { screen.setContentView(it) }
        val shown = DongHuaImageView(screen)
        parent.addView(shown)
        // After removal the view is detached, and the 60 frames that follow leave its top at 100
        // every time.
        parent.removeView(shown)
        shown.layout(0, 100, 50, 150)
        val off = (1..60).map { shadowOf(Looper.getMainLooper()).runOneTask(); shown.top }
        assertEquals(setOf(100), off.toSet())
        parent.addView(shown)
        val back = (1..60).map { shadowOf(Looper.getMainLooper()).runOneTask(); shown.top }
        // Once reattached, the view rises above its parent's top edge.
        assertTrue(back.min() < 0)
    }

    @Test
    fun eachCommonBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(app)
        // Each binding's root is taken: the title bar's is titleBarRoot, the others' are root.
        val roots = listOf(
            CommonBaseTitleBarBinding.inflate(inflater).titleBarRoot, CommonErrorLoginBinding.inflate(inflater).root,
            CommonLoadingViewBinding.inflate(inflater).root, CommonViewNotifyAwardBinding.inflate(inflater).root,
            CommonViewNotifyBinding.inflate(inflater).root, CommonViewNotifyBkBinding.inflate(inflater).root,
            LayoutAdTipsBinding.inflate(inflater).root, LayoutCustom360ToastBinding.inflate(inflater).root,
            WindowTopTipBinding.inflate(inflater).root, WindowTopTip2Binding.inflate(inflater).root
        )
        // Ten distinct roots mean each of the ten bindings inflated its own view.
        assertEquals(10, roots.toSet().size)
    }

    @Test
    fun theWeChatCallbackHandsOnTheSignInCodeOrTheFailure() {
        // WeChat starts the screen under the name it knows.
        val alias = app.packageManager.getActivityInfo(ComponentName(app, app.packageName + ".wxapi.WXEntryActivity"), 0)
        // The manifest alias at packageName.wxapi.WXEntryActivity points at WXCustomEntryActivity.
        assertEquals(WXCustomEntryActivity::class.java.name, alias.targetActivity)

        val heard = mutableListOf<String>()
        // requestCode and authCallback are set on the screen's class before any screen is built;
        // the callback receives the code along with 7.
        WXCustomEntryActivity.requestCode = 7
        WXCustomEntryActivity.authCallback = object : AuthCallback {
            override fun onCode(requestCode: Int, code: String) { heard += "$requestCode:$code" }
            override fun onFailed(message: String) { heard += "failed:$message" }
        }
        // Built with no sign-in code, the screen reports a failure with an empty message and
        // closes.
        val cancelled = Robolectric.buildActivity(WXCustomEntryActivity::class.java).setup().get()
        WXCallbackActivity.signIn("wx-code")
        val signedIn = try {
            Robolectric.buildActivity(WXCustomEntryActivity::class.java).setup().get()
        } finally {
            // finally clears the sign-in code even if building throws, so later screens are built
            // without one.
            WXCallbackActivity.signIn(null)
        }
        // Error code -6 and ERR_AUTH_DENIED each report AuthorizeFailed.
        signedIn.onResp(SendAuth.Resp().apply { errCode = -6 })
        signedIn.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })

        assertEquals(listOf("failed:", "7:wx-code", "failed:AuthorizeFailed", "failed:AuthorizeFailed"), heard)
        assertTrue(cancelled.isFinishing && signedIn.isFinishing)

        // A message shared to WeChat comes back to the same screen, which then closes too.
        shadowOf(signedIn).resetIsFinishing()
        // The response reports type 2, and the screen finishes again.
        signedIn.onResp(object : BaseResp() { override fun getType() = 2 })
        assertTrue(signedIn.isFinishing)
    }
}
