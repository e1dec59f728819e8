/*
 * Subclasses supply a title resource and a file list. onCreate lays out the screen, wires the back
 * arrow to finish, and binds the list to an adapter with one row per file.
 */
package com.quatatec.cleanking.ui.main.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.FileSizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.innobi.cleanpro.R
import java.io.File

/** A screen listing the files of one category, as StorageScanner's last scan found them: name and size. */
abstract class ScannedFilesActivity : AppCompatActivity() {

    abstract val titleRes: Int

    /**
     * files() is called once, in onCreate. The adapter works on a copy made by toMutableList, so
     * later changes to the returned list don't reach this screen.
     */
    abstract fun files(): List<File>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanned_files)
        // Each lookup fails at once through !! if the layout lacks that id.
        findViewById<TextView>(R.id.tv_title)!!.setText(titleRes)
        findViewById<View>(R.id.back_img)!!.setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_files)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_scanned_file, files().toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: File) {
                holder.setText(R.id.tv_name, item.name)
                // The size is read from disk at each bind, and a missing file reports a length of
                // 0.
                holder.setText(R.id.tv_size, FileSizeFormatter.instance.format(item.length()))
            }
        }
    }
}
