/*
 * Swaps tab fragments inside fl_content as the RadioGroup's checked button changes. Each fragment
 * is created on its first selection and found again later by a tag equal to its class name.
 * Permission results and activity results are each reduced to a request code and an int, then
 * posted as one string.
 */
package we.ketone.titration.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import codec.bytes.text.LiveDataBus
import com.health.pioneer.ui.fragment.HealthPioneerFragment
import com.misanix.fileguardian.ui.fragment.MyFragment
import com.misanix.fileguardian.ui.fragment.Tab1Fragment
import com.misanix.fileguardian.ui.fragment.Tab3Fragment
import com.misanix.fileguardian.ui.fragment.Tab5Fragment
import we.ketone.titration.R
import we.ketone.titration.base.BaseActivity

/**
 * The home screen: a bar of tabs over the tab fragments (routes /audit/FRAGMENT1, 3, 4 and 5, and /health_pioneer/home).
 * Only the shown tab is resumed, so its onVisible runs each time it is selected.
 */
class HomeActivity : BaseActivity() {

    /**
     * The order must match the RadioGroup's children. The position of the checked button picks the
     * class at the same index.
     */
    private val tabs = listOf(
        Tab1Fragment::class.java,
        Tab3Fragment::class.java,
        MyFragment::class.java,
        Tab5Fragment::class.java,
        HealthPioneerFragment::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val bar = findViewById<RadioGroup>(R.id.rg_tabs)!!
        // indexOfChild gives -1 for a view that is not a direct child. That index matches no tab,
        // so every existing tab is hidden.
        bar.setOnCheckedChangeListener { group, checkedId ->
            select(group.indexOfChild(group.findViewById(checkedId)))
        }
        // Checking the first child fires the listener, which selects tab 0 on create.
        bar.check(bar.getChildAt(0).id)
    }

    private fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            var fragment = supportFragmentManager.findFragmentByTag(tab.name)
            // Only the selected tab is shown, and a fragment not found by its tag is created and
            // added.
            if (i == index) {
                if (fragment == null) {
                    // Requires a public no-argument constructor. Reflection errors propagate out
                    // of select.
                    fragment = tab.getDeclaredConstructor().newInstance()
                    transaction.add(R.id.fl_content, fragment, tab.name)
                }
                transaction.show(fragment!!).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else if (fragment != null) {
                // Hidden tabs are capped at STARTED, so they stay attached but leave the resumed
                // state. A tab never selected is not created at all.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // Applies the transaction synchronously, so the chosen tab is in place before select
        // returns.
        transaction.commitNow()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array counts as denied, and any single denied permission denies the
        // whole request.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        postResult(requestCode, if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is passed unchanged: request 7 ending with RESULT_OK (-1) posts "7,-1".
        postResult(requestCode, resultCode)
    }

    /** Tab1Fragment waits for request results on LiveDataBus "requestCode", as "requestCode,result". */
    private fun postResult(requestCode: Int, result: Int) {
        LiveDataBus.instance().get("requestCode", String::class.java).value = "$requestCode,$result"
    }
}
