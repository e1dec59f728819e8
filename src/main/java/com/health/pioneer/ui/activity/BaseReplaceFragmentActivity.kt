/*
 * Shows one fragment full screen under a transparent status bar, with the fragment passed in
 * through a static companion field rather than through the intent. start stores the fragment,
 * copies its arguments into the intent as extras and launches the activity. On a fresh launch
 * initView reads the field back, sets the intent extras as the fragment's arguments and swaps it
 * into R.id.content. The field is shared by every instance, so a later start overwrites it, and
 * onDestroy sets it back to null.
 */
package com.health.pioneer.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.BarUtils
import com.health.pioneer.R
import com.health.pioneer.databinding.ActivityReplaceFragmentBinding
import nu.vellania.catalyst.base.activity.BaseVmActivity
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

class BaseReplaceFragmentActivity : BaseVmActivity<ActivityReplaceFragmentBinding, BaseViewModel>() {

    companion object {
        private var fragment: Fragment? = null
        /**
         * A null activity makes this a no-op, and the field is not updated.
         */
        fun start(fragment: Fragment, activity: Activity?) {
            activity?.let {
                Companion.fragment = fragment
                val intent = Intent(activity, BaseReplaceFragmentActivity::class.java).apply {
                    // Only the argument Bundle travels in the intent, so the arguments can be read
                    // back from the intent extras.
                    fragment.arguments?.let { b -> putExtras(b) }
                }
                it.startActivity(intent)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun replaceFragmentManager(fragment: Fragment, containerViewId: Int) {
        runCatching {
            val beginTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            beginTransaction.replace(containerViewId, fragment)
            // The replace runs at once rather than being queued, and it does not throw when state
            // is already saved; any other failure is only printed, which leaves the container
            // empty.
            beginTransaction.commitNowAllowingStateLoss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // After a configuration change or a process restart the fragment manager has already put
        // the fragment back.
        if (savedInstanceState != null) return
        val fragment = Companion.fragment
        // The field is empty after onDestroy, so there is nothing to show and the screen closes.
        if (fragment == null) {
            finish()
            return
        }
        intent?.extras?.let {
            // This replaces the fragment's arguments with the extras copied in start, so they stay
            // equal unless the intent was changed in between.
            fragment.arguments = intent?.extras
        }

        replaceFragmentManager(fragment, R.id.content)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // A later initView that finds no fragment finishes the activity at once.
        fragment = null
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivityReplaceFragmentBinding =
        ActivityReplaceFragmentBinding.inflate(inflater)

}
