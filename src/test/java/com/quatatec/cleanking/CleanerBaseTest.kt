/*
 * Starts the cleaner's screens the way the app starts them and checks what each one shows and
 * does. The process screen is reached by clicking through PhoneCoolingActivity, with processes and
 * installed packages supplied by the ActivityManager and PackageManager shadows. The tests reset
 * static state shared across tests first: PhoneCoolingActivity.mRunningProcess and FileProvider's
 * root cache. The last test builds four presenter-backed screens in a loop and checks that each
 * one attaches its presenter on setup and detaches it on destroy.
 */
package com.quatatec.cleanking

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.innobi.cleanpro.R
import com.lorvono.permission.activity.WKPermissionAutoFixActivity
import com.quatatec.cleanking.base.RxPresenter
import com.quatatec.cleanking.base.SimpleActivity
import com.quatatec.cleanking.ui.main.activity.GameActivity
import com.quatatec.cleanking.ui.main.activity.GameListActivity
import com.quatatec.cleanking.ui.main.activity.NetWorkActivity
import com.quatatec.cleanking.ui.main.activity.PhoneCoolingActivity
import com.quatatec.cleanking.ui.main.activity.ProcessInfoActivity
import com.quatatec.cleanking.ui.main.activity.SimplePhotoActivity
import com.quatatec.cleanking.ui.main.activity.WhiteListSettingActivity
import com.quatatec.cleanking.ui.newclean.activity.DeepCleanPermissionActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import we.ketone.titration.app
import we.ketone.titration.laidOut

/** The cleaner's own screens, started as the code starts them. */
@RunWith(RobolectricTestRunner::class)
class CleanerBaseTest {

    /**
     * Only the children the RecyclerView has attached are read, not every adapter item, so the
     * list must be laid out first. Each row must contain a TextView with the given id, or the call
     * fails with a null pointer.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun processListFromItsRouteStopsAProcess() {
        // Cleared so that a ProcessInfoActivity started before any cooling screen has no rows.
        PhoneCoolingActivity.mRunningProcess = null
        val empty = Robolectric.buildActivity(ProcessInfoActivity::class.java).setup().get()
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Racing is installed with a label, so its row shows "Racing"; the chat process has no
        // installed package and is listed by its process name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.racing"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.racing"; nonLocalizedLabel = "Racing" }
        })
        // Three processes are reported. The title counts 2 because the app's own process (pid 100)
        // is left out, leaving Racing (201) and the chat push process (202).
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            RunningAppProcessInfo(app.packageName, 100, arrayOf(app.packageName)),
            RunningAppProcessInfo("com.example.racing", 201, arrayOf("com.example.racing")),
            RunningAppProcessInfo("com.example.chat:push", 202, arrayOf("com.example.chat"))
        ))
        val cooling = Robolectric.buildActivity(PhoneCoolingActivity::class.java).setup().get()
        assertEquals("2 apps running", cooling.findViewById<TextView>(R.id.tv_title).text.toString())

        cooling.findViewById<TextView>(R.id.tv_process_list).performClick()
        // The click starts the process list through an intent, which is then used to build that
        // screen exactly as it was started.
        val route = shadowOf(cooling).nextStartedActivity
        assertEquals(ProcessInfoActivity::class.java.name, route.component!!.className)
        val screen = Robolectric.buildActivity(ProcessInfoActivity::class.java, route).setup().get()
        val title = screen.findViewById<TextView>(R.id.tv_title)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView).laidOut()
        assertEquals("2", title.text.toString())
        assertEquals(listOf("Racing", "com.example.chat:push"), list.texts(R.id.text_name))

        // Stopping the first row kills pid 201 and asks ActivityManager to kill Racing's
        // background processes; the count then drops from 2 to 1.
        list.getChildAt(0).findViewById<TextView>(R.id.text_stop).performClick()
        assertTrue(ShadowProcess.wasKilled(201))
        assertEquals("com.example.racing", shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage)
        // The list is laid out again so that the removed row has left the attached children.
        list.laidOut()
        assertEquals("1", title.text.toString())
        assertEquals(listOf("com.example.chat:push"), list.texts(R.id.text_name))

        screen.findViewById<android.view.View>(R.id.img_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deepCleanPermissionListsItsCardsAndOpensTheFix() {
        // start is given the application context, so the intent must carry FLAG_ACTIVITY_NEW_TASK,
        // since Android requires it for starts from outside an activity.
        DeepCleanPermissionActivity.start(app)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue((started.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        val screen = Robolectric.buildActivity(DeepCleanPermissionActivity::class.java, started).setup().get()
        val cards = screen.findViewById<RecyclerView>(R.id.rv_content_list).laidOut()
        assertEquals(listOf("Memory clean", "Notification clean", "Power saving"), cards.texts(R.id.tv_title))

        // This button opens WKPermissionAutoFixActivity, and back finishes the screen.
        screen.findViewById<TextView>(R.id.tv_open_deep_clean).performClick()
        assertEquals(WKPermissionAutoFixActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<TextView>(R.id.tv_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun simplePhotoReturnsTheTakenPicturePathOrFinishesOnCancel() {
        // FileProvider keeps each authority's roots in a static cache, which outlives the test (and storage folder) that filled it.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The camera intent is started for a result as soon as the activity is set up.
        val taking = Robolectric.buildActivity(SimplePhotoActivity::class.java).setup().get()
        val camera = shadowOf(taking).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes the picture to the file behind the Uri (the file provider's "external" root is shared storage).
        File(Environment.getExternalStorageDirectory(), output.path!!.removePrefix("/external/")).writeBytes(byteArrayOf(1, 2, 3))
        // RESULT_OK makes the screen finish with result code 17 and the picture's path in an
        // extra; the bytes read back prove the path points to the written file.
        shadowOf(taking).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertTrue(taking.isFinishing)
        assertEquals(17, shadowOf(taking).resultCode)
        assertEquals(listOf<Byte>(1, 2, 3), File(shadowOf(taking).resultIntent.getStringExtra("")!!).readBytes().toList())

        val cancelled = Robolectric.buildActivity(SimplePhotoActivity::class.java).setup().get()
        // A cancelled capture finishes the screen with RESULT_CANCELED.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
    }

    @Test
    fun gameNetworkAndWhitelistScreensOpenThroughTheirPresenters() {
        // Each lambda casts the activity to its own type to reach mPresenter and the presenter's
        // mSPHelper, since the four screens share no common presenter type here.
        val screens = listOf(
            GameActivity::class.java to { a: SimpleActivity -> (a as GameActivity).mPresenter.let { it to it.mSPHelper } },
            GameListActivity::class.java to { a: SimpleActivity -> (a as GameListActivity).mPresenter.let { it to it.mSPHelper } },
            NetWorkActivity::class.java to { a: SimpleActivity -> (a as NetWorkActivity).mPresenter.let { it to it.mSPHelper } },
            WhiteListSettingActivity::class.java to { a: SimpleActivity -> (a as WhiteListSettingActivity).mPresenter.let { it to it.mSPHelper } }
        )
        for ((type, presenterOf) in screens) {
            val controller = Robolectric.buildActivity(type).setup()
            val (presenter, spHelper) = presenterOf(controller.get())
            val rx = presenter as RxPresenter<*, *>
            // setup attaches the presenter to its activity as mView and gives it a model.
            assertSame(controller.get(), rx.mView)
            assertNotNull(rx.mModel)
            assertNotNull(spHelper)
            // Only GameListActivity's list is checked for a layout animation.
            if (type == GameListActivity::class.java) {
                assertNotNull(controller.get().findViewById<RecyclerView>(R.id.recycler_view).layoutAnimation)
            }
            controller.destroy()
            // Destroying the activity clears the presenter's view reference.
            assertNull(rx.mView)
        }
    }
}
