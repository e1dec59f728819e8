/*
 * Feeds DocumentActivity a file through its picker and checks what it lists. countIn builds the
 * screen, taps a picker button, answers the open-document request with the file's URI, writes the
 * keyword into the first row of the keyword dialog and confirms. A Word document built with Apache
 * POI gets a character count and a keyword count. A text file gets one toast and nothing listed.
 */
package com.obvadex.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misanix.fileguardian.databinding.AdapterDocumentBinding
import com.misanix.fileguardian.ui.dialog.DialogStr
import com.obvadex.document.activity.DocumentActivity
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.brideto.amorphous.wifi.awaitMain
import we.ketone.titration.app
import we.ketone.titration.laidOut

/** The document screen: a Word document picked, the keywords asked for, and their counts listed. */
@RunWith(RobolectricTestRunner::class)
class DocumentActivityTest {

    /** Picks [file] through [button] and confirms the keyword dialog with [keyword]. */
    private fun countIn(file: File, keyword: String, button: (DocumentActivity) -> View): DocumentActivity {
        val screen = Robolectric.buildActivity(DocumentActivity::class.java).setup().get()
        button(screen).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The screen asks for the pick with request code 8883; receiveResult hands the answer back
        // against that pending request.
        assertEquals(8883, pick.requestCode)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The idle lets the keyword dialog appear.
        shadowOf(screen.mainLooper).idle()

        // single() asserts that the dialog is the screen's only fragment.
        val dialog = screen.supportFragmentManager.fragments.single() as DialogStr
        val keywords = dialog.requireView().requireViewById<RecyclerView>(com.misanix.fileguardian.R.id.strRv).laidOut()
        // The keyword goes straight into the first row's text view, which the dialog reads when it
        // is confirmed.
        keywords.getChildAt(0).requireViewById<TextView>(com.misanix.fileguardian.R.id.tvContent).text = keyword
        dialog.requireView().requireViewById<View>(com.misanix.fileguardian.R.id.butEnter).performClick()
        return screen
    }

    @Test
    fun countsTheCharactersAndAKeywordOfAPickedWordDocument() {
        val docx = File(app.cacheDir, "fruit.docx")
        // "苹果和香蕉" has 5 characters and "苹果很甜" has 4, giving 9 in all, and 苹果 appears twice.
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("苹果和香蕉")
            doc.createParagraph().createRun().setText("苹果很甜")
            docx.outputStream().use { doc.write(it) }
        }

        val screen = countIn(docx, "苹果") { it.binding.llfileR }
        // The counts arrive some time after confirming, so the list is polled until it holds two
        // rows.
        awaitMain { screen.binding.fileRv.adapter!!.itemCount == 2 }
        screen.binding.fileRv.laidOut()

        val rows = (0 until 2).map { AdapterDocumentBinding.bind(screen.binding.fileRv.getChildAt(it)) }
        assertEquals(listOf("统计字符" to "9", "苹果" to "2"), rows.map { it.tvName.text.toString() to it.tvContent.text.toString() })
        // The screen shows the picked file's extension.
        assertEquals("docx", screen.binding.llFileText.text.toString())
        assertEquals(View.GONE, screen.binding.sllResult.visibility)
    }

    @Test
    fun tellsWhenThePickedFileIsNoWordDocument() {
        val text = File(app.cacheDir, "notes.txt").apply { writeText("苹果") }

        val screen = countIn(text, "苹果") { it.binding.llUpFile }
        // A file that is not a Word document gets one toast.
        awaitMain { ShadowToast.shownToastCount() == 1 }

        // The file label, result button and list stay empty.
        assertEquals("", screen.binding.llFileText.text.toString())
        assertEquals(View.GONE, screen.binding.llfileR.visibility)
        assertEquals(0, screen.binding.fileRv.adapter!!.itemCount)
    }
}
