/*
 * Binds a list of DeepCleanPermissionBean items into RecyclerView rows, and ListAdapter diffs each
 * new list against the old one off the main thread. submitList supplies the items,
 * onCreateViewHolder inflates one row, and onBindViewHolder copies the bean's three fields into
 * it.
 */
package com.quatatec.cleanking.ui.newclean.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.innobi.cleanpro.R
import com.quatatec.cleanking.bean.DeepCleanPermissionBean

/** The deep-clean permission cards: icon, title and what the permission lets the clean do. */
class DeepCleanPermissionAdapter :
    ListAdapter<DeepCleanPermissionBean, DeepCleanPermissionAdapter.ViewHolder>(object : DiffUtil.ItemCallback<DeepCleanPermissionBean>() {
        /**
         * Items count as the same row when their icons match, so two beans that share an icon are
         * diffed as one item that changes.
         */
        override fun areItemsTheSame(oldItem: DeepCleanPermissionBean, newItem: DeepCleanPermissionBean) = oldItem.icon == newItem.icon

        override fun areContentsTheSame(oldItem: DeepCleanPermissionBean, newItem: DeepCleanPermissionBean) = oldItem == newItem
    }) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail as soon as the holder is created, not when
         * a row is bound.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deep_clean_permission, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.content.text = item.content
    }
}
