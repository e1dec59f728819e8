/*
 * Shows a dialog where the user types up to ten keywords and hands the entries to a
 * DocumentListener. showDialog stores the listener in a companion field before the dialog is
 * shown. The private adapter binds each DocumentBen to an editable row and writes typed text back
 * into the item's str. Because of this, the adapter's data list is what the confirm button
 * delivers.
 */
package com.misanix.fileguardian.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.obvadex.common.base.AbstractFragmentDialog
import com.obvadex.document.ben.DocumentBen
import com.obvadex.document.util.SpacesItemDecoration
import com.misanix.fileguardian.databinding.AdapterItemDocumentBinding
import com.misanix.fileguardian.databinding.DialogItemStrBinding

import codec.bytes.text.DocumentListener

import we.ketone.titration.adapter.BaseBindingAdapter

/**
 * 关键词输入弹窗
 */
class DialogStr : AbstractFragmentDialog<DialogItemStrBinding?>(false, false) {


    /**
     * 关键词
     */
    private val mImgAdapter: ImgAdapter = ImgAdapter()

    /**
     * init的 view配置
     */
    override fun initView() {

        binding!!.strRv.adapter = mImgAdapter

        binding!!.strRv.layoutManager = LinearLayoutManager(requireContext())

        // Ten dp, converted to pixels, is used both as the gap between rows and as the list's
        // inner padding.
        val dp2px = SizeUtils.dp2px(10F)
        binding!!.strRv.addItemDecoration(SpacesItemDecoration(dp2px))
        binding!!.strRv.setPadding(dp2px, dp2px, dp2px, dp2px)
        // The dialog opens with one blank row to type into.
        mImgAdapter.addData(DocumentBen(0, "", ""))

        binding!!.ivAdd.setOnClickListener {

            // Rows are capped at ten. With nine rows a click adds the tenth; with ten it only
            // shows a toast.
            if (mImgAdapter.data.size >= 10) {
                Toast.makeText(requireContext(), "不能添加超过10个", Toast.LENGTH_SHORT).show()
            } else {
                mImgAdapter.addData(DocumentBen(0, "", ""))
            }

        }
        binding!!.butEnter.setOnClickListener {

            // Sends every row, blank ones included, because the watchers have already copied typed
            // text into each item's str. Nothing is sent if no listener is registered.
            dialogStrInter?.onDocuments(mImgAdapter.data)
            disMissDialog()

        }
    }

    /**
     * DataBinding 获取的对象
     */
    override fun createViewBinding(layoutInflater: LayoutInflater): DialogItemStrBinding? {

        return DialogItemStrBinding.inflate(layoutInflater)
    }

    /**
     * @return 是否需要 dataBinding
     */
    override fun isUseDataBinding(): Boolean {
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is kept while the activity is being recreated for a configuration change.
        // It is cleared in every other case, including when the fragment has no activity.
        if (activity?.isChangingConfigurations != true) dialogStrInter = null
    }

    /**
     * Adapter that binds each DocumentBen to a labelled text field and keeps the item's str in
     * step with what is typed.
     */
    private class ImgAdapter : BaseBindingAdapter<DocumentBen, AdapterItemDocumentBinding> () {

        override fun createViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): AdapterItemDocumentBinding? {
            return AdapterItemDocumentBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(
            helper: BaseBindViewHolder<AdapterItemDocumentBinding>,
            item: DocumentBen
        ) {
            // Labels count from one, so position 0 shows 关键词1. The watcher from an earlier bind is
            // taken from the tag and removed before setText. Otherwise a recycled row would keep
            // writing into its previous item.
            helper.binding.tvName.text = "关键词" + (helper.layoutPosition + 1)
            (helper.binding.tvContent.tag as? TextWatcher)?.let { helper.binding.tvContent.removeTextChangedListener(it) }
            helper.binding.tvContent.setText(item.str)
            val watcher = object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Only the stored value is trimmed; the field itself keeps the typed spaces.
                    item.str = s.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            helper.binding.tvContent.addTextChangedListener(watcher)
            // Keeping the watcher on the view lets the next bind of this holder find and remove
            // it.
            helper.binding.tvContent.tag = watcher

        }
    }


    companion object {

        /**
         * Shared by all instances, so a dialog recreated by the system still reaches the caller's
         * listener.
         */
        private var dialogStrInter: DocumentListener? = null


        /**
         *  显示弹窗，dialogStrInter 接收填写的关键词
         */
        fun showDialog(fragmentManager: FragmentManager, dialogStrInter: DocumentListener) {

            // Stored before the dialog is created, because the fragment is built with no arguments
            // and reads the listener from this shared field.
            DialogStr.dialogStrInter = dialogStrInter

            val dialogStr = DialogStr()
            dialogStr.showAllowingStateLoss(fragmentManager, "DialogStrInter")

        }
    }


}
