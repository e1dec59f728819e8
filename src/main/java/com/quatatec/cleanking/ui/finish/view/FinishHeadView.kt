/*
 * Renders the result header of a finish screen as a custom LinearLayout. onFinishInflate inflates
 * the child layout and stores its binding. updateState then matches a decoded key and calls one
 * show method, which sets the icon, title and subtitle. Several show methods read a stored result
 * from PreferenceUtil and style part of it with spans before it reaches the title. binding exists
 * only after inflation, so updateState and the show methods must run after onFinishInflate.
 * Visibility and text size set by one show method are not reset by the others, so they carry over
 * to later calls.
 */
package com.quatatec.cleanking.ui.finish.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import codec.bytes.text.StringDecoder
import com.blankj.utilcode.util.SizeUtils
import com.innobi.cleanpro.R
import com.innobi.cleanpro.databinding.ItemFinishHeadViewLayoutBinding
import com.quatatec.cleanking.utils.AndroidUtil
import com.quatatec.cleanking.utils.update.PreferenceUtil

/**
 * Only the two-argument constructor is declared, so this view can be built by XML inflation but
 * not in code from a Context alone.
 */
class FinishHeadView : LinearLayout {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Assigned in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemFinishHeadViewLayoutBinding

    /**
     * Shows the result header that belongs to the given function key.
     */
    public fun updateState(state: String) {

        // Branches are checked top to bottom and only the first key equal to state runs. There is
        // no else, so an unmatched state leaves the header unchanged. showCleanStorageResult is
        // reached from three separate branches.
        when (state) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showReadyOk()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showOneKeySpeed()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showCleanStorageResult()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showNotificationState()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showWeixinScan()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showCleanStorageResult()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showCleanSuccessOk()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showCoolResult()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showRiskFreeOk()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showSafeOk()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showVirusScan()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showCleanStorageResult()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showNetworkSpeed()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showIdleOk()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showWeChatClean()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showPowerSaving()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> showScanOk()
        }
    }


    /**
     * Like the other plain show methods, this sets a fixed icon and two decoded strings and leaves
     * subtitle visibility and size as they are.
     */
    fun showReadyOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    fun showNotificationState() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_notification)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * 微信清理
     */
    fun showWeixinScan() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_weixin)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun showIdleOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 省电
     */
    fun showPowerSaving() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_power)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun showSafeOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun showVirusScan() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_virus)
        // Hides the subtitle instead of setting its text; no method here makes it visible again.
        binding.functionSubTitle.visibility = View.GONE
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 手机加速
     */
    fun showOneKeySpeed() {
        // The stored speed-up value is used as text: it goes into a string template and its length
        // sets the span bounds.
        val returnValue = PreferenceUtil.getOneKeySpeedNum()
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_speedup)
        val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "$returnValue%"
        val spannable = SpannableString(resultText)
        // resultText ends with the value and then "%", so the span skips the final character. For
        // value "25" and prefix length P, the length is P+3, start is P+3-1-2 = P and end is P+2,
        // which bolds exactly "25".
        val start = resultText.length - 1 - returnValue.length
        val end = resultText.length - 1
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.functionTitle.text = spannable
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 网络速度
     */
    fun showNetworkSpeed() {
        // The stored value is used as text, and its length sets the enlarged range.
        val networkSpeed = PreferenceUtil.getSpeedNetworkValue()
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        val txt = networkSpeed + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannable = SpannableString(txt)
        // dp2px turns 30dp into pixels, which AbsoluteSizeSpan(int) takes as a pixel size. It
        // enlarges only the leading value, for example characters 0 to 4 of "12.5" followed by the
        // suffix.
        spannable.setSpan(SizeUtils.dp2px(30f).let { AbsoluteSizeSpan(it) }, 0, networkSpeed.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.functionTitle.text = spannable
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The float setter uses sp units; this size stays in place for any later show call.
        binding.functionSubTitle.textSize = 10f
    }

    fun showRiskFreeOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 手机降温
     */
    fun showCoolResult() {
        val returnValue = PreferenceUtil.getCleanCoolNum().toString()
        val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_cold)
        val txt = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + returnValue + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannable = SpannableString(txt)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // indexOf finds where the value first appears in txt. The bold runs from there to the end,
        // so it covers the number and the decoded suffix after it.
        spannable.setSpan(boldSpan, txt.indexOf(returnValue), txt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.functionTitle.text = spannable
        val txt_desc2 = desc + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannable1 = SpannableString(txt_desc2)
        val start = 0
        // end is the first position of the decoded marker in txt_desc2. The bold therefore covers
        // desc and anything before that marker.
        val end = txt_desc2.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The same StyleSpan instance used for the title is also attached to the subtitle text.
        spannable1.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.functionSubTitle.text = spannable1
    }

    fun showCleanSuccessOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    fun showWeChatClean() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun showScanOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 手机清理
     */
    fun showCleanStorageResult() {
        var returnValue = PreferenceUtil.getCleanStorageNum()
        // The stored result is split on a decoded separator into a number part and a unit part.
        // There must be at least two parts, or txt[1] throws IndexOutOfBoundsException; any parts
        // after the second are ignored.
        val txt = returnValue.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val text = txt[0]
        var ccUnit = txt[1]
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        // The number and unit are joined without the separator. zoomText gets 2f and the range 0
        // to text.length, which covers only the number part.
        binding.functionTitle.text = AndroidUtil.zoomText(text + ccUnit, 2f, 0, text.length)
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The float setter uses sp units, and this size persists for later calls, the same as in
        // showNetworkSpeed.
        binding.functionSubTitle.textSize = 10f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot set to true, the layout is added as a child of this LinearLayout. All
        // binding access in the show methods depends on this line having run first.
        binding = ItemFinishHeadViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
