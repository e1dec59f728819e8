/*
 * Tests the document features: PhoneInternalStorageActivity listing the device's documents when
 * opened from Tab1, and Tab3's counter of characters and keyword occurrences in a picked Word
 * file. Each test writes files into test storage, starts the home screen and drives taps, picker
 * results and dialogs through Robolectric shadows. It waits with awaitMain for lists that load
 * asynchronously. The @Before step clears FileProvider's static root cache, because roots cached
 * for one test's storage would make later content URIs resolve into the wrong directory. countIn
 * is the shared path through Tab3: switch tab, pick through the document picker, enter a keyword,
 * confirm.
 */
package we.ketone.titration

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.innobi.cleanpro.R
import com.misanix.fileguardian.databinding.AdapterDocumentBinding
import com.misanix.fileguardian.ui.dialog.DialogStr
import com.misanix.fileguardian.ui.fragment.Tab1Fragment
import com.misanix.fileguardian.ui.fragment.Tab3Fragment
import com.quatatec.cleanking.ui.main.activity.PhoneInternalStorageActivity
import com.zp.z_file.content.ZFileBean
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.brideto.amorphous.wifi.awaitMain

/** The document screens: the device's documents (from Tab1) and Tab3's keyword counter. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {

    /** The file provider keeps the roots of the test that first asked, and each test has its own storage. */
    @Before
    fun forgetTheFileProvidersRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun documentScreenListsTheDocumentsAndOpensOne() {
        grantStorage()
        // Its size, 300 bytes, is checked later through the content URI to prove the URI leads to
        // this very file.
        val report = storageFile("Documents/report.docx", 300)
        storageFile("Documents/sheet.pdf", 200)
        val home = startHome()
        home.tab<Tab1Fragment>().binding.ivFiles.performClick()
        // The screen is built from the intent the home recorded, so it gets Tab1's document-type
        // extra.
        val screen = Robolectric.buildActivity(PhoneInternalStorageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rv_files)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<ZFileBean, *>
        // The list loads asynchronously. Waiting for both entries and laying out the RecyclerView
        // makes view holders exist for every row.
        awaitMain { adapter.data.size == 2 }
        list.laidOut()

        // Each document gets the icon of its type.
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Maps each row's file name to the drawable resource its icon was created from, so the
        // check doesn't depend on row order.
        val icons = rows.associate {
            it.requireViewById<TextView>(R.id.tv_document_name).text.toString() to
                shadowOf(it.requireViewById<ImageView>(R.id.iv_document_icon).drawable).createdFromResId
        }
        assertEquals(mapOf("report.docx" to R.drawable.clean_icon_doc, "sheet.pdf" to R.drawable.clean_icon_pdf), icons)

        // A tap hands the document to the app that views it, through the app's file provider.
        val uri = FileProvider.getUriForFile(screen, screen.packageName, report)
        // Registers an activity for the view intent built from the same decoder calls, so the
        // package manager has an app to hand the document to.
        val view = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setDataAndType(uri, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        shadowOf(screen.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" }
        })
        // The tapped row is found through the adapter's data, because the test doesn't assume the
        // order the files were listed in.
        rows[adapter.data.indexOfFirst { it.fileName == "report.docx" }].performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(uri, opened.data)
        assertEquals(300, screen.contentResolver.openInputStream(uri)!!.use { it.readBytes().size })
        // The opened intent must carry the read grant, or the viewer couldn't open the provider
        // URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun aFileScreenLeftBeforeItsListIsLoadedStopsItsSpinner() {
        // Opened without a type, the screen lists pictures, which it never loads.
        val screen = Robolectric.buildActivity(PhoneInternalStorageActivity::class.java).create()
        // The spinner animator is a private field, read by reflection. The screen was only
        // created, never set up, so its list never loaded.
        val spinner = PhoneInternalStorageActivity::class.java.getDeclaredField("rotateAnimation")
            .apply { isAccessible = true }.get(screen.get()) as android.animation.ObjectAnimator
        // The spinner starts as soon as the screen is created; destroying the screen must stop it.
        assertTrue(spinner.isStarted)
        screen.destroy()
        assertFalse(spinner.isStarted)
    }

    /** Picks [file] in Tab3 (as the document picker gives it: a content URI), enters [keyword] in the keyword dialog and confirms it. */
    private fun countIn(file: File, keyword: String): Tab3Fragment {
        val home = startHome()
        // Switching to the document tab commits a fragment transaction, which runs only when the
        // looper is idled next.
        home.requireViewById<View>(we.ketone.titration.R.id.rb_document).performClick()
        shadowOf(home.mainLooper).idle()
        val tab3 = home.tab<Tab3Fragment>()
        tab3.binding.llUpFile.performClick()
        // Tapping upload opens the system document picker for a result. The test answers it with a
        // FileProvider content URI for the file, as a picker would.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, app.packageName, file)))
        shadowOf(home.mainLooper).idle()

        // The keyword dialog must be Tab3's only child fragment once the pick has been handled.
        val dialog = tab3.childFragmentManager.fragments.single() as DialogStr
        // Laying out the keyword list makes its first row exist, so the keyword can be typed into
        // it before confirming.
        val keywords = dialog.requireView().requireViewById<RecyclerView>(com.misanix.fileguardian.R.id.strRv).laidOut()
        keywords.getChildAt(0).requireViewById<TextView>(com.misanix.fileguardian.R.id.tvContent).text = keyword
        dialog.requireView().requireViewById<View>(com.misanix.fileguardian.R.id.butEnter).performClick()
        return tab3
    }

    @Test
    fun tab3CountsTheCharactersAndAKeywordOfAWordDocument() {
        // Created empty, then overwritten with a real .docx written by POI.
        val docx = storageFile("Documents/fruit.docx", 0)
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("苹果和香蕉")
            doc.createParagraph().createRun().setText("苹果很甜")
            docx.outputStream().use { doc.write(it) }
        }

        val tab3 = countIn(docx, "苹果")
        awaitMain { tab3.binding.fileRv.adapter!!.itemCount == 2 }
        tab3.binding.fileRv.laidOut()

        val rows = (0 until 2).map { AdapterDocumentBinding.bind(tab3.binding.fileRv.getChildAt(it)) }
        // The character count is 9: five in the first paragraph plus four in the second. The
        // keyword 苹果 begins both paragraphs, giving 2.
        assertEquals(listOf("统计字符" to "9", "苹果" to "2"), rows.map { it.tvName.text.toString() to it.tvContent.text.toString() })
        // The type label shows the picked file's extension.
        assertEquals("docx", tab3.binding.llFileText.text.toString())
    }

    @Test
    fun tab3TellsWhenTheFileIsNoWordDocument() {
        // Plain text under a .txt name fails Word parsing, so the fragment shows its failure label
        // and the toast.
        val text = storageFile("Documents/notes.txt", 0).apply { writeText("苹果") }

        val tab3 = countIn(text, "苹果")
        awaitMain { tab3.binding.llFileText.text == "识别失败" }

        assertEquals("抱歉！不支持含有图表的docx文档", ShadowToast.getTextOfLatestToast())
        assertEquals(0, tab3.binding.fileRv.adapter!!.itemCount)

        // A file named .doc goes to the old Word reader, which fails the same way.
        val doc = storageFile("Documents/notes.doc", 0).apply { writeText("苹果") }
        // countIn is used again with a new home screen, since Tab3 is re-entered from scratch.
        val legacy = countIn(doc, "苹果")
        awaitMain { legacy.binding.llFileText.text == "识别失败" }
        assertEquals(0, legacy.binding.fileRv.adapter!!.itemCount)
    }
}
