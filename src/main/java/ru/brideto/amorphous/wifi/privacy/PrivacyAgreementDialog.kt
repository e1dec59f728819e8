/*
 * Shows a dialog that cannot be cancelled, offering links to the URL_AGREEMENT and URL_POLICY
 * pages and reporting the user's choice through a Boolean callback. setupViews puts the app name
 * in the title and builds the body with SpanUtils as styled text with two clickable links that
 * open WebViewActivity. It also wires the three buttons and starts a pulse on the agree button.
 * Agree logs an event, stores consent in ConfigManager, passes true and dismisses. Disagree and
 * close log and pass false but leave the dialog showing.
 */
package ru.brideto.amorphous.wifi.privacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.ScaleAnimation

import com.blankj.utilcode.util.SpanUtils

import codec.bytes.text.StringDecoder
import codec.bytes.text.AgreementConstants
import codec.bytes.text.BindingDialog

import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ChannelUtils

import ru.brideto.amorphous.wifi.databinding.DialogPrivacyAgreementLayoutBinding

import we.ketone.titration.activity.WebViewActivity

class PrivacyAgreementDialog(context: Context) :
    BindingDialog<DialogPrivacyAgreementLayoutBinding>(context, 2131886897) {
    
    /**
     * Receives true from agree and false from disagree or close; while it is null, clicks only log
     * and, for agree, store consent and dismiss.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Held in a field so onDetachedFromWindow can cancel the infinite pulse.
     */
    private var agreeAnimation: ScaleAnimation? = null
    
    override fun inflateBinding(inflater: LayoutInflater): DialogPrivacyAgreementLayoutBinding {
        return DialogPrivacyAgreementLayoutBinding.inflate(inflater)
    }
    
    override fun setupViews() {
        // Back presses and outside touches do not close the dialog, so only the three buttons end
        // the flow.
        setCancelable(false)
        val appName = AppUtils.getAppName(context, context.packageName)
        
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.text2.text = StringDecoder.tag(byteArrayOf(),byteArrayOf()) + appName + "!"
        
        // Five text runs are appended, and each setForegroundColor or setClickSpan styles the run
        // just before it, so the second and fourth runs become the links. Each link label falls
        // back to its URL through ifEmpty, and the !! throws if that URL is null. create() writes
        // the result into tvContent.
        SpanUtils.with(binding.tvContent)
            .append(StringDecoder.tag(byteArrayOf(),byteArrayOf()))
            .setForegroundColor(color(StringDecoder.tag(byteArrayOf(),byteArrayOf())))
            .append(StringDecoder.tag(byteArrayOf(),byteArrayOf()).ifEmpty { BaseParams.params.URL_AGREEMENT!! })
            .setForegroundColor(color(StringDecoder.tag(byteArrayOf(),byteArrayOf())))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(StringDecoder.tag(byteArrayOf(),byteArrayOf()), StringDecoder.tag(byteArrayOf(),byteArrayOf()))
                    // Builds whose channel equals the decoded name get AgreementConstants'
                    // address; every other build gets the one from BaseParams, read when the link
                    // is clicked.
                    if (ChannelUtils.getChannelFromApk(context) == StringDecoder.tag(byteArrayOf(),byteArrayOf())) {
                        intent.putExtra(StringDecoder.tag(byteArrayOf(),byteArrayOf()), AgreementConstants.AUDIT_URL_AGREEMENT)
                    } else {
                        intent.putExtra(StringDecoder.tag(byteArrayOf(),byteArrayOf()), BaseParams.params.URL_AGREEMENT)
                    }
                    context.startActivity(intent)
                }
            })
            .append(StringDecoder.tag(byteArrayOf(),byteArrayOf()))
            .setForegroundColor(color(StringDecoder.tag(byteArrayOf(),byteArrayOf())))
            .append(StringDecoder.tag(byteArrayOf(),byteArrayOf()).ifEmpty { BaseParams.params.URL_POLICY!! })
            .setForegroundColor(color(StringDecoder.tag(byteArrayOf(),byteArrayOf())))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(StringDecoder.tag(byteArrayOf(),byteArrayOf()), StringDecoder.tag(byteArrayOf(),byteArrayOf()))
                    // Same channel choice as the agreement link, using the policy addresses
                    // instead.
                    if (ChannelUtils.getChannelFromApk(context) == StringDecoder.tag(byteArrayOf(),byteArrayOf())) {
                        intent.putExtra(StringDecoder.tag(byteArrayOf(),byteArrayOf()), AgreementConstants.AUDIT_URL_POLICY)
                    } else {
                        intent.putExtra(StringDecoder.tag(byteArrayOf(),byteArrayOf()), BaseParams.params.URL_POLICY)
                    }
                    context.startActivity(intent)
                }
            })
            .append(StringDecoder.tag(byteArrayOf(),byteArrayOf()))
            .setForegroundColor(color(StringDecoder.tag(byteArrayOf(),byteArrayOf())))
            .create()
        
        binding.agree.setOnClickListener { onAgreeClick(it) }
        binding.disagree.setOnClickListener { onDisagreeClick(it) }
        
        playAgreeAnimation()
    }
    
    // The hidden colours and link labels decode to nothing: a link then shows its address, in the text's colour.
    private fun color(hex: String) = if (hex.isEmpty()) binding.tvContent.currentTextColor else Color.parseColor(hex)

    fun playAgreeAnimation() {
        // Posting defers the start until the view's message queue runs it, after setup finishes.
        // Each call creates a new animation and replaces the one in agreeAnimation.
        binding.agree.post { startPulseAnimation() }
    }
    
    // Pulses the agree button back and forth until the dialog is detached.
    private fun startPulseAnimation() {
        // Scales from 95% to full size around the view's centre. With REVERSE, each 300 ms leg
        // runs in the opposite direction to the last, so one shrink-and-grow cycle takes 600 ms.
        agreeAnimation = ScaleAnimation(
            0.95f, 1.0f, 0.95f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        agreeAnimation?.duration = 300
        agreeAnimation?.repeatCount = ScaleAnimation.INFINITE
        agreeAnimation?.repeatMode = ScaleAnimation.REVERSE
        binding.agree.startAnimation(agreeAnimation)
    }
    
    private fun onAgreeClick(view: View) {
        ThinkTrackUtils.trackLaunchLog(StringDecoder.tag(byteArrayOf(),byteArrayOf()))
        // The flag is set before the callback runs and before dismiss closes the dialog.
        ConfigManager.isAgreePrivacy = true
        resultCallback?.invoke(true)
        dismiss()
    }
    
    private fun onDisagreeClick(view: View) {
        ThinkTrackUtils.trackLaunchLog(StringDecoder.tag(byteArrayOf(),byteArrayOf()))
        // There is no dismiss here, so the dialog stays on screen unless the callback closes it.
        resultCallback?.invoke(false)
    }
    
    private fun onCloseClick(view: View) {
        ThinkTrackUtils.trackLaunchLog(StringDecoder.tag(byteArrayOf(),byteArrayOf()))
        resultCallback?.invoke(false)
    }
    
    /**
     * These ratios are returned to BindingDialog; the width is 0.8 and the height is 1.0.
     */
    override fun getWidthRatio(): Float = 0.8f
    
    override fun getHeightRatio(): Float = 1.0f
    
    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        this.resultCallback = callback
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the infinite repeat once the window is gone.
        agreeAnimation?.cancel()
    }
    
    companion object {
        /**
         * The callback is set before show, so it is already in place when the first click arrives.
         */
        fun show(activity: Activity, callback: ((Boolean) -> Unit)?) {
            val dialog = PrivacyAgreementDialog(activity)
            dialog.setResultCallback(callback)
            dialog.show()
        }
    }
}
