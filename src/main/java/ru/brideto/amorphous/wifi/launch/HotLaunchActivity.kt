/*
 * Shows a launch ad when the app comes back to the foreground, and closes once the ad view reports
 * it is done. initView starts the ad flow if the intent is accepted, asks the ad view to show, and
 * sets the view's block callback to finish the activity. onDestroy clears that callback so the
 * view no longer holds a reference to the finished activity.
 */
package ru.brideto.amorphous.wifi.launch

import android.os.Bundle
import android.view.LayoutInflater
import codec.bytes.text.FlowAdHelper
import nu.vellania.catalyst.base.activity.BaseVmActivity
import ru.brideto.amorphous.wifi.databinding.ActivityLaunchBinding

class HotLaunchActivity : BaseVmActivity<ActivityLaunchBinding, LaunchModel>() {
    override fun finish() {
        // The isFinishing guard stops a repeated call, such as a late ad callback, from finishing
        // twice. The zero animation ids remove the exit transition.
        if (!isFinishing) {
            super.finish()
            overridePendingTransition(0,0)
        }
    }

    /**
     * The body is empty, so Back does not close this screen.
     */
    override fun onBackPressed() {
    }


    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLaunchBinding = ActivityLaunchBinding.inflate(inflater)

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        // prepareLaunch runs before startLaunch. Both are skipped when the intent is not accepted,
        // but the ad view is still asked to show.
        if (FlowAdHelper.acceptsIntent(intent)) {
            FlowAdHelper.prepareLaunch()
            FlowAdHelper.startLaunch()
        }
        binding.launchAdView.requestShow()

        binding.launchAdView.block = {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.launchAdView?.block = null
    }

}
