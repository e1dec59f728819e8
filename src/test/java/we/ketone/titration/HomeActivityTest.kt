/*
 * Tests the home screen: switching among its four tabs and Tab1's storage overview. That covers
 * per-category sizes and their shares on seek bars, both permission paths (the runtime storage
 * request and the all-files-access settings page), the category screens Tab1 opens, and
 * StorageScanner's sorting. Tests write files into test storage, start the home screen and wait
 * with awaitMain for the asynchronous scan to fill Tab1's labels. Tab1 and StorageScanner share
 * the scanner's static results, so a second scan during a test can change what the first reports.
 */
package we.ketone.titration

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.LiveDataBus
import codec.bytes.text.StorageScanner
import com.misanix.fileguardian.R
import com.misanix.fileguardian.ui.fragment.MyFragment
import com.misanix.fileguardian.ui.fragment.Tab1Fragment
import com.misanix.fileguardian.ui.fragment.Tab3Fragment
import com.misanix.fileguardian.ui.fragment.Tab5Fragment
import com.quatatec.cleanking.ui.main.activity.CleanMusicManageActivity
import com.quatatec.cleanking.ui.main.activity.CleanVideoManageActivity
import com.quatatec.cleanking.ui.main.activity.ImageActivity
import com.quatatec.cleanking.ui.main.activity.PhoneInternalStorageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.brideto.amorphous.wifi.awaitMain

/** The home screen's tabs and the storage overview tab (Tab1) with the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * The four size labels in a fixed order: pictures, videos, audio, documents.
     */
    private fun Tab1Fragment.sizes() = with(binding) { listOf(photoTv, videoTv, audioTv, fileTv).map { it.text.toString() } }

    @Test
    fun tabsShowAndSwitch() {
        grantStorage()
        val home = startHome()
        // single fails unless exactly one fragment is visible, so showing a tab must hide the
        // others.
        val shown = { home.supportFragmentManager.fragments.single { it.isVisible } }
        assertTrue(shown() is Tab1Fragment)

        listOf(
            R.id.rb_document to Tab3Fragment::class.java,
            R.id.rb_mine to MyFragment::class.java,
            R.id.rb_more to Tab5Fragment::class.java,
            R.id.rb_storage to Tab1Fragment::class.java
        ).forEach { (button, tab) ->
            home.requireViewById<View>(button).performClick()
            // The tab switch is a fragment transaction, committed only when the main looper is
            // idled.
            shadowOf(home.mainLooper).idle()
            assertEquals(tab, shown().javaClass)
            // The shown tab must be fully resumed, not merely started.
            assertEquals(Lifecycle.State.RESUMED, shown().lifecycle.currentState)
        }
        // Tab3, visited earlier and now hidden, stays at STARTED rather than being destroyed.
        assertEquals(Lifecycle.State.STARTED, home.tab<Tab3Fragment>().lifecycle.currentState)
    }

    @Test
    fun tab1ShowsTheSizeOfEachCategory() {
        grantStorage()
        storageFile("DCIM/a.jpg", 2048)
        storageFile("Movies/b.mp4", 3072)
        storageFile("Music/c.mp3", 1024)
        storageFile("Documents/d.docx", 512)
        // The Download file falls outside the four shown categories but counts in the total: 2048
        // + 3072 + 1024 + 512 + 100 = 6756 bytes.
        storageFile("Download/e.bin", 100)
        // The bus keeps its last message (its non-sticky hook looks fields up by hidden names): an earlier test's granted
        // request would start a second scan, which resets the shared scanner's total under this one.
        LiveDataBus.instance().get("requestCode", String::class.java).value = "0,0"

        val tab1 = startHome().tab<Tab1Fragment>()
        // The labels are filled once the scan finishes; a KB suffix on the picture label marks
        // that point.
        awaitMain { tab1.binding.photoTv.text.endsWith("KB") }

        // Sizes from 1024 bytes up are shown in KB with two decimals, and the 512-byte file stays
        // in bytes. The shares below are rounded, not cut: 3072 / 6756 = 45.47% becomes 455.
        assertEquals(listOf("2.00KB", "3.00KB", "1.00KB", "512B"), tab1.sizes())
        // Shares of all five categories' 6756 bytes, in tenths of a percent: 30.3%, 45.5%, 15.2%, 7.6%.
        assertEquals(listOf(303, 455, 152, 76), with(tab1.binding) { listOf(seekBar1, seekBar2, seekBar3, seekBar4).map { it.progress } })
        assertEquals(View.VISIBLE, tab1.binding.showDataLayout.visibility)
    }

    @Test
    fun tab1AsksForTheStoragePermissionAndReloadsWhenGranted() {
        // All-files access is granted but not read/write, so Tab1 shows its no-permission layout
        // instead of the data.
        grantStorage(readWrite = false)
        storageFile("DCIM/a.jpg", 2048)
        val home = startHome()
        val tab1 = home.tab<Tab1Fragment>()
        assertEquals(View.VISIBLE, tab1.binding.noPermissionLayout.visibility)
        assertEquals(View.GONE, tab1.binding.showDataLayout.visibility)

        tab1.binding.noPermissionLayout.performClick()
        // The app's own explanation dialog comes first; only agreeing with it issues the system
        // request.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_agree).performClick()
        val request = shadowOf(home).lastRequestedPermission
        // The runtime request must use code 2024080202, with write before read.
        assertEquals(2024080202, request.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())

        grantStorage()
        // Both results are 0, which is PackageManager.PERMISSION_GRANTED, so the tab reloads and
        // shows the picture size.
        home.onRequestPermissionsResult(2024080202, request.requestedPermissions, intArrayOf(0, 0))
        awaitMain { tab1.binding.photoTv.text == "2.00KB" }
        assertEquals(View.VISIBLE, tab1.binding.showDataLayout.visibility)
    }

    @Test
    fun withoutAllFilesAccessTab1SendsToItsSettingsPage() {
        // Without all-files access, tapping leads to a system dialog instead of the runtime
        // request.
        grantStorage(allFiles = false, readWrite = false)
        val home = startHome()
        val tab1 = home.tab<Tab1Fragment>()

        tab1.binding.noPermissionLayout.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(home.mainLooper).idle()
        // The settings page is opened for a result with request code 2024080201.
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals(2024080201, settings.requestCode)

        // Coming back without the access (result 0) swaps in the no-access text.
        shadowOf(home).receiveResult(settings.intent, 0, null)
        // Returning with result 0 and no data swaps the prompt for the no-access text.
        assertEquals("当前功能需要【文件访问权限】访问文件数据", tab1.binding.permissionTextTv.text.toString())
    }

    @Test
    fun tab1OpensEachCategoryScreenListingItsFiles() {
        grantStorage()
        storageFile("DCIM/a.jpg", 2048)
        storageFile("Movies/b.mp4", 3072)
        storageFile("Music/c.mp3", 1024)
        val home = startHome()
        val tab1 = home.tab<Tab1Fragment>()
        // The scan must finish before tapping, so each category screen opens with its file.
        awaitMain { tab1.binding.photoTv.text.endsWith("KB") }

        listOf(
            Triple(tab1.binding.ivPicFiles, ImageActivity::class.java, "a.jpg"),
            Triple(tab1.binding.ivVidFiles, CleanVideoManageActivity::class.java, "b.mp4"),
            Triple(tab1.binding.ivMusicFiles, CleanMusicManageActivity::class.java, "c.mp3")
        ).forEach { (button, screen, file) ->
            button.performClick()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Each category screen is built from the intent Tab1 started and laid out. Its list
            // must hold exactly the one file of its category.
            val list = Robolectric.buildActivity(screen, started).setup().get().requireViewById<RecyclerView>(com.innobi.cleanpro.R.id.rv_files).laidOut()
            assertEquals(1, list.adapter!!.itemCount)
            assertEquals(file, list.getChildAt(0).requireViewById<TextView>(com.innobi.cleanpro.R.id.tv_name).text.toString())
        }

        tab1.binding.ivFiles.performClick()
        val documents = shadowOf(home).nextStartedActivity
        assertEquals(PhoneInternalStorageActivity::class.java.name, documents.component!!.className)
        // The documents button doesn't list files itself; it opens the storage screen with type
        // "DOCS".
        assertEquals("DOCS", documents.getStringExtra(PhoneInternalStorageActivity.SEL_TYPE))
    }

    @Test
    fun scannerSortsFilesByTheirSuffixAndLeavesHiddenPicturesOut() {
        // Upper-case suffixes still sort by type, a picture inside a hidden directory is left out
        // of pictures, and a name without a suffix lands in other files.
        storageFile("DCIM/PHOTO.JPG", 10)
        storageFile(".thumbnails/t.jpg", 20)
        storageFile("Documents/a.PDF", 30)
        storageFile("noext", 40)

        // Scanning twice must still give single entries, so each rescan rebuilds its lists rather
        // than adding to them.
        StorageScanner.rescan()
        StorageScanner.rescan()

        assertEquals(listOf("PHOTO.JPG"), StorageScanner.imageFiles.map { it.name })
        assertEquals(listOf("a.PDF"), StorageScanner.documentFiles.map { it.name })
        assertEquals(setOf("t.jpg", "noext"), StorageScanner.otherFiles.map { it.name }.toSet())
        assertEquals(40L, StorageScanner.sumBytes)
        // The flag is already clear when rescan returns, so rescan finishes its work before
        // returning.
        assertFalse(StorageScanner.isScanning)
    }
}
