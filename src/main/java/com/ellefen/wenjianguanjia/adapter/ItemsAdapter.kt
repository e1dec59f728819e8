/*
 * Binds ZFileBean rows for a file list, with the binding chosen by the type field. DOCS rows show
 * an icon picked from the file type detected by path. VIDEOS rows show a thumbnail loaded by
 * ImageLoader. Both row kinds show a selection toggle only while delete mode is on, and a tap on
 * it reports the item's list index through deleteClick. updateDeleteStatus flips the shared mode
 * flag and rebinds every row. Other types bind nothing.
 */
package com.ellefen.wenjianguanjia.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.innobi.cleanpro.R
import com.quatatec.cleanking.bean.clean.FileType
import com.quatatec.cleanking.utils.clean.DateUtils
import com.zp.z_file.content.ZFileBean
import codec.bytes.text.DocFileType
import codec.bytes.text.FileTypeResolver
import codec.bytes.text.ImageLoader
import codec.bytes.text.PdfFileType
import codec.bytes.text.PptFileType
import codec.bytes.text.XlsFileType

/**
 * The layout must contain the view ids that the branch chosen by type looks up, since convert
 * reads them without checking which layout was inflated.
 */
class ItemsAdapter(
    @LayoutRes layout: Int,
    var type: FileType,
    var datas: MutableList<ZFileBean>,
    private val isGridStyle: Boolean = false
) : BaseQuickAdapter<ZFileBean, BaseViewHolder>(layout, datas) {
    var deleteClick: ((Int) -> Unit)? = null
    var detailClick: ((Int) -> Unit)? = null
    /**
     * Controls whether the selection toggle is visible in every row; it changes only through
     * updateDeleteStatus.
     */
    private var isShowDelete = false

    fun updateDeleteStatus(isShowDelete: Boolean) {
        this.isShowDelete = isShowDelete
        // A full refresh is needed because visibility is applied inside convert, so rows already
        // on screen keep the old state until they are rebound.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        // Any type other than DOCS and VIDEOS falls into the empty branch, leaving the row views
        // as inflated.
        when (type) {
            FileType.DOCS -> {
                // A new resolver detects the type from the path on each bind; anything that is not
                // a doc, xls, ppt or pdf file gets the text icon.
                val detectFileType = FileTypeResolver().getFileType(item.filePath)
                val iconResId = when (detectFileType) {
                    is DocFileType -> R.drawable.clean_icon_doc
                    is XlsFileType -> R.drawable.clean_icon_xls
                    is PptFileType -> R.drawable.clean_icon_ppt
                    is PdfFileType -> R.drawable.clean_icon_pdf
                    else -> R.drawable.clean_icon_txt
                }
                val fileName = item.fileName
                val ivIsSelect = helper.getView<ImageView>(R.id.iv_is_select)
                helper.setImageResource(R.id.iv_document_icon, iconResId)
                helper.setText(R.id.tv_document_name, fileName)
                ivIsSelect.visibility = if (isShowDelete) View.VISIBLE else View.GONE
                if (!isGridStyle) {
                    // isDelete is nullable, and null is shown as not selected.
                    ivIsSelect.setImageResource(
                        if (item.isDelete ?: false)
                            R.drawable.ic_audio_delete_select
                        else
                            R.drawable.ic_audio_delete_normal
                    )
                } else {
                    ivIsSelect.setImageResource(
                        if (item.isDelete ?: false)
                            R.drawable.ic_audio_delete_select
                        else
                            R.drawable.ic_audio_delete_normal
                    )
                }
                // The listener is set again on each bind because holders are recycled; the
                // position is read at click time and the header count subtracted, so with one
                // header the first item has adapter position 1 and reports 0.
                ivIsSelect.setOnClickListener {
                    deleteClick?.invoke(helper.adapterPosition - headerLayoutCount)
                }
            }

            FileType.VIDEOS -> {
                val imageView = helper.getView<ImageView>(R.id.item_icon)
                ImageLoader.getInstance().loadImage(item.filePath, imageView)
                helper.setText(R.id.item_tv_title, item.fileName)
                val ivIsSelect = helper.getView<ImageView>(R.id.iv_is_select)
                // Only the list style fills size and duration; grid rows show just the thumbnail,
                // title and toggle.
                if (!isGridStyle) {
                    helper.setText(R.id.tv_size, item.size)
                    // The original duration is formatted by DateUtils and shown in the date field.
                    helper.setText(R.id.item_tv_date, DateUtils.timeFormat(item.originalduration))
                    ivIsSelect.setImageResource(
                        if (item.isDelete ?: false)
                            R.drawable.ic_audio_delete_select
                        else
                            R.drawable.ic_audio_delete_normal
                    )
                } else {
                    ivIsSelect.setImageResource(
                        if (item.isDelete ?: false)
                            R.drawable.ic_audio_delete_select
                        else
                            R.drawable.ic_audio_delete_normal
                    )
                }
                ivIsSelect.visibility = if (isShowDelete) View.VISIBLE else View.GONE
                ivIsSelect.setOnClickListener {
                    deleteClick?.invoke(helper.adapterPosition - headerLayoutCount)
                }
            }

            else -> {}
        }
    }
}
