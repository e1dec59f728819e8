/*
 * Drives the home screen's health tab under Robolectric through each of its three tools: the
 * pressure relief timer, the energy test with its camera, and the first aid guide. It also opens
 * the three energy results directly. openTool starts the home screen, taps the tab and a tool, and
 * builds the activity that tap started as a BaseReplaceFragmentActivity; screen() then reads the
 * fragment in that activity's content container. Screens that tick once a second are skipped ahead
 * by setting the fragment's own counter and then polling the main looper with awaitMain. The
 * capture test installs ShadowPreviewSurfaceView so the camera preview has a Surface that can take
 * frames.
 */
package com.health.pioneer

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.health.pioneer.databinding.DialogEmergenceBinding
import com.health.pioneer.databinding.DialogEnergyStateBinding
import com.health.pioneer.databinding.DialogOpenPermissionTipBinding
import com.health.pioneer.databinding.FragmentHealthPioneerBinding
import com.health.pioneer.ui.activity.BaseReplaceFragmentActivity
import com.health.pioneer.ui.fragment.EmergenceStartFragment
import com.health.pioneer.ui.fragment.EmergenceStepsFragment
import com.health.pioneer.ui.fragment.EmergenceStepsListFragment
import com.health.pioneer.ui.fragment.EnergyResultFragment
import com.health.pioneer.ui.fragment.EnergyTestFragment
import com.health.pioneer.ui.fragment.HealthPioneerFragment
import com.health.pioneer.ui.fragment.PressureBlasterFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import ru.brideto.amorphous.wifi.awaitMain
import we.ketone.titration.app
import we.ketone.titration.laidOut
import we.ketone.titration.startHome
import we.ketone.titration.tab

/** A camera preview whose surface is live, as the SurfaceView's is on a device once it is shown. */
@Implements(SurfaceView::class)
class ShadowPreviewSurfaceView : ShadowSurfaceView() {
    /**
     * The holder hands out a Surface backed by a 64 x 64 RGBA ImageReader with two buffers, so the
     * camera code under test has a real surface to send its preview frames to.
     */
    private val previewHolder = object : FakeSurfaceHolder() {
        // The surface is made once with the holder, so every getSurface call returns the same one.
        private val surface = ImageReader.newInstance(64, 64, PixelFormat.RGBA_8888, 2).surface

        override fun getSurface(): Surface = surface
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = previewHolder
}

/** The health tab of the home screen and the screens its three tools open. */
@RunWith(RobolectricTestRunner::class)
class HealthPioneerTest {

    /**
     * This is a getter, so each use reads the main looper's shadow afresh: idle runs what is due
     * now, and idleFor also moves the clock forward.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /** Opens the health tab and taps one of its tools, which opens in its own screen. */
    private fun openTool(tool: FragmentHealthPioneerBinding.() -> View): BaseReplaceFragmentActivity {
        // Every tool is reached the way a user reaches it, from the home screen.
        val home = startHome()
        // The idle lets the tab switch finish before tab<HealthPioneerFragment>() looks up the
        // fragment.
        home.requireViewById<View>(R.id.rb_health).performClick()
        main.idle()
        val health = home.tab<HealthPioneerFragment>()
        assertTrue(health.isResumed && health.isVisible)
        // The tool lambda picks the view to tap from the tab's binding, for example {
        // ivPressureBlaster }.
        health.binding.tool().performClick()
        // The tap only queues an activity start; nextScreen turns that intent into a running
        // screen.
        return home.nextScreen()
    }

    /**
     * nextStartedActivity takes the oldest start still queued on this activity's shadow, so two
     * calls on one activity return two different starts. setup() then creates, starts and resumes
     * the screen.
     */
    private fun Activity.nextScreen(): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()

    /**
     * The cast is unchecked, so a wrong T fails with a ClassCastException where the result is
     * used.
     */
    private inline fun <reified T : Fragment> BaseReplaceFragmentActivity.screen(): T =
        supportFragmentManager.findFragmentById(R.id.content) as T

    /**
     * Skips the camera step by starting the result screen straight from home with result_type in
     * the arguments; the tests below check types 1, 2 and 3.
     */
    private fun openResult(type: Int): EnergyResultFragment {
        val home = startHome()
        BaseReplaceFragmentActivity.start(EnergyResultFragment().apply { arguments = bundleOf("result_type" to type) }, home)
        return home.nextScreen().screen()
    }

    /**
     * The screens show their dialogs through the fragment's child manager, and the tags the tests
     * pass are the dialog binding class names.
     */
    private fun Fragment.dialog(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun pressureReliefRunsWithItsTipToItsResultAndBackResets() {
        // The pressure relief tool opens PressureBlasterFragment inside its own
        // BaseReplaceFragmentActivity.
        val blaster = openTool { ivPressureBlaster }.screen<PressureBlasterFragment>()
        with(blaster.binding) {
            assertEquals("速效压力爆破器", includeTitleBar.tvTitle.text.toString())
            ivStart.performClick()
            // The three panels are checked in the order start, testing, result: Start swaps the
            // start panel for the testing panel.
            assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(clStart, clTesting, clResult).map { it.visibility })
            // A max of 30 gives one step per second of the 30 s run.
            assertEquals(30, pbTest.max)
            // Progress 1 is the first tick, which shows the counter is running.
            awaitMain { pbTest.progress == 1 }

            // Skips ahead through the fragment's own second counter: the tip fades out at 10 s and back in at 20 s.
            blaster.curTime = 9
            // After curTime is set to 9, the next tick takes progress to 10.
            awaitMain { pbTest.progress == 10 }
            // One more second lets the tip's fade-out finish before its visibility is read.
            main.idleFor(Duration.ofSeconds(1))
            assertEquals(View.GONE, tvTestTip.visibility)
            // From 29 the next tick reaches 30, the end of the run, which swaps in the result
            // panel.
            blaster.curTime = 29
            awaitMain { clResult.visibility == View.VISIBLE }
            assertEquals(30, pbTest.progress)
            assertEquals(View.GONE, clTesting.visibility)

            // Back returns the panels to the state they were in before Start was first pressed.
            tvBack.performClick()
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(clStart, clTesting, clResult).map { it.visibility })
        }
    }

    @Test
    fun energyTestAsksForTheCameraExplainsADenialAndShowsTheStates() {
        // The energy station tool opens EnergyTestFragment.
        val screen = openTool { ivEnergyStation }
        val test = screen.screen<EnergyTestFragment>()

        // The question mark opens the energy states dialog.
        test.binding.ivQuestion.performClick()
        main.idle()
        val states = test.dialog(DialogEnergyStateBinding::class.java.name)
        assertEquals("正常", states.requireView().text(R.id.tv_content_one))
        states.requireView().requireViewById<View>(R.id.tv_confirm).performClick()
        main.idle()
        // Confirming dismisses the dialog, so it is no longer added.
        assertFalse(states.isAdded)

        test.binding.sivTakePhoto.performClick()
        // The shadow records the request instead of showing a system prompt, so the test answers
        // it itself by calling onRequestPermissionsResult.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A first denial only explains why the camera is needed, with a toast.
        assertEquals("为了正常拍照，需要使用摄像头权限", ShadowToast.getTextOfLatestToast())

        // Asked again and denied with no rationale to show: the permission is off for good, so the way to its settings.
        test.binding.sivTakePhoto.performClick()
        val again = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        main.idle()
        val tip = test.dialog(DialogOpenPermissionTipBinding::class.java.name).requireView()
        assertEquals("摄像头权限已被拒绝，无法使用拍照功能！", tip.text(R.id.tv_content))
        // tvOpen leads out of the app to its details page in the system settings.
        tip.requireViewById<View>(R.id.tvOpen).performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The page is aimed at the app's own package through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowPreviewSurfaceView::class])
    fun energyTestCapturesAFrameWhoseColourPicksTheResult() {
        // The permission is granted before the tap, so the tap skips the request and opens the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // One back-facing camera with id "0" is registered with the shadow camera manager, so the
        // fragment has a camera to open.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        Shadow.extract<ShadowCameraManager>(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        var paletteRan = false
        // AsyncTask work runs inline, and paletteRan records that a task ran; scan waits on this
        // flag before running the 2 s scan.
        ShadowPausedAsyncTask.overrideExecutor { it.run(); paletteRan = true }

        val screen = openTool { ivEnergyStation }
        val test = screen.screen<EnergyTestFragment>()
        /** Takes a photo of the preview showing [colour], confirms it and lets the 2 s scan run. */
        fun scan(colour: Int) = with(test.binding) {
            // The preview's background colour stands in for what the camera sees, so the captured
            // frame carries this colour.
            svCamera.setBackgroundColor(colour)
            // The flag is cleared so that awaitMain waits for this scan's task and not an earlier
            // one.
            paletteRan = false
            sivTakePhoto.performClick()
            // The camera opens on its own thread; a second after, the frame is copied.
            awaitMain { main.idleFor(Duration.ofMillis(100)); clEnergyTesting.visibility == View.VISIBLE }
            assertEquals(View.GONE, clTakePhoto.visibility)
            // Confirming the photo starts the scanning panel.
            tvConfirm.performClick()
            assertEquals(View.VISIBLE, clScanning.visibility)
            awaitMain { paletteRan }
            main.idleFor(Duration.ofSeconds(2))
        }

        // A blue frame is none of the three results.
        scan(Color.rgb(40, 90, 200))
        // The toast is built from a custom view, so its text is read from that TextView.
        assertEquals("扫描不出结果，请重拍！", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertEquals(View.VISIBLE, test.binding.clTakePhoto.visibility)
        // A failed scan keeps the screen open and shows the take-photo panel again, ready for a
        // second shot.
        assertFalse(screen.isFinishing)

        // A red one is the normal result.
        scan(Color.rgb(180, 30, 30))
        // A matched colour finishes the test screen and starts the result screen.
        assertTrue(screen.isFinishing)
        val result = screen.nextScreen().screen<EnergyResultFragment>()
        // Red is passed on as result_type 1.
        assertEquals(1, result.requireArguments().getInt("result_type"))
        assertEquals(View.VISIBLE, result.binding.clNormal.visibility)
    }

    @Test
    fun normalEnergyResultShowsItsAdviceAndTestsAgain() {
        val result = openResult(1)
        with(result.binding) {
            assertEquals("极速体能闪充", includeTitleBar.tvTitle.text.toString())
            // Type 1 shows the normal panel and its next button, and hides the retest button.
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(clNormal, tvNormalNext, tvRenewCheck).map { it.visibility })
            // Next switches the screen to maintenance mode: it shows the details and the retest
            // button and hides next.
            tvNormalNext.performClick()
            assertEquals("极速体能闪充-维持模式", includeTitleBar.tvTitle.text.toString())
            assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(tvNormalNext, sclNormalDetailTop, tvRenewCheck).map { it.visibility })

            // Retest closes the result screen and starts the energy test again.
            tvRenewCheck.performClick()
            assertTrue(result.requireActivity().isFinishing)
            assertTrue(result.requireActivity().nextScreen().screen<Fragment>() is EnergyTestFragment)
        }
    }

    @Test
    fun standardEnergyResultChargesWithProgressVibrationAndSound() {
        // Every data source is given a 4000 ms duration and no preparation delay, so the shadow
        // player can prepare and play the charge sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        val result = openResult(2)
        with(result.binding) {
            assertEquals("极速体能闪充-标准模式", includeTitleBar.tvTitle.text.toString())
            // Type 2 hides the normal panel and shows the warning panel with its child panel.
            assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(clNormal, clWarning, clWarningChild).map { it.visibility })

            // Start charge moves to the multi-sense stage: it changes the title and starts the
            // vibration and the looping sound.
            tvStartCharge.performClick()
            assertEquals("极速体能闪充-多感官刺激", includeTitleBar.tvTitle.text.toString())
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(clWarningChild, clSenseOrgan).map { it.visibility })
            val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
            assertTrue(vibrator.isVibrating)
            // Six 10 s waves of 100 steps: 60 s, as long as the charge.
            assertEquals(600, vibrator.pattern.size)
            assertTrue(result.mediaPlayer!!.isPlaying && result.mediaPlayer!!.isLooping)
            awaitMain { pbCharging.progress == 1 }
            // A max of 60 gives one step per second of the minute-long charge.
            assertEquals(60, pbCharging.max)

            // Skips ahead through the fragment's own second counter to the end of the minute.
            result.curTime = 59
            // From 59 the next tick reaches 60; that ends the charge, which shows the back button.
            awaitMain { tvWarningBack.visibility == View.VISIBLE }
            assertEquals(60, pbCharging.progress)
            // The end of the charge clears the charging flag, stops the sound and cancels the
            // vibration.
            assertFalse(result.charging || result.mediaPlayer!!.isPlaying)
            assertTrue(vibrator.isCancelled)
        }
    }

    @Test
    fun firstAidEnergyResultShowsItsPanelAndGoesBack() {
        val result = openResult(3)
        with(result.binding) {
            assertEquals("极速体能闪充-急救模式", includeTitleBar.tvTitle.text.toString())
            // Type 3 shows only the first aid panel.
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(clNormal, clWarning, clEmergence).map { it.visibility })
            tvEmergenceBack.performClick()
            assertTrue(result.requireActivity().isFinishing)
        }
    }

    @Test
    fun firstAidGuideTurnsItsFourStepsAndOpensAStepsText() {
        val start = openTool { ivFirstAidGuide }
        start.screen<EmergenceStartFragment>().binding.tvEnterGuide.performClick()
        // The enter button starts the steps screen as another BaseReplaceFragmentActivity.
        val steps = start.nextScreen().screen<EmergenceStepsFragment>()
        // The idle lets the pager create its pages before they are looked up.
        main.idle()
        // Pages are found by the tag ViewPager2's FragmentStateAdapter gives each one, "f"
        // followed by its item id; here the test uses the page position as that id.
        val page = { i: Int -> steps.childFragmentManager.findFragmentByTag("f$i") as EmergenceStepsListFragment }
        // laidOut comes from a shared helper and makes sure the list has laid out its rows, so
        // view holders exist for them.
        val list = { i: Int -> page(i).binding.rvStepTwoList.laidOut() }
        /** The shown page's list texts of its rows. */
        fun rows(i: Int, id: Int) = list(i).let { rv -> (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.text(id) } }

        with(steps.binding) {
            assertEquals("急救黄金4分钟先锋指南", includeTitleBar.tvTitle.text.toString())
            assertEquals(0, nsViewPager.currentItem)
            // The first page hides the back button.
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(tvLast, tvNext).map { it.visibility })
            // Page 0 shows its step list instead of the step-one view.
            assertEquals(View.VISIBLE, page(0).binding.nslStepList.visibility)
            assertEquals(View.GONE, page(0).binding.nslStepOne.visibility)

            // After the tap the clock moves on one second to let the page scroll settle, then the
            // current page is checked.
            val turn = { button: View, to: Int -> button.performClick(); main.idleFor(Duration.ofSeconds(1)); assertEquals(to, nsViewPager.currentItem) }
            turn(tvNext, 1)
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(tvLast, tvNext).map { it.visibility })
            // On pages between the first and the last, the back button's background is white.
            assertEquals(Color.WHITE, (tvLast.background as GradientDrawable).color!!.defaultColor)
            assertEquals("急救核心步骤", page(1).binding.tvStepTwoTitle.text.toString())
            assertEquals(listOf("快速判断，立即呼救", "胸外按压", "人工呼吸"), rows(1, R.id.tv_name))

            // A step-two row opens its dialog.
            list(1).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            main.idle()
            // The dialog opened from row 1 holds the chest compression text.
            assertTrue(page(1).dialog(DialogEmergenceBinding::class.java.name).requireView().text(R.id.tv_content).startsWith("用 “力” 唤醒生命（持续至 AED 到位 / 医护接手）\n按压位置："))

            turn(tvNext, 2)
            assertEquals("AED使用", page(2).binding.tvStepTwoTitle.text.toString())
            val aed = list(2)
            // The AED page lists five rows.
            assertEquals(5, aed.adapter!!.itemCount)
            // The first AED row has no picture and takes the special card.
            assertEquals(View.VISIBLE, aed.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.cl_special).visibility)
            assertEquals(View.GONE, aed.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.cl_special).visibility)

            turn(tvNext, 3)
            // The last page hides next, gives the back button the orange fill and hides the page
            // title.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tvLast, tvNext).map { it.visibility })
            assertEquals(Color.parseColor("#FF6522"), (tvLast.background as GradientDrawable).color!!.defaultColor)
            assertEquals(View.GONE, page(3).binding.tvStepTwoTitle.visibility)
            assertEquals(listOf("环境安全", "儿童 / 婴儿急救", "持续按压", "人工呼吸"), rows(3, R.id.tv_name))

            turn(tvLast, 2)
            turn(tvLast, 1)
            turn(tvLast, 0)
            // Going back to page 0 hides the back button again.
            assertEquals(View.GONE, tvLast.visibility)
        }
    }

    @Test
    fun firstAidGuideKeepsItsStepsWhenTurned() {
        val start = openTool { ivFirstAidGuide }
        start.screen<EmergenceStartFragment>().binding.tvEnterGuide.performClick()
        // The controller is kept, because recreate is called on it.
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        main.idle()
        // recreate destroys and rebuilds the screen, as a configuration change would.
        screen.recreate()
        main.idle()
        // The rebuilt screen stays open.
        assertFalse(screen.get().isFinishing)
        val steps = screen.get().screen<EmergenceStepsFragment>()
        // After the rebuild, page f1 still shows its step-two content.
        val page = steps.childFragmentManager.findFragmentByTag("f1") as EmergenceStepsListFragment
        assertEquals("急救核心步骤", page.binding.tvStepTwoTitle.text.toString())
    }
}
