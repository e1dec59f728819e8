package we.ketone.titration.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import codec.bytes.text.StringDecoder
import we.ketone.titration.R
import we.ketone.titration.base.BaseActivity

/** Shows the page of the extra "web_view_url" under the title of the extra "my_title". */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra("my_title")
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)!!
        // Links open in this view, not in a browser.
        webView.webViewClient = WebViewClient()
        // The privacy dialog puts its address under a hidden key.
        (intent.getStringExtra("web_view_url") ?: intent.getStringExtra(StringDecoder.tag(byteArrayOf(), byteArrayOf())))
            ?.let { webView.loadUrl(it) }
    }
}
