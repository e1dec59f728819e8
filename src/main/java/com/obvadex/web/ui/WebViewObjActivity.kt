package com.obvadex.web.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import codec.bytes.text.PageListener
import codec.bytes.text.ProgressWebChromeClient
import codec.bytes.text.StringDecoder
import codec.bytes.text.WebClient
import com.obvadex.web.R
import com.obvadex.web.javascript.CommonInterface
import com.obvadex.web.widget.CustomWebview
import we.ketone.titration.base.BaseActivity

/** A page of the app's web content, with the JS bridge and the page's [CommonInterface]; links open in a new one. */
class WebViewObjActivity : BaseActivity(), PageListener {
    private lateinit var webView: CustomWebview
    private lateinit var webClient: WebClient
    private lateinit var titleView: TextView
    private var errorState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_obj)
        val url = intent.getStringExtra(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
        titleView = findViewById(R.id.tv_title)!!
        titleView.text = intent.getStringExtra(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        webView = findViewById(R.id.web_view)!!
        webClient = WebClient(this, webView, findViewById(R.id.web_error), true, this)
        webView.webViewClient = webClient
        webView.webChromeClient = ProgressWebChromeClient(this, findViewById(R.id.web_loading), findViewById<ProgressBar>(R.id.web_progress), this)
        webView.addJavascriptInterface(CommonInterface(this, webView, findViewById<FrameLayout>(R.id.web_pages)), "CommonInterface")
        url?.let { webView.loadUrl(it) }
    }

    override fun onPageFinished() {}

    override fun onTitleName(title: String?) {
        titleView.text = title
    }

    override fun setErrorState(error: Boolean) {
        errorState = error
    }

    override fun onFinishUrl() {
        if (!errorState) webClient.showWebView()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
