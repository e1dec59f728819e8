/*
 * Screen that explains three deep-clean permissions and sends the user to
 * WKPermissionAutoFixActivity to grant them. initLayout sets the content view, and initViews then
 * finds views by id in it, so the layout must be in place first. initViews also wires the back and
 * open buttons and fills the RecyclerView from a fixed list built from drawable and string
 * resources. Other code opens the screen through start.
 */
package com.quatatec.cleanking.ui.newclean.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.IntentHelper
import codec.bytes.text.StatusBarHelper
import com.lorvono.permission.activity.WKPermissionAutoFixActivity
import com.innobi.cleanpro.R
import com.quatatec.cleanking.bean.DeepCleanPermissionBean
import com.quatatec.cleanking.mvp.BaseActivity
import com.quatatec.cleanking.ui.newclean.adapter.DeepCleanPermissionAdapter

class DeepCleanPermissionActivity : BaseActivity() {

    /**
     * Set in initViews; touching it before then throws, because it is lateinit.
     */
    private lateinit var adapter: DeepCleanPermissionAdapter

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.deep_clean_permission_activity)
    }

    override fun initViews() {
        setRewardFlag()
        StatusBarHelper.setTranslucentStatusBar(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackPressed() }
        // The open button only starts the auto-fix screen and leaves this one on the back stack.
        findViewById<TextView>(R.id.tv_open_deep_clean).setOnClickListener {
            val intent = Intent(context, WKPermissionAutoFixActivity::class.java)
            context.startActivity(intent)
        }

        adapter = DeepCleanPermissionAdapter()
        findViewById<RecyclerView>(R.id.rv_content_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_content_list).adapter = adapter
        // Three fixed entries for memory, notification and power, each an icon with a title and
        // content string. The list order is the display order.
        val list = arrayListOf(
            DeepCleanPermissionBean(
                R.drawable.ic_memory, getString(R.string.memory_clean_title),
                getString(R.string.memory_clean_content)
            ),
            DeepCleanPermissionBean(
                R.drawable.ic_notification, getString(R.string.notification_clean_title),
                getString(R.string.notification_clean_content)
            ),
            DeepCleanPermissionBean(
                R.drawable.ic_power, getString(R.string.power_clean_title),
                getString(R.string.power_clean_content)
            )
        )
        // The adapter is attached before this call, so the submitted list is shown in the
        // RecyclerView.
        adapter.submitList(list)
    }

    /**
     * Left empty because all content comes from resources in initViews.
     */
    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Builds the intent with IntentHelper.createIntent and starts it from the given
            // context.
            context.startActivity(IntentHelper.createIntent(context, DeepCleanPermissionActivity::class.java))
        }
    }


}
