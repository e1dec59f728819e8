package com.obvadex.web.javascript

import android.app.Activity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import codec.bytes.text.AdCallback
import codec.bytes.text.AdShowHelper
import com.blankj.utilcode.util.SizeUtils
import com.core.web.base.BaseWebView
import io.current.organism.preload.rewardvideo.RewardVideoAdCache
import io.current.organism.utils.ThreadUtils
import org.json.JSONObject

/** What a page may ask of the app: a reward video, or a native ad laid over it in [pages]; results go to its functions. */
class CommonInterface(private val activity: Activity, private val webView: BaseWebView, val pages: ViewGroup?) {

    fun callJs(function: String, args: String) = webView.callJsFunction(function, args, ResultCallback())

    /** Shows a reward video; each of its results goes to the page's [function]. */
    @JavascriptInterface
    fun showRewardVideo(function: String) = ThreadUtils.runInUIThread {
        RewardVideoAdCache.showRewardVideo(activity, RewardVideoListener(AdCallback(webView, function)))
    }

    /** Lays the native ad of the request's "adId" over the page at its "x" and "y", "width" wide (dp). */
    @JavascriptInterface
    fun showNativeAd(request: String) = ThreadUtils.runInUIThread {
        val json = JSONObject(request)
        val layout = FrameLayout(activity)
        val callback = AdLayoutCallback(
            layout, this, SizeUtils.dp2px(json.optInt("width").toFloat()), json,
            SizeUtils.dp2px(json.optInt("x").toFloat()), SizeUtils.dp2px(json.optInt("y").toFloat())
        )
        AdShowHelper.Builder(activity, json.optString("adId")).setBannerContainer(layout).setListener(callback)
            .setAdType(2).build().showPlacementAd()
    }
}
