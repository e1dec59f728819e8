/*
 * Shows the files of one chosen type in a three-column grid and opens a tapped file in another
 * app. initView colours the status bar and gives the operator from FileOperatorFactory a built
 * configuration plus image and type listeners. initData starts a spinning loading icon, reads the
 * type from the launch intent, and builds the adapter. For DOCS it also runs a ZFileStipulateAsync
 * query whose callback hides the loading view and fills the adapter. A tap goes through openFile,
 * which shares the file through a FileProvider content URI with a read grant.
 */
package com.quatatec.cleanking.ui.main.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatatec.cleanking.ui.main.activity.FileMimeUtils
import codec.bytes.text.FileOperatorFactory
import codec.bytes.text.LogUtils2
import codec.bytes.text.StringDecoder
import codec.bytes.text.ViewUtils
import com.blankj.utilcode.util.AppUtils
import com.obvadex.common.vm.EmptyViewModel
import com.innobi.cleanpro.R
import com.innobi.cleanpro.databinding.ActivityPhoneInternalStorageBinding
import com.ellefen.wenjianguanjia.adapter.ItemsAdapter
import com.quatatec.cleanking.bean.clean.FileType
import com.quatatec.cleanking.utils.clean.MyFileImageListener
import com.quatatec.cleanking.utils.clean.MyFileTypeListener
import com.quatatec.cleanking.widget.statusbarcompat.StatusBarCompat
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import java.io.File
import java.util.Locale
import nu.vellania.catalyst.base.activity.BaseVmActivity

class PhoneInternalStorageActivity: BaseVmActivity<ActivityPhoneInternalStorageBinding, EmptyViewModel>() {

    /**
     * Null until initData builds it, so every use goes through a safe call and does nothing while
     * it is unset.
     */
    private var mAdapter : ItemsAdapter? = null

    /**
     * Drives both the item layout picked in getItemLayoutResId and whether initData starts the
     * showData query.
     */
    private var mType: FileType? = null

    /**
     * Runs with an infinite repeat count, so it never stops by itself and must be cancelled in
     * hideLoading or onDestroy.
     */
    private var rotateAnimation:ObjectAnimator? = null

    companion object{
        @JvmField
        val SEL_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Passes selType as a string extra; initData reads it back under SEL_TYPE and falls back
         * to PICS when it is absent.
         */
        @JvmStatic
        fun start(context: Context, selType: String) {
            val launchIntent = Intent(context, PhoneInternalStorageActivity::class.java)
            launchIntent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), selType)
            context.startActivity(launchIntent)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPhoneInternalStorageBinding = ActivityPhoneInternalStorageBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val accent = resources.getColor(R.color.view_title_bg)
        // On API 23 and up the colour call passes true as its third argument, and below that it
        // passes false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, accent, true)
        } else {
            StatusBarCompat.setStatusBarColor(this, accent, false)
        }

        // The builder takes these numeric and string settings one call at a time; nothing is
        // applied until the build call below produces the configuration.
        val configBuilder = ZFileConfiguration.Build()
        configBuilder.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL(1)
        configBuilder.IlliiLlIiiILlIIlliiLIillLIlIllLiIIIli(4096)
        configBuilder.lLliiIILiiLLLIiliiIlLLliILIILIiiIiiliLLL(3)
        configBuilder.LiilIILlllLliIILILLLiiiLiLiLlIILLilLli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        configBuilder.iLLiliILiiiLIlLlliIlILllIilLlLIliii(AppUtils.getAppPackageName() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val configuration = configBuilder.LliIilILLLILIllILLlILiiILiIIiIillIIIIl()
        // The configuration and both listeners are set on whatever operator the factory returns,
        // so all three are in place before initData runs any query.
        val baseFileOperator = FileOperatorFactory.getFileOperator()
        baseFileOperator.setImageListener(MyFileImageListener())
        baseFileOperator.setConfiguration(configuration)
        baseFileOperator.setTypeListener(MyFileTypeListener())
    }

    override fun initData() {
        ViewUtils.show(binding.loadingLayout)
        rotateAnimation = ObjectAnimator.ofFloat(binding.loadingIconImg, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, 360f)
        rotateAnimation?.let {
            it.duration = 1000L
            // A repeat count of -1 is ValueAnimator.INFINITE. With a 1000 ms duration, the 0 to
            // 360 range and a linear interpolator, the icon turns once per second at a constant
            // speed.
            it.repeatCount = -1
            it.interpolator = LinearInterpolator()
            it.start()
        }

        // A missing extra becomes FileType.PICS.name, which getTypeByName then resolves back to a
        // FileType.
        val passType = intent.getStringExtra(SEL_TYPE) ?: FileType.PICS.name
        val type = FileType.getTypeByName(passType);
        mType = type

        // Only DOCS starts a query here, and it passes an empty filter array.
        if (mType == FileType.DOCS) {
            showData(arrayOf())
        }

        // With isGridStyle set to true, VIDEOS maps to item_grid_video_layout and DOCS to
        // item_document_grid. PICS uses item_file_image in either style.
        val layoutResId = getItemLayoutResId(true)
        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        // Starts empty; rows appear only when the showData callback calls setNewData.
        val fileList = ArrayList<ZFileBean>()
        mAdapter = ItemsAdapter(layoutResId, type, fileList)
        binding.rvFiles.layoutManager = layoutManager
        binding.rvFiles.adapter = mAdapter


        // back button.
        binding.backImg.setOnClickListener { finish() }

        // Positions past the end of the adapter data and null items are ignored. Exceptions thrown
        // by openFile are caught and logged, for example the NullPointerException from getMimeType
        // or a FileProvider rejection of a path.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (position > adapter.data.size - 1) return@setOnItemClickListener

            val file = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            try {
                // A null path becomes an empty string, which openFile returns on without doing
                // anything.
                openFile(file.filePath ?: "")
            } catch (e: Exception) {
                LogUtils2.tag(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            }
        }
    }

    override fun dismissLoading() {}

    override fun showLoading(contentStr: String) {}

    override fun createObserver() {}

    private fun showData(filterArray: Array<String>?) {
        // The loading view is hidden before the branch, so the spinner stops whether the result is
        // null, empty or filled. A null or empty list shows a toast; otherwise the list replaces
        // the adapter data.
        val openKit = ZFileStipulateAsync(this) { fileList: List<ZFileBean>? ->

            hideLoading()

            if (fileList.isNullOrEmpty()) {
                Toast.makeText(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fileList.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mAdapter?.setNewData(fileList as ArrayList<ZFileBean>)
            }
        }

        // Starts the asynchronous query; the lambda above receives its result.
        openKit.LiliiliIiLiLILliIliLILILiIlLLlllilLIii(filterArray)
    }

    private fun hideLoading() {
        ViewUtils.gone(binding.loadingLayout)
        rotateAnimation?.cancel()
    }

    /**
     * Cancels the infinite animator so it does not keep running after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        rotateAnimation?.cancel()
    }

    private fun openFile(filePath: String) {
        // An empty path or a file that does not exist returns silently, with no toast.
        if (filePath.isEmpty()) return

        val file = File(filePath)
        if (!file.exists()) return

        val mimeType = getMimeType(file)

        // The authority is the application package name plus a suffix.
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read this content URI. When
        // resolveActivity finds no handler, a toast that includes the file's MIME type is shown
        // instead of starting anything.
        val contentUri = FileProvider.getUriForFile(this, applicationContext.packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), file)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.setDataAndType(contentUri, mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + FileMimeUtils.getMimeType(file) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        }
    }

    private fun getMimeType(file: File): String {
        // A null result from FileMimeUtils becomes a thrown NullPointerException, which reaches
        // the click handler's catch. The type is lowercased with the default locale before
        // matching, and anything unmatched falls to the else value.
        val mimeType = FileMimeUtils.getMimeType(file) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val loe = mimeType.lowercase(Locale.getDefault())

        return when (loe) {
            //需要适配的类型以下
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * If no argument is given the list variants are used; any type not listed maps to 0.
     */
    private fun getItemLayoutResId(isGridStyle: Boolean = false): Int {

        return when (mType) {
            FileType.PICS -> R.layout.item_file_image
            FileType.VIDEOS -> if (isGridStyle) R.layout.item_grid_video_layout else R.layout.item_file_video
            FileType.DOCS -> if (isGridStyle) R.layout.item_document_grid else R.layout.item_document_list
            FileType.AUDIO -> if (isGridStyle) R.layout.item_grid_audio_layout else R.layout.item_audio_layout
            else -> 0
        }
    }

    /**
     * Copies at most 99 beans. count starts at 1 and a bean is added only while count is below
     * 100, so 150 inputs yield 99 outputs. The loop still walks the remaining beans without adding
     * them.
     */
    private fun changeList(fileList: List<ZFileBean>): ArrayList<ZFileBean> {
        val files = ArrayList<ZFileBean>()
        var count = 1
        for (bean in fileList) {
            if (count >= 100) continue
            files.add(bean)
            count++
        }
        return files
    }
}
