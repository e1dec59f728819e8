/*
 * Shows a result screen chosen by a numeric result type and runs a timed charging session with a
 * looping sound, a vibration waveform and a progress bar. initView reads the type, wires the view
 * groups and buttons, and then calls showResult, which picks the visible containers. The start
 * button calls startProgress, which launches a coroutine that raises curTime once per second while
 * the shared charging flag stays true. onStop clears that flag, cancels the job, pauses the sound
 * and stops the vibration while recording that a session was running. onResume then restarts the
 * session from the current curTime.
 */
package com.health.pioneer.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import codec.bytes.text.hide
import codec.bytes.text.show
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.R
import com.health.pioneer.databinding.FragmentEnergyResultBinding
import com.health.pioneer.ui.activity.BaseReplaceFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class EnergyResultFragment : BaseVmFragment<FragmentEnergyResultBinding, EmptyViewModel>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEnergyResultBinding.inflate(inflater)

    override fun createObserver() {
    }

    override fun lazyLoadData() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {

    }
    //1 正常  2 标准模式  3 急救模式
    private var resultType: Int? = -1
    /**
     * Session length in one-second ticks. It also sets the progress bar maximum and the number of
     * ten-second vibration cycles.
     */
    private var totalTime: Int = 60
    /**
     * Kept across stop and resume, so a resumed session continues from the tick it had reached
     * instead of starting over.
     */
    var curTime: Int = 0
    var vibrator: Vibrator? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Written on the main thread and read by the loop on a Default dispatcher thread, so reads
     * must see the latest write.
     */
    @Volatile
    var charging = false
    private var chargeJob: Job? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // A saved state wins only when it holds the key; otherwise the arguments are read, and
        // with neither present the type stays null. Either way the default is -1.
        resultType = savedInstanceState?.takeIf { it.containsKey("result_type") }
            ?.getInt("result_type", -1)
            ?: arguments?.getInt("result_type", -1)
        // The group members are set in code here, so each show() or hide() on a group applies to
        // all three of its views together.
        binding.gpNormalDetail.referencedIds = intArrayOf(
            binding.sclNormalDetailTop.id,
            binding.tvNormalAdviceTip.id,
            binding.tvRenewCheck.id
        )
        binding.gpNormal.referencedIds = intArrayOf(
            binding.ivNormalTop.id,
            binding.tvNormalNext.id,
            binding.tvNormalText.id
        )
        binding.barrierNormalBottom.referencedIds =
            intArrayOf(binding.tvNormalNext.id, binding.tvRenewCheck.id)
        // With totalTime at 60, the bar fills after 60 ticks.
        binding.pbCharging.max = totalTime
        binding.includeTitleBar.apply {
            tvTitle.text = "极速体能闪充" + when (resultType) {
                2 -> "-标准模式"
                3 -> "-急救模式"
                else -> ""
            }
            ivBack.setOnClickListener { mActivity.finish() }
        }
        binding.tvNormalNext.setOnClickListener {
            binding.includeTitleBar.tvTitle.text = "极速体能闪充-维持模式"
            binding.gpNormal.hide()
            binding.gpNormalDetail.show()
        }
        binding.tvRenewCheck.setOnClickListener {
            // The test screen is opened before this activity finishes, so the user returns to the
            // test rather than to this result.
            BaseReplaceFragmentActivity.start(EnergyTestFragment(), mActivity)
            mActivity.finish()
        }
        binding.tvStartCharge.setOnClickListener {
            binding.clWarning.show()
            binding.clWarningChild.hide()
            binding.clSenseOrgan.show()
            binding.includeTitleBar.tvTitle.text = "极速体能闪充-多感官刺激"
            startProgress()
        }
        binding.tvWaitSay.setOnClickListener { mActivity.finish() }
        binding.tvWarningBack.setOnClickListener { mActivity.finish() }
        binding.tvEmergenceBack.setOnClickListener { mActivity.finish() }
        showResult()
    }

    private fun showResult() {
        // Any other value, including -1 or null, matches no branch and changes no visibility.
        when (resultType) {
            1 -> {
                binding.clNormal.show()
                binding.gpNormal.show()
            }
            2 -> {
                binding.clNormal.hide()
                binding.clWarning.show()
                binding.clWarningChild.show()
            }
            3 -> {
                binding.clNormal.hide()
                binding.clWarning.hide()
                binding.clEmergence.show()
            }
        }
    }

    //开始充电
    private fun startProgress() {
        // Stops a second tap from starting a duplicate loop, sound and vibration while a session
        // is running.
        if (charging) {
            return
        }
        charging = true
        goRuleVibration()
        playBreatheVoice()
        chargeJob = lifecycleScope.launch(Dispatchers.Default) {
            // With totalTime at 60, ticks 1 to 60 are drawn one second apart. On the next pass
            // curTime equals totalTime, so the end step runs and the loop breaks.
            while (charging && curTime <= totalTime) {
                if (curTime == totalTime) {
                    withContext(Dispatchers.Main) {
                        binding.tvWarningBack.show()
                        if (mediaPlayer?.isPlaying == true) {
                            mediaPlayer?.stop()
                            mediaPlayer?.reset()
                        }
                        vibrator?.cancel()
                        // This runs on the main thread, so onStop cannot see charging as true
                        // after the session has ended.
                        charging = false
                    }
                    break
                }
                curTime++
                withContext(Dispatchers.Main) {
                    binding.pbCharging.progress = curTime
                }
                // The delay is a suspension point, so cancelling chargeJob in onStop ends the loop
                // here.
                delay(1000)
            }
        }
    }

    //在指定时间内循环震动，强度先逐渐增强再逐渐减弱
    private fun goRuleVibration() {
        vibrator = mActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator?.hasVibrator() != false) {
            val desc = 40
            val asc = 60
            //每一个波 持续时长
            val singleTime = 100L
            //震动时长
            val singleArray = LongArray(desc + asc) {
                singleTime
            }
            //震动强度
            val rawAmplitudeDescArray = IntArray(desc) {
                (30 + (255 - 30) * (it.toFloat() / desc)).toInt()
            }
            val rawAmplitudeAscArray = IntArray(asc) {
                (255 - (255 - 30) * (it.toFloat() / asc)).toInt()
            }
            val rawAmplitudeSumArray = rawAmplitudeDescArray + rawAmplitudeAscArray
            // With totalTime at 60, this gives 6 cycles of 100 steps of 100 ms each, or 600
            // entries lasting 60 seconds in total.
            val vibrationCount = totalTime / 10
            val totalVibratorTimingArray =
                LongArray(vibrationCount * (desc + asc)) { singleArray[it % (desc + asc)] }
            val totalAmplitudeArray =
                IntArray(vibrationCount * (desc + asc)) { rawAmplitudeSumArray[it % (desc + asc)] }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val ve = VibrationEffect.createWaveform(
                    totalVibratorTimingArray,
                    totalAmplitudeArray,
                    -1
                )
                vibrator?.vibrate(ve)
            } else {
                // Before API 26 there are no amplitudes, so the device vibrates at one strength
                // for 6 × 100 × 100 = 60000 ms.
                vibrator?.vibrate((vibrationCount.toLong() * 100 * 100))
            }
        }
    }

    private fun playBreatheVoice() {
        // On resume a new player is created, so the paused one from onStop is released here first.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(mActivity, R.raw.breathe)
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    override fun onDestroyView() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        vibrator?.cancel()
        mediaPlayer?.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(mActivity, true)
        // The flag is cleared before the restart so that a later resume does not start the session
        // again.
        if (needContinueCharge) {
            needContinueCharge = false
            startProgress()
        }
    }

    private var needContinueCharge = false
    override fun onStop() {
        super.onStop()
        // The flag is cleared here, and the running loop exits at its next condition check.
        if (charging) {
            needContinueCharge = true
            charging = false
        }
        chargeJob?.cancel()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        vibrator?.cancel()
    }
}
