/*
 * Callback contract for receiving a batch of DocumentBen entries in one call.
 */
package codec.bytes.text

import com.obvadex.document.ben.DocumentBen

interface DocumentListener {
    fun onDocuments(files: List<DocumentBen>)
}
