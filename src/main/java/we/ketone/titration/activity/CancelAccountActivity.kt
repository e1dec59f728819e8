package we.ketone.titration.activity

import android.os.Bundle
import android.view.View
import nu.vellania.catalyst.base.utils.KeyValueUtils
import we.ketone.titration.R
import we.ketone.titration.base.BaseActivity

/** Cancels the account: marks it logged out (LaunchActivity asks about it on the next start) and closes the app. */
class CancelAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_account)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            KeyValueUtils.setBoolean(LOGGED_OUT, true)
            finishAffinity()
        }
    }

    companion object {
        const val LOGGED_OUT = "logged_out"
    }
}
