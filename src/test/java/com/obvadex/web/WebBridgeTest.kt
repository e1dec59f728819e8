/*
 * Drives the web screen's JavaScript bridge end to end under Robolectric. openPage clears the
 * app-wide reward-video cache fields by reflection, starts the ad SDK and waits for its success
 * callback, and only then builds WebViewObjActivity with the page URL. Each test then acts on the
 * page through the shadow WebViewClient or the JsBridge object registered as "JsWebViewBridge".
 * sentUrls runs the main looper to collect the javascript: URLs the screen loads in reply, and
 * codesFor pulls the result codes out of the dispatch calls to one page function.
 */
package com.obvadex.web

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvadex.web.javascript.AdLayoutCallback
import com.obvadex.web.javascript.CommonInterface
import org.json.JSONArray
import org.json.JSONObject
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import codec.bytes.text.JsCallback
import codec.bytes.text.JsBridge
import codec.bytes.text.StringDecoder
import com.obvadex.web.ui.WebViewObjActivity
import com.obvadex.web.widget.CustomWebview
import io.current.organism.config.GromoreSdkBuilder
import io.current.organism.config.MTTAdManagerHolder
import io.current.organism.preload.AdManager
import io.current.organism.preload.rewardvideo.RewardVideoAdCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brideto.amorphous.wifi.awaitMain
import we.ketone.titration.app

/** The web screen: a page gets the JS bridge, asks the app for ads through it, and gets their results. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    /**
     * The activity is expected to load this URL unchanged (checked right after openPage), and the
     * tests pass the same string to the client's page callbacks.
     */
    private val page = "https://pages.test/reward.html"

    /**
     * The order matters: the cache is reset before the SDK starts, and the activity is built only
     * after init reports success. setup() takes the activity through create, start and resume, so
     * the web view has already been given its URL when this returns.
     */
    private fun openPage(): WebViewObjActivity {
        // The reward video cache is app-wide: each test starts with no video cached.
        for ((owner, names) in listOf(AdManager to listOf("rewardAdHolder"), RewardVideoAdCache to listOf(
            "rewardAdVideoListenerProxy", "mNextPreloadAd", "mCurrPreloadAd", "mIsAdShowing", "mIsAdCached", "mNeedShowWhenAdIsLoading"
        ))) for (name in names) owner.javaClass.getDeclaredField(name).let {
            // getDeclaredField also returns non-public fields, and making the field accessible
            // lets set() write it whatever its visibility.
            it.isAccessible = true
            // Field.set with null on a primitive boolean field throws IllegalArgumentException, so
            // such flags get false and every other listed field is nulled.
            it.set(owner, if (it.type == java.lang.Boolean.TYPE) false else null)
        }
        // Only the success callback sets this flag; fail ignores its code and message and leaves
        // it false.
        var started = false
        val settings = GromoreSdkBuilder.Builder().setAppName("WiFi").setAppId("5001").setDeviceId("device").setCsjAppId("5002").build()
        MTTAdManagerHolder.init(app, settings, object : MTTAdManagerHolder.InitCallback {
            override fun success() { started = true }
            override fun fail(code: Int, msg: String) {}
        })
        // The activity below is built only once the init callback has set started.
        awaitMain { started }
        // The page URL goes in as the extra's value under the key StringDecoder.tag returns for
        // two empty arrays; the first test checks that the activity loaded exactly this URL.
        val intent = Intent(app, WebViewObjActivity::class.java).putExtra(StringDecoder.tag(byteArrayOf(), byteArrayOf()), page)
        return Robolectric.buildActivity(WebViewObjActivity::class.java, intent).setup().get()
    }

    /**
     * A fresh findViewById runs on each access, so the view always comes from the activity's
     * current layout.
     */
    private val WebViewObjActivity.web get() = findViewById<CustomWebview>(R.id.web_view)

    /** Runs the main looper task by task for up to two seconds: the URLs sent to the page meanwhile, in order. */
    private fun WebView.sentUrls(): List<String> {
        // Each URL appears once per change of load: after every task, lastLoadedUrl is compared by
        // identity with the last one recorded. With tasks that load A, load nothing, then load B,
        // the result is [A, B]. Because the list starts empty, the first task also records a URL
        // that was loaded before this call.
        val urls = mutableListOf<String>()
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 2000
        // The paused looper reports a zero next-task time when its queue is empty, so the loop
        // stops either when no task is left or when the next one falls beyond the two-second
        // window.
        while (looper.nextScheduledTaskTime.toMillis() in 1..end) {
            looper.runOneTask()
            shadowOf(this).lastLoadedUrl?.let { if (urls.lastOrNull() !== it) urls += it }
        }
        return urls
    }

    /** The codes of the results sent to the page's function [function]. */
    private fun List<String>.codesFor(function: String) =
        mapNotNull { Regex("""dispatch\('$function','(.*)',(true|false)\)""").find(it) }.map { JSONObject(it.groupValues[1]).getInt("code") }

    /** Taps the close mark of the stand-in's full-screen ad. */
    private fun WebViewObjActivity.closeAd() {
        // The view tree is searched breadth-first from the content root, and the first TextView
        // whose text is "×" is clicked.
        val views = ArrayDeque<View>(listOf(findViewById(android.R.id.content)))
        while (views.isNotEmpty()) {
            val view = views.removeFirst()
            // let {} turns performClick's Boolean into Unit, so the value can be returned from
            // this Unit function.
            if (view is TextView && view.text == "×") return view.performClick().let {}
            if (view is ViewGroup) (0 until view.childCount).forEach { views += view.getChildAt(it) }
        }
        // Reached only when no view under the content root shows the close mark.
        throw AssertionError("no close mark")
    }

    @Test
    fun aPageCallsTheBridgeForARewardVideoAndGetsEachResult() {
        val screen = openPage()
        val web = screen.web
        // The screen loads the URL it was given in the intent extra.
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // Once loaded, the page gets the bridge's script: the dispatcher and an object for the page's interface.
        shadowOf(web).webViewClient.onPageFinished(web, page)
        // After onPageFinished, the last URL loaded is the injected script rather than the page.
        val script = shadowOf(web).lastLoadedUrl
        assertTrue(script.startsWith("javascript:(function(){window.JsBridge={dispatch:"))
        assertTrue(script.contains("window.CommonInterface={showNativeAd:function(){return JsWebViewBridge.call('CommonInterface','showNativeAd',"))
        // CommonInterface is not added as a Java interface: the page reaches it only through
        // JsWebViewBridge.call with the interface and method names.
        assertNull(shadowOf(web).getJavascriptInterface("CommonInterface"))
        // Reloaded, the page gets it again.
        web.loadUrl(page)
        shadowOf(web).webViewClient.onPageStarted(web, page, null)
        shadowOf(web).webViewClient.onPageFinished(web, page)
        // The reloaded page gets a script equal to the first one.
        assertEquals(script, shadowOf(web).lastLoadedUrl)

        // No video is cached yet: the page hears of that, then of the video loaded, shown and rewarded, then closed.
        val bridge = shadowOf(web).getJavascriptInterface("JsWebViewBridge") as JsBridge
        // The arguments travel as a JSON array string, and its first element names the page
        // function that receives each result.
        bridge.call("CommonInterface", "showRewardVideo", """["onReward"]""")
        assertEquals(listOf(-1, 2, 3, 5), web.sentUrls().codesFor("onReward"))
        screen.closeAd()
        // The result sent after the close mark is tapped is the last one sent to onReward.
        assertEquals(4, web.sentUrls().codesFor("onReward").last())
    }

    @Test
    fun aPageGetsANativeAdLaidOverItAndItsHeight() {
        val screen = openPage()
        val web = screen.web
        val bridge = shadowOf(web).getJavascriptInterface("JsWebViewBridge") as JsBridge
        // JSONArray.put with a String adds the request as a string element, so the bridge gets the
        // ad request as JSON text inside the array, not as a nested object.
        bridge.call("CommonInterface", "showNativeAd", JSONArray().put("""{"adId":"web_native","width":300,"x":10,"y":120}""").toString())
        val sent = web.sentUrls()

        val pages = screen.findViewById<ViewGroup>(R.id.web_pages)
        // The native ad's container is expected to be the last child of web_pages, laid over the
        // page.
        val ad = pages.getChildAt(pages.childCount - 1) as ViewGroup
        assertEquals(1, ad.childCount)
        assertEquals(300, ad.width)
        // The request's width, x and y become the container's width and position: 300 wide at (10,
        // 120).
        assertEquals(10f to 120f, ad.x to ad.y)
        assertTrue(ad.height > 50)
        // The page is told the ad's size, in its request's JSON.
        assertTrue(sent.last().contains("""{"adId":"web_native","width":300,"x":10,"y":120,"":${ad.height}}"""))

        // An ad without a width, as wide as the page, whose height comes only once it is laid out, is reported too.
        val wide = FrameLayout(screen)
        // onSuccess is called directly, with no ad load, for a request that has no width; the
        // three zero arguments are passed as they are.
        AdLayoutCallback(wide, CommonInterface(screen, web, pages), 0, JSONObject("""{"adId":"wide"}"""), 0, 0).onSuccess()
        // This drains the work the callback posted, and its URLs are not checked.
        web.sentUrls()
        assertEquals(pages.width, wide.width)
        // Adding an 80-pixel child lays the container out again, and the report that follows
        // carries 80 as the height.
        wide.addView(View(screen), ViewGroup.LayoutParams.MATCH_PARENT, 80)
        assertTrue(web.sentUrls().last().contains("""{"adId":"wide","":80}"""))
    }

    @Test
    fun theBridgeRunsOnlyThePagesInterfaceAndHandsEachAnswerOnce() {
        val web = openPage().web
        val bridge = shadowOf(web).getJavascriptInterface("JsWebViewBridge") as JsBridge
        // An interface name the bridge does not know gives null.
        assertNull(bridge.call("Nobody", "showRewardVideo", """["f"]"""))
        // callJs is not one of the methods the page may call through the bridge, so the call gives
        // null and nothing is sent to f.
        assertNull(bridge.call("CommonInterface", "callJs", """["f","x"]"""))
        assertEquals(emptyList<String>(), web.sentUrls().codesFor("f"))

        val answers = mutableListOf<Any>()
        // The argument holds an apostrophe, which must be escaped to stay inside the single-quoted
        // JavaScript string.
        web.callJsFunction("pageFunction", "it's", object : JsCallback {
            override fun onResult(message: Any) { answers += message }
        })
        // single() requires that the call produced exactly one new URL.
        val call = web.sentUrls().single()
        assertTrue(call.startsWith("javascript:pageFunction('it\\'s',function(r){JsWebViewBridge.onResult('"))
        // The id the page must return is read from the callback in the call's URL.
        val id = Regex("onResult\\('([^']*)'").find(call)!!.groupValues[1]
        bridge.onResult(id, "done")
        bridge.onResult(id, "again")
        // Only the first answer for an id reaches the callback; the second, with the same id, is
        // dropped.
        assertEquals(listOf<Any>("done"), answers)
    }

    @Test
    fun onlyAPageThatFailsToLoadShowsTheErrorView() {
        val screen = openPage()
        val web = screen.web
        // One flag sets both the request's URL (the page itself or an image on it) and
        // isForMainFrame, so each call simulates either a failed page or a failed sub-resource.
        fun fail(mainFrame: Boolean) = shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(if (mainFrame) page else "https://pages.test/a.png")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = ""
        })
        fail(mainFrame = false)
        // A failed sub-resource leaves the page showing.
        assertEquals(View.VISIBLE, web.visibility)
        fail(mainFrame = true)
        // A failed main frame hides the web view and shows the error view in its place.
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.web_error).visibility)
    }

    @Test(expected = IllegalArgumentException::class)
    fun theWebViewTakesOnlyAClientThatInjectsTheBridge() {
        // The custom web view's setter throws IllegalArgumentException for a plain WebViewClient.
        openPage().web.webViewClient = WebViewClient()
    }
}
