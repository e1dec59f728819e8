/*
 * Binds each DocumentBen to one list row: the first value the rows are built with becomes the row
 * icon, name becomes the label and str becomes the shown value.
 */
package com.misanix.fileguardian.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvadex.document.ben.DocumentBen
import com.misanix.fileguardian.databinding.AdapterDocumentBinding
import we.ketone.titration.adapter.BaseBindingAdapter

/** com.misanix.fileguardian.ui.fragment.DocumentAdapter **/
class DocumentAdapter : BaseBindingAdapter<DocumentBen, AdapterDocumentBinding>() {

    override fun convert(
        holder: BaseBindViewHolder<AdapterDocumentBinding>,
        item: DocumentBen
    ) {
        holder.binding.ivIcon.setImageResource(item.iv)
        holder.binding.tvName.text = item.name
        holder.binding.tvContent.text = item.str
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterDocumentBinding {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself when
        // the holder is displayed.
        return AdapterDocumentBinding.inflate(inflater, parent, false)
    }
}
