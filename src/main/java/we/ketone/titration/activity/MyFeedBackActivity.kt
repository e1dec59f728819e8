/*
 * Serves two modes chosen from the source extra. About-us fills tv_about from a format string with
 * the app name and version and hides the feedback form. Feedback hides tv_about and wires a submit
 * button that checks the text field.
 */
package we.ketone.titration.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import we.ketone.titration.R
import we.ketone.titration.base.BaseActivity

/** About-us (extra "source" = "about_us") or feedback (any other source). */
class MyFeedBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_feedback)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        // A missing extra is null, which does not equal "about_us", so feedback is the default
        // mode.
        val aboutUs = intent.getStringExtra("source") == "about_us"
        findViewById<TextView>(R.id.tv_title)!!.setText(if (aboutUs) R.string.home_about_us else R.string.home_feedback)
        val about = findViewById<TextView>(R.id.tv_about)!!
        val feedback = findViewById<View>(R.id.ll_feedback)!!
        if (aboutUs) {
            // The format string home_about_text takes the app name and the version name as its two
            // arguments, in that order.
            about.text = getString(R.string.home_about_text, AppUtils.getAppName(), AppUtils.getAppVersionName())
            feedback.visibility = View.GONE
        } else {
            about.visibility = View.GONE
            val content = findViewById<EditText>(R.id.et_feedback)!!
            findViewById<View>(R.id.tv_submit)!!.setOnClickListener {
                // Blank means empty or whitespace only. That case shows a toast and keeps the
                // screen open. Otherwise the screen thanks the user and finishes, reading nothing
                // from the field beyond this check.
                if (content.text.isBlank()) {
                    Toast.makeText(this, R.string.home_feedback_empty, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, R.string.home_feedback_thanks, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }
}
