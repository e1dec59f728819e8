/*
 * Lets the user pick a Word file and, once a dialog supplies search terms, shows the file's total
 * character count and how often each term occurs. Either upload view starts the system document
 * picker with request code 8883. onActivityResult then opens DialogStr with a DocumentListener
 * whose onDocuments callback does the work. That callback resolves the file's extension and parses
 * the stream on an IO coroutine with Apache POI: HWPFDocument for doc, XWPFDocument otherwise. It
 * builds DocumentBen rows, then switches to the main thread to hand them to mImgAdapter or report
 * failure. initView must attach mImgAdapter to fileRv before any result arrives.
 */
package com.misanix.fileguardian.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.view.setPadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.obvadex.document.ben.DocumentBen
import com.obvadex.document.util.DocumentUtils
import com.obvadex.document.util.SpacesItemDecoration
import com.misanix.fileguardian.R
import com.misanix.fileguardian.databinding.FragmentTab3Binding
import com.misanix.fileguardian.ui.dialog.DialogStr
import codec.bytes.text.DocumentListener
import codec.bytes.text.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.vellania.catalyst.base.fragment.BaseVmFragment
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph
import java.io.File
import com.obvadex.common.vm.EmptyViewModel

/** com.misanix.fileguardian.ui.fragment.Tab3Fragment **/
@Route(path = "/audit/FRAGMENT3")
class Tab3Fragment : BaseVmFragment<FragmentTab3Binding, EmptyViewModel>() {
    /**
     * Kept as a field so the coroutine in onActivityResult can hand finished rows to the same
     * adapter that initView attaches to fileRv.
     */
    private val mImgAdapter = DocumentAdapter()

    override fun createObserver() {}

    override fun lazyLoadData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** 获取文件后缀 (真实后缀) **/
    fun getFileExtensionFromUri(context: Context, uri: Uri): String {
        // Starts empty and stays empty if the lookup throws, so callers get "" rather than an
        // exception; an empty result later routes the file to the docx parser and to the "识别完成"
        // label.
        var extension = ""
        val contentResolver = context.contentResolver
        runCatching {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val type = contentResolver.getType(uri)
            // A reported MIME type is mapped back through MimeTypeMap, so the extension follows
            // the content type rather than the displayed name; a type the map does not know also
            // yields "".
            extension = if (type != null) {
                mimeTypeMap.getExtensionFromMimeType(type) ?: ""
            } else {
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path ?: "")).toString())
            }
        }.onFailure {
            it.printStackTrace()
        }
        return extension
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTab3Binding {
        return FragmentTab3Binding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // This and llUpFile open the same picker with the same request code, so either entry
            // point reaches onActivityResult the same way.
            llReFile.setOnClickListener {
                val myIntent: Intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT) //单分类打开
                myIntent.addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type is narrowed by EXTRA_MIME_TYPES to the docx and doc MIME
                // types, so the picker offers only Word files.
                myIntent.setType("*/*")
                myIntent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword"
                    )
                )
                // 8883 is the request code onActivityResult checks; any other value here would
                // leave the chosen file unprocessed.
                startActivityForResult(
                    myIntent, 8883
                )
            }
            llUpFile.setOnClickListener {
                val myIntent: Intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT) //单分类打开
                myIntent.addCategory(Intent.CATEGORY_OPENABLE)
                myIntent.setType("*/*")
                myIntent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword"
                    )
                )
                startActivityForResult(
                    myIntent, 8883
                )
            }

            fileRv.apply {
                adapter = mImgAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // 10dp is converted to pixels once and used both for the gap between rows and for
                // the list padding, keeping inner and outer spacing equal.
                val d = SizeUtils.dp2px(10f)
                addItemDecoration(
                    SpacesItemDecoration(
                        d
                    )
                )
                setPadding(d)
            }
        }
    }


    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val list = ArrayList<String>()
        list.add("我")
        list.add("来了")
        // Only the picker result is handled; a cancelled pick or a result without a URI leaves the
        // screen unchanged.
        if (requestCode == 8883) //文档
        {
            if (resultCode == Activity.RESULT_OK) {
                // The icon and label change before the dialog opens, so the screen shows the
                // recognizing state until the coroutine reports back.
                data?.data?.let { documentUri ->
                    binding.llUpFile.setImageResource(R.mipmap.ic_file)
                    binding.llFileText.text = "正在识别中...."
                    DialogStr.showDialog(
                        childFragmentManager,
                        object : DocumentListener {
                            // Parsing starts only from this callback; until it runs, the label
                            // stays at "正在识别中....". list2 supplies the terms to count.
                            override fun onDocuments(list2: List<DocumentBen>) {
                                // Computed on the main thread before launching, then captured by
                                // the coroutine to choose the parser.
                                val extension =
                                    getFileExtensionFromUri(mActivity, documentUri) // doc  docx
                                // Parsing runs on the IO dispatcher in the fragment's
                                // lifecycleScope, so it is cancelled with the fragment. use closes
                                // the stream whether parsing succeeds or not, and a null stream
                                // skips the whole block with no message.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    requireActivity().contentResolver.openInputStream(documentUri)
                                        ?.use { inputStream ->
                                            var exceptionOnDocx = false

                                            // Rows are collected here and shown only if no
                                            // exception occurred; the first row added is the total
                                            // character count.
                                            val listData = ArrayList<DocumentBen>()

                                            // Only an exact "doc" uses the binary HWPF parser;
                                            // every other value, including "", is read as docx
                                            // with XWPF.
                                            if (TextUtils.equals(extension, "doc")) {
                                                runCatching {
                                                    val document = HWPFDocument(inputStream)

                                                    val range = document.overallRange // 获取整个文档的内容范围

                                                    // Character count of the whole range text, e.g. a
                                                    // range text of 120 characters becomes the string
                                                    // "120".
                                                    val str01: String = (range.text().length).toString()

                                                    listData.add(
                                                        DocumentBen(
                                                            com.obvadex.document.R.mipmap.ic_file_1,
                                                            "统计字符",
                                                            str01
                                                        )
                                                    )
                                                    list2.forEach {
                                                        // Terms with an empty str are skipped, so each later
                                                        // row is a non-empty term with its count from
                                                        // DocumentUtils.countOccurrences on the same range
                                                        // text.
                                                        if (it.str.isNotEmpty()) {
                                                            listData.add(
                                                                DocumentBen(
                                                                    com.obvadex.document.R.mipmap.ic_file_2,
                                                                    it.str,
                                                                    DocumentUtils.countOccurrences(
                                                                        range.text(),
                                                                        it.str
                                                                    )
                                                                        .toString()
                                                                )
                                                            )
                                                        }
                                                    }


                                                }.onFailure {
                                                    it.printStackTrace()
                                                    // Any parse failure sets the flag; rows added before
                                                    // the throw are never shown because the main-thread
                                                    // block checks the flag first.
                                                    exceptionOnDocx = true
                                                }
                                            } else {
                                                runCatching {
                                                    val document = XWPFDocument(inputStream)
                                                    val paragraphs: List<XWPFParagraph> =
                                                        document.paragraphs
                                                    val textContent = StringBuilder("")

                                                    // Paragraph texts are joined with no separator, so
                                                    // paragraphs "Hi" and "there" give "Hithere", a
                                                    // count of 7, and a term can match across the
                                                    // boundary.
                                                    for (paragraph in paragraphs) {
                                                        textContent.append(paragraph.text)
                                                    }

                                                    listData.add(
                                                        DocumentBen(
                                                            com.obvadex.document.R.mipmap.ic_file_1,
                                                            "统计字符",
                                                            textContent.length.toString()
                                                        )
                                                    )
                                                    list2.forEach {
                                                        // Same filter as the doc branch: empty terms add no
                                                        // row.
                                                        if (it.str.isNotEmpty()) {
                                                            listData.add(
                                                                DocumentBen(
                                                                    com.obvadex.document.R.mipmap.ic_file_2,
                                                                    it.str,
                                                                    DocumentUtils.countOccurrences(
                                                                        textContent.toString(),
                                                                        it.str
                                                                    )
                                                                        .toString()
                                                                )
                                                            )
                                                        }
                                                    }

                                                }.onFailure {
                                                    it.printStackTrace()
                                                    exceptionOnDocx = true
                                                }
                                            }

                                            // Views and the adapter are touched only after
                                            // switching back to Main.
                                            withContext(Dispatchers.Main) {
                                                if (!exceptionOnDocx) {
                                                    // On success the upload prompts are hidden and the
                                                    // adapter replaces its data with the new rows.
                                                    ViewUtils.gone(binding.sllResult)
                                                    ViewUtils.gone(binding.llReFile)
                                                    ViewUtils.gone(binding.stvReUpload)
                                                    mImgAdapter.setNewData(listData)
                                                    // The label shows the detected extension again,
                                                    // falling back to "识别完成" when it resolves to empty.
                                                    binding.llFileText.text =
                                                        getFileExtensionFromUri(
                                                            mActivity,
                                                            documentUri
                                                        )
                                                            .let {
                                                                if (TextUtils.isEmpty(it)) "识别完成" else it
                                                            }
                                                } else {
                                                    // Reached after a failure in either parser branch;
                                                    // the collected rows are dropped and, unlike the
                                                    // success path, only stvReUpload is hidden.
                                                    Toast.makeText(mActivity, "抱歉！不支持含有图表的docx文档",Toast.LENGTH_SHORT).show()
                                                    binding.llFileText.text = "识别失败"
                                                    ViewUtils.gone(binding.stvReUpload)
                                                }
                                            }

                                        }
                                }

                            }
                        })
                }
            }
        }
    }
}
