/*
 * RecordingTarget plays a plugin activity: it logs each lifecycle call it receives, stores the
 * host activity it was given and answers back presses with handlesBack. The tests start
 * ProxyActivity with the target's class name in an intent extra. They then check the host handed
 * to the target, how the back answer decides finishing, and the order of the forwarded calls. The
 * record lives in a static companion, so setUp resets it before every test.
 */
package ru.brideto.amorphous.wifi.proxy

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import app.activity.proxy.ProxyActivity
import codec.bytes.text.StringDecoder
import me.lyft.android.infrastructure.activity.IActivityLifecycleService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A plugin activity that records what its ProxyActivity hands on. */
class RecordingTarget : IActivityLifecycleService {
    /**
     * The proxy builds its own target instance, which the test never holds, so what it records is
     * kept here.
     */
    companion object {
        val calls = mutableListOf<String>()
        var host: Activity? = null
        /**
         * Returned from onBackPressed: true keeps the proxy open, false lets it finish.
         */
        var handlesBack = true
    }

    override fun setActivity(activity: Activity) { host = activity }
    override fun finish() { calls += "finish" }
    /**
     * Resources pass through unchanged.
     */
    override fun getResources(originRes: Resources) = originRes
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun onAttachedToWindow() {}
    override fun onBackPressed(): Boolean { calls += "back"; return handlesBack }
    override fun onCreate(savedInstanceState: Bundle?) { calls += "create" }
    override fun onDestroy() { calls += "destroy" }
    override fun onDetachedFromWindow() {}
    override fun onNewIntent(intent: Intent) {}
    override fun onPause() { calls += "pause" }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
    override fun onRestart() {}
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {}
    override fun onResume() { calls += "resume" }
    override fun onSaveInstanceState(outState: Bundle) {}
    override fun onStart() { calls += "start" }
    override fun onStop() { calls += "stop" }
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
}

/** The plugin host: a ProxyActivity runs the target its intent names and hands it the lifecycle and back press. */
@RunWith(RobolectricTestRunner::class)
class ProxyActivityTest {
    /**
     * The extra name under which the proxy looks up the target's class name.
     */
    private val key = StringDecoder.decode(ByteArray(0), ByteArray(0))

    private fun intent(target: String?) =
        Intent(RuntimeEnvironment.getApplication(), ProxyActivity::class.java).putExtra(key, target)

    @Before
    fun setUp() {
        RecordingTarget.calls.clear()
        RecordingTarget.host = null
        RecordingTarget.handlesBack = true
    }

    @Test
    fun targetRunsThroughTheProxyLifecycleAndBackPress() {
        val controller = Robolectric.buildActivity(ProxyActivity::class.java, intent(RecordingTarget::class.java.name))
        val activity = controller.setup().get()
        assertSame(activity, RecordingTarget.host)

        // A target that handles the back press keeps the proxy from finishing; once it declines,
        // the proxy finishes.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        RecordingTarget.handlesBack = false
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // Both back presses are recorded between resume and pause, whatever the target answered.
        controller.pause().stop().destroy()
        assertEquals(
            listOf("create", "start", "resume", "back", "back", "pause", "stop", "destroy"),
            RecordingTarget.calls
        )
    }

    @Test
    fun proxyWithoutALoadableTargetFinishes() {
        // A missing name and a class that can't be loaded both make the proxy finish during
        // create, and no target call is recorded.
        for (target in listOf(null, "app.activity.proxy.NoSuchTarget")) {
            val activity = Robolectric.buildActivity(ProxyActivity::class.java, intent(target)).create().get()
            assertTrue(activity.isFinishing)
        }
        assertTrue(RecordingTarget.calls.isEmpty())
    }
}
