/*
 * Drives the file lists of QQCleanFileActivity and WXVideoCleanActivity under Robolectric, using
 * files written to shared storage with chosen sizes and modification times. Each test builds a
 * screen, then polls the main looper until the list's adapter holds its groups. Only after that
 * does it bind rows or click views. The helpers bind fresh group and child rows straight from
 * WXVideoChatAdapter and render each group as one string: title, formatted size, then sorted child
 * names, so a whole list compares in one assertion. Deleting and saving go through the delete and
 * save buttons, then through the framework DialogFragments that the activity's fragment manager
 * holds. The preference counter is read after each change as the total bytes the lists hold.
 */
package com.quatatec.cleanking

import android.app.Activity
import android.app.Application
import android.app.DialogFragment
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.FileListEvent
import com.innobi.cleanpro.R
import com.quatatec.cleanking.ui.main.activity.PreviewImageActivity
import com.quatatec.cleanking.ui.main.activity.WXVideoCleanActivity
import com.quatatec.cleanking.ui.main.adapter.WXVideoChatAdapter
import com.quatatec.cleanking.ui.main.bean.FileChildEntity
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment
import com.quatatec.cleanking.ui.main.fragment.dialog.DelDialogStyleFragment
import com.quatatec.cleanking.ui.main.fragment.dialog.DelFileSuccessFragment
import com.quatatec.cleanking.ui.main.fragment.dialog.FileCopyProgressDialogFragment
import com.quatatec.cleanking.ui.main.fragment.dialog.MFullDialogStyleFragment
import com.quatatec.cleanking.ui.main.fragment.dialog.VideoPlayFragment
import com.quatatec.cleanking.ui.tool.qq.activity.QQCleanFileActivity
import com.quatatec.cleanking.utils.CleanAllFileScanUtil
import com.quatatec.cleanking.utils.FileSizeUtils
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import ru.brideto.amorphous.wifi.awaitMain
import we.ketone.titration.app
import we.ketone.titration.laidOut
import we.ketone.titration.storageFile

/**
 * The WeChat and QQ file lists on files put in shared storage. The folders' names are hidden strings, which are empty
 * here: the QQ folders are the storage's root, a WeChat account folder is any folder of the root with a name over
 * 20 letters, and its files are those of its subfolders.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerWxTest {

    /**
     * Thirty-two characters, which is over the 20-letter limit for an account folder, so files in
     * its subfolders are listed. The five-letter folder "short" stays under that limit.
     */
    private val account = "0123456789abcdef0123456789abcdef"

    /** The size counter that the lists keep (its file and key are hidden strings). */
    private fun counter() = app.getSharedPreferences("", Context.MODE_PRIVATE).getLong("", -1)

    /**
     * Files default to the current time, so they fall in the first date group. A past modified
     * time moves a file to a later group.
     */
    private fun file(path: String, size: Int, modified: Long = System.currentTimeMillis()) =
        storageFile(path, size).apply { setLastModified(modified) }

    /**
     * The camera fragment and the save-list fragment use different list ids. The elvis takes
     * whichever one this fragment's view has, so every helper below serves both fragments.
     */
    private fun Fragment.list(): ExpandableListView =
        requireView().findViewById(R.id.list_view_camera) ?: requireView().findViewById(R.id.list_view_save_list)

    /**
     * The cast throws if a list holds another adapter type, which fails the test at once.
     */
    private fun Fragment.adapter() = list().expandableListAdapter as WXVideoChatAdapter

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Binds a new group view from the adapter's current data with no convertView, rather than
     * reading the row on screen. The tests click checkboxes on such rows and expect the delete
     * button to react, so the bound row acts on the screen's selection.
     */
    private fun Fragment.groupRow(group: Int): View = adapter().getGroupView(group, true, null, FrameLayout(app))

    /**
     * Scans the groups in order and binds the first child with that name. Duplicate names
     * therefore resolve to the earliest group, and an absent name fails with the name in the
     * message.
     */
    private fun Fragment.childRow(name: String): View {
        val adapter = adapter()
        for (g in 0 until adapter.groupCount) for (c in 0 until adapter.getChildrenCount(g)) {
            if (adapter.getChild(g, c).name == name) return adapter.getChildView(g, c, false, null, FrameLayout(app))
        }
        throw AssertionError("no row $name")
    }

    /** Each group as "title size name...". */
    private fun Fragment.groups(): List<String> = (0 until adapter().groupCount).map { g ->
        val names = (0 until adapter().getChildrenCount(g)).map { adapter().getChild(g, it).name }.sorted()
        (listOf(groupRow(g).text(R.id.tv_title), groupRow(g).text(R.id.tv_size)) + names).joinToString(" ")
    }

    private fun Fragment.button(id: Int): Button = requireView().findViewById(id)

    /**
     * True while the empty-list placeholder is visible. It stays hidden as long as any group
     * exists, even when every group is empty.
     */
    private fun Fragment.emptyShown() = requireView().findViewById<View>(R.id.ll_empty_view).visibility == View.VISIBLE

    /**
     * The delete, success, progress and play dialogs are android.app.DialogFragment, so the lookup
     * uses the deprecated framework fragment manager, not the support one.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T : DialogFragment> Activity.dialog(): T? {
        // Runs pending transactions first, so a dialog shown by the click just before is already
        // among the fragments. The newest added match is returned, or null when none is showing.
        fragmentManager.executePendingTransactions()
        return fragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded }
    }

    /**
     * Throws if the dialog has no view yet.
     */
    private fun DialogFragment.click(id: Int) = view!!.findViewById<View>(id).performClick()

    /**
     * setup() takes the activity through create, start and resume. The list fragment sits in
     * fl_content. The four date groups appear only after main-looper work, so this waits for them
     * before any row is read.
     */
    private fun qqScreen(): Pair<QQCleanFileActivity, WXVideoCameraFragment> {
        val screen = Robolectric.buildActivity(QQCleanFileActivity::class.java).setup().get()
        val list = screen.supportFragmentManager.findFragmentById(R.id.fl_content) as WXVideoCameraFragment
        awaitMain { list.adapter().groupCount == 4 }
        return screen to list
    }

    @Test
    fun qqImagesAreGroupedByDateWithTheirSizes() {
        // One calendar day back at the same time of day.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        // Half a minute past midnight on the month's first day, so the time lies inside that day.
        val monthStart = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 30)
        }
        file("today.jpg", 1000)
        file("yesterday.jpg", 2000, yesterday)
        file("month.jpg", 3000, monthStart.timeInMillis)
        // Four hundred days back, which is before this month, so the file belongs to Earlier.
        file("older.jpg", 4000, System.currentTimeMillis() - 400L * 24 * 3600 * 1000)

        val (_, list) = qqScreen()
        // The start of the month is this month's, unless it is today or yesterday.
        val monthGroup = minOf(2, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1)
        // monthGroup is 0 on the first of the month, 1 on the second, and 2 from the third on; on
        // the tenth, min(2, 9) = 2. month.jpg and its 3000 bytes are added to that group, so This
        // month stays empty (0B) only on the first two days.
        val names = mutableListOf(listOf("today.jpg"), listOf("yesterday.jpg"), listOf(), listOf("older.jpg"))
        val sizes = mutableListOf(1000L, 2000L, 0L, 4000L)
        names[monthGroup] = (names[monthGroup] + "month.jpg").sorted()
        sizes[monthGroup] += 3000
        // Expected sizes go through FileSizeUtils.formatFileSize, so they use the same format the
        // rows display.
        val expected = listOf("Today", "Yesterday", "This month", "Earlier").mapIndexed { g, title ->
            (listOf(title, FileSizeUtils.formatFileSize(sizes[g])) + names[g]).joinToString(" ")
        }
        assertEquals(expected, list.groups())
        // Under 1024 bytes the size is shown as plain bytes.
        assertEquals("1000B", list.childRow("today.jpg").text(R.id.tv_size))
        assertFalse(list.emptyShown())
        // The counter is the total of all listed files: 1000 + 2000 + 3000 + 4000 = 10000.
        assertEquals(10000L, counter())
    }

    @Test
    fun checkAllPerGroupAndDeleteFreeTheSelectedFiles() {
        val a = file("a.jpg", 1000)
        val b = file("b.jpg", 2000)
        // Four hundred days old, so c lands in the fourth group (Earlier), while a and b are
        // Today's.
        val c = file("c.jpg", 4000, System.currentTimeMillis() - 400L * 24 * 3600 * 1000)
        val (screen, list) = qqScreen()
        val delete = list.button(R.id.btn_del)
        // Nothing is selected, so delete stays disabled.
        assertFalse(delete.isEnabled)

        // Checking Today's group selects a and b. The button then shows their 3000 bytes: 3000 /
        // 1024 = 2.93KB.
        list.groupRow(0).findViewById<CheckBox>(R.id.check).performClick()
        assertTrue(delete.isEnabled)
        assertEquals("2.93KB", delete.text.toString())
        assertTrue(list.groupRow(0).findViewById<CheckBox>(R.id.check).isChecked)
        // Unchecking b leaves a's 1000B. The group's box clears because not all of its children
        // are checked.
        list.childRow("b.jpg").findViewById<CheckBox>(R.id.check).performClick()
        assertEquals("1000B", delete.text.toString())
        assertFalse(list.groupRow(0).findViewById<CheckBox>(R.id.check).isChecked)

        val checkAll = list.requireView().findViewById<View>(R.id.ll_check_all)
        // Check-all selects all three files, 7000 bytes: 7000 / 1024 = 6.84KB. A second click
        // clears every selection and disables delete.
        checkAll.performClick()
        assertTrue(checkAll.isSelected)
        assertEquals("6.84KB", delete.text.toString())
        checkAll.performClick()
        assertFalse(delete.isEnabled)

        // One group deleted: asked first, then the freed size is told and taken off the counter; files are left.
        list.groupRow(3).findViewById<CheckBox>(R.id.check).performClick()
        // Delete first asks with DelDialogStyleFragment. Only its confirm button removes anything.
        delete.performClick()
        screen.dialog<DelDialogStyleFragment>()!!.click(R.id.btn_confirm)
        // The success dialog appears only after main-looper work, so the test waits for it.
        awaitMain { screen.dialog<DelFileSuccessFragment>() != null }
        val success = screen.dialog<DelFileSuccessFragment>()!!.view!!
        // The deleted file was 4000 bytes: 4000 / 1024 = 3.91KB, for one file.
        assertEquals(listOf("Freed 3.91KB", "1 files deleted"), listOf(success.text(R.id.tv_size), success.text(R.id.tv_count)))
        assertFalse(c.exists())
        assertTrue(a.exists() && b.exists())
        // Emptied groups stay in the list as 0B rows rather than being removed.
        assertEquals(listOf("Today 2.93KB a.jpg b.jpg", "Yesterday 0B", "This month 0B", "Earlier 0B"), list.groups())
        // The counter drops by the freed bytes: 7000 - 4000 = 3000.
        assertEquals(3000L, counter())
        assertFalse(list.emptyShown())

        // Check-all and delete remove the last two files. The wait ends only once a is gone and
        // the empty view shows, and then the counter is 0.
        checkAll.performClick()
        delete.performClick()
        screen.dialog<DelDialogStyleFragment>()!!.click(R.id.btn_confirm)
        awaitMain { !a.exists() && list.emptyShown() }
        assertFalse(b.exists())
        assertEquals(0L, counter())
    }

    @Test
    fun weChatFilesAreListedAndSavedToDcimWithTheirProgress() {
        val v1 = file("$account/media/v1.mp4", 3000)
        val v2 = file("$account/media/v2.mp4", 2000)
        // Lies directly in the account folder, not in a subfolder, so it is not listed.
        file("$account/v3.mp4", 500)
        // The folder name is under 20 letters, so it is not an account folder and v4 is not
        // listed.
        file("short/media/v4.mp4", 500)
        val screen = Robolectric.buildActivity(WXVideoCleanActivity::class.java).setup().get()
        val camera = screen.supportFragmentManager.findFragmentById(R.id.fl_camera) as WXVideoCameraFragment
        val saved = screen.supportFragmentManager.findFragmentById(R.id.fl_save_list) as WXVideoSaveListFragment
        // The save list has five groups (Pictures plus the four date groups). The camera list has
        // the four date groups.
        awaitMain { camera.adapter().groupCount == 4 && saved.adapter().groupCount == 5 }

        // The hidden extensions are empty, which every name ends with: all the files are the first group's.
        assertEquals(listOf("Pictures 4.88KB v1.mp4 v2.mp4", "Today 0B", "Yesterday 0B", "This month 0B", "Earlier 0B"), saved.groups())
        assertFalse(saved.emptyShown())
        // The root, where the QQ files are, holds only folders.
        assertTrue(camera.emptyShown())
        // Only v1 and v2 count: 3000 + 2000 = 5000 bytes, shown above as 4.88KB (5000 / 1024).
        assertEquals(5000L, counter())

        saved.requireView().findViewById<View>(R.id.ll_check_all).performClick()
        saved.button(R.id.btn_save).performClick()
        // The progress dialog is looked up with no wait, so the save click must show it right
        // away.
        val progress = screen.dialog<FileCopyProgressDialogFragment>()!!
        // The views are kept now because dialog() no longer finds the fragment once it is removed.
        val bar = progress.view!!.findViewById<ProgressBar>(R.id.progress_bar)
        val percent = progress.view!!.findViewById<TextView>(R.id.tv_progress)
        assertEquals("Copying the files to the gallery (DCIM)", progress.view!!.text(R.id.tv_message))
        // The dialog is removed when the copying ends, so its removal is the signal to check the
        // results.
        awaitMain { !progress.isAdded }
        assertEquals(100, bar.progress)
        assertEquals("100%", percent.text.toString())
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // The copies keep the originals' lengths, and the originals stay in place.
        assertEquals(listOf(3000L, 2000L), listOf(File(dcim, "v1.mp4").length(), File(dcim, "v2.mp4").length()))
        assertTrue(v1.exists() && v2.exists())
        // Each copy is announced to the media scanner.
        assertEquals(
            setOf(File(dcim, "v1.mp4").absolutePath, File(dcim, "v2.mp4").absolutePath),
            shadowOf(app as Application).broadcastIntents.mapNotNull { it.dataString }.toSet()
        )
    }

    @Test
    fun aSaveThatFailsTellsSo() {
        val a = file("a.jpg", 1000)
        val (screen, list) = qqScreen()
        list.requireView().findViewById<View>(R.id.ll_check_all).performClick()
        // The file disappears after it is selected but before the save, so the copy cannot read
        // it.
        a.delete()
        list.button(R.id.btn_save).performClick()
        // The failure dialog comes after main-looper work. No progress dialog is left showing, and
        // nothing reaches DCIM.
        awaitMain { screen.dialog<MFullDialogStyleFragment>() != null }
        assertEquals(null, screen.dialog<FileCopyProgressDialogFragment>())
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.jpg").exists())
    }

    @Test
    fun anImageOpensItsPreviewAndAVideoItsViewIntent() {
        val image = file("a.jpg", 1000)
        val video = file("b.mp4", 2000)
        val (screen, list) = qqScreen()

        // Tapping the thumbnail starts PreviewImageActivity for a result.
        list.childRow("a.jpg").findViewById<View>(R.id.img).performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PreviewImageActivity::class.java.name, opened.component!!.className)
        // The preview receives the image's index in the scan's shared clean_image_list. The -1
        // default makes a missing extra fail the comparison.
        val position = CleanAllFileScanUtil.clean_image_list.indexOfFirst { it.path == image.path }
        assertEquals(position, opened.getIntExtra("", -1))
        // The preview is built from the very intent the list sent.
        val preview = Robolectric.buildActivity(PreviewImageActivity::class.java, opened).setup().get()
        val rows = preview.findViewById<RecyclerView>(R.id.rv_images).laidOut()
        // The preview lists both the image and the video, compared as a set.
        assertEquals(setOf("a.jpg", "b.mp4"), (0 until rows.childCount).map { rows.getChildAt(it).text(R.id.item_super_nameTxt) }.toSet())
        rows.getChildAt(0).performClick()
        preview.findViewById<CheckBox>(R.id.cb_select).performClick()
        // Back in the list, the image checked in the preview is selected.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, null)
        // Only a.jpg's 1000 bytes are selected after the result comes back.
        assertEquals("1000B", list.button(R.id.btn_del).text.toString())

        // Gives the video a duration of 83000 ms, which the dialog shows as 01:23 (83 s is 1 min
        // 23 s).
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "83000")
        // Tapping a video row opens VideoPlayFragment instead of the preview.
        list.childRow("b.mp4").performClick()
        val play = screen.dialog<VideoPlayFragment>()!!
        // 2000 / 1024 = 1.95KB.
        assertEquals(listOf("b.mp4", "1.95KB", "01:23"), listOf(R.id.tv_name, R.id.tv_size, R.id.tv_duration).map { play.view!!.text(it) })
        play.click(R.id.btn_confirm)
        // Confirm starts an activity whose data is the video's path.
        assertEquals(video.path, shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun fileListEventsReachTheCameraListUntilItIsDestroyed() {
        // The controller is kept so the test can destroy the activity at the end.
        val controller = Robolectric.buildActivity(QQCleanFileActivity::class.java).setup()
        val list = controller.get().supportFragmentManager.findFragmentById(R.id.fl_content) as WXVideoCameraFragment
        awaitMain { list.adapter().groupCount == 4 }
        // One child with no size set, so its group shows 0B.
        val posted = FileTitleEntity().apply { title = "Posted"; lists.add(FileChildEntity().apply { name = "p.jpg" }) }

        // The view is made again (as when the list comes back from the back stack): the list still listens.
        controller.get().supportFragmentManager.beginTransaction().detach(list).commitNow()
        // Reattaching builds the view again, and its list refills, so the test waits for the four
        // groups once more.
        controller.get().supportFragmentManager.beginTransaction().attach(list).commitNow()
        awaitMain { list.adapter().groupCount == 4 }
        // The post is asserted without idling the looper: the event's list replaces the groups as
        // soon as it is delivered on the posting thread.
        EventBus.getDefault().post(FileListEvent().apply { tag = listOf(posted) })
        assertEquals(listOf("Posted 0B p.jpg"), list.groups())

        // Destroying the activity unregisters the list from EventBus.
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(list))
    }
}
