/*
 * RecyclerView adapter that lists FileEntity rows and, when a row is tapped, opens that file as an
 * image in another activity through a MediaStore content URI. onCreateViewHolder inflates each
 * row, and onBindViewHolder attaches the click handler and fills the row's three text views
 * through SuperViewHolder.setData. On a tap, getImageContentUri looks the file up in the external
 * images table by its absolute path, or inserts a new row for it. The list passed to the
 * constructor is only read here and never changed.
 */
package com.quatatec.cleanking.ui.main.adapter

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.StringDecoder
import com.innobi.cleanpro.R
import com.quatatec.cleanking.ui.main.bean.FileEntity
import java.io.File

class ImageTextShowAdapter(val context: Context, private var datas: List<FileEntity>) : RecyclerView.Adapter<ImageTextShowAdapter.SuperViewHolder>() {

    /**
     * The position comes from RecyclerView, so it stays within getItemCount, which is the list
     * size.
     */
    private fun getItem(position: Int): FileEntity {
        return datas[position]
    }

    /**
     * The column name, selection string and insert key are all decoded at runtime by
     * StringDecoder. The cursor is closed on both branches before returning.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(StringDecoder.decode(byteArrayOf(109, 45, -77, -60, 106, 45, -62, -35), byteArrayOf(59, 69, -32, -88, 30, 116, -80, -79))),
                StringDecoder.decode(byteArrayOf(83, 60, 104, -75, 59, 72, -76, -10, 121, -90, -127, -99), byteArrayOf(-30, 84, -6, -40)),
                arrayOf(filePath), null)
        // Only the first matching row is read; any further rows with the same path are ignored.
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(-15, 50, 64, 71), byteArrayOf(-106, 71, 42, 36, -29, -2, -69, -33))))
            cursor.close()
            // The row id becomes the last path segment, so id 42 gives EXTERNAL_CONTENT_URI/42.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
        } else {
            cursor?.close()
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(StringDecoder.decode(byteArrayOf(-68, -63, -19, -92), byteArrayOf(-50, -86, -125, -52, 116, 44, -104, 7)), filePath)
                // No row exists yet for a file that is on disk, so a new one is created; insert
                // may return null, and the click handler then does nothing.
                return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                return null
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int) {
        val item = getItem(position)
        // The listener captures this position's item, and binding the holder again replaces it.
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            val file = File(item.path)
            // A file deleted after the list was built makes the tap do nothing.
            if (!file.exists()) {
                return@OnClickListener
            }
            // Only SQLiteException from the query or insert is turned into null; any other
            // exception propagates.
            val contentUri = try { getImageContentUri(context, file) } catch (e: SQLiteException) { null }
            if (contentUri != null) {
                // Both the intent action and the MIME type set below are decoded strings.
                val viewImageIntent = Intent(StringDecoder.decode(byteArrayOf(123, -50, -74, -123, 29, -27, -77, 17, 12, -8, 100, 40, 105, -69, -25, 94, 95, -128), byteArrayOf(42, -93, -43, -21, 98, -119, -120, 97)))
                viewImageIntent.setDataAndType(contentUri, StringDecoder.decode(byteArrayOf(124, -127, -52, 125, 39, 11, -107, -114, 101, -81, -128, 72), byteArrayOf(115, -6, -125, 50, 48, -74, -74, 1)))
                context.startActivity(viewImageIntent)
            }
        })
        holder.setData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperViewHolder {
        return SuperViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image_text_list, parent, false))
    }

    class SuperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTxt: TextView
        private val dateTxt: TextView
        private val sizeTxt: TextView

        /**
         * Each view is looked up once per holder instead of on every bind.
         */
        init {
            nameTxt = itemView.findViewById(R.id.item_super_nameTxt)
            dateTxt = itemView.findViewById(R.id.item_super_dateTxt)
            sizeTxt = itemView.findViewById(R.id.item_super_sizeTxt)
        }

        //格式化存储大小
        fun getProgressFormatted(length: Int): String {
            // The unit changes every 1024 steps. Below 1024 the bare number is returned with no
            // suffix; otherwise the value is divided as a float and formatted with a decoded
            // pattern and suffix. For example, 1536 falls in the second branch with floatResult
            // 1.5. Because the length is an Int, the last branch covers 1 GiB up to Int.MAX_VALUE.
            val value: String
            value = if (length < 1024) length.toString() + ""
            else if (length < 1024 * 1024) {
                val floatResult = length.toFloat() / 1024
                String.format(StringDecoder.decode(byteArrayOf(45, 42, 63, 69, 53, -73), byteArrayOf(69, 71, 72, 42)), floatResult) + StringDecoder.decode(byteArrayOf(98, -5, -72, 25, -59, -48, -7), byteArrayOf(17, -118, -105, 115, -83, -59, -127, -41))
            }
            else if (length < 1024 * 1024 * 1024) {
                val fResult = length.toFloat() / (1024 * 1024)
                String.format(StringDecoder.decode(byteArrayOf(11, -105, 37, -48, -12, -50), byteArrayOf(105, -27, 67, -106, -87, -79, -29, -92)), fResult) + StringDecoder.decode(byteArrayOf(-29, -54, -124, 16, -84, -41, 27), byteArrayOf(-108, -85, -17, 72, -119, -68, 120, -36))
            } else {
                val iResult = length.toFloat() / (1024 * 1024 * 1024)
                String.format(StringDecoder.decode(byteArrayOf(-90, 11, -95, -24, -28, -57), byteArrayOf(-44, 117, -46, -118, -103, -101, 75, 51)), iResult) + StringDecoder.decode(byteArrayOf(-95, -84, -3, -18, -110, -45, 45), byteArrayOf(-60, -37, -100, -114, -14, -80, 71, -122))
            }
            return value
        }

        fun setData(item: FileEntity) {
            nameTxt.text = item.displayName
            dateTxt.text = item.time
            // The size is converted with toInt before formatting.
            sizeTxt.text = getProgressFormatted(item.size.toInt())
        }
    }
}
