/*
 * Shows a fixed grid of six security function tiles and reports which tile the user tapped. Each
 * tile is an ItemViewHolder that inflates and fills its own view from a FunctionItem when the
 * class is built. GridAdapter hands those prebuilt views to the grid in array order. A single
 * forwarding listener is attached to every tile and passes the tapped item's code to whatever
 * onItemClickListener is set at that moment.
 */
package com.quatatec.cleanking.ui.securitycenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import codec.bytes.text.StringDecoder
import com.innobi.cleanpro.R
import com.innobi.cleanpro.databinding.ViewSecurityFunctionGridviewLayoutBinding

/**
 * The AttributeSet parameter is non-null, so this view can only be built with attributes supplied,
 * as happens when it is inflated from an XML layout.
 */
class FunctionGridView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Set only in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewSecurityFunctionGridviewLayoutBinding

    /**
     * Each holder inflates and binds its view right here, so all six tile views exist before the
     * grid asks for any; an empty warning string leaves that tile's warning text blank.
     */
    private val accountDetectionItem: ItemViewHolder = ItemViewHolder(
        context,
        FunctionItem(
            StringDecoder.tag(byteArrayOf(116,-17,107,-110,-36,117,8,-31), byteArrayOf(22,30,1,-10,-89,27)),
            R.drawable.icon_account_detection,
            "",
            StringDecoder.tag(byteArrayOf(-58,-122,123,-68,18,-93,116,-24,-38,-75), byteArrayOf(-71,-21,50,-37,118,-100))
        ))


    private val payDetectionItem: ItemViewHolder = ItemViewHolder(
        context,
        FunctionItem(
            StringDecoder.tag(byteArrayOf(116,-17,107,-110,30,-88,-107,-6), byteArrayOf(22,30,1,-10,117,-51)),
            R.drawable.icon_pay_detection,
            "",
            StringDecoder.tag(byteArrayOf(-54,114,-86,-88,-40,70,-50,-104,57), byteArrayOf(-92,76,11,-116,-86)))
    )

    private val autoKillVirusItem: ItemViewHolder = ItemViewHolder(
        context,
        FunctionItem(
            StringDecoder.tag(byteArrayOf(-24,-52,112,106,29,-90,38,67,49), byteArrayOf(-118,-93,24,47,79,-114)),
            R.drawable.icon_auto_kill_virus,
            StringDecoder.tag(byteArrayOf(-53,73,18,-85,-25,59,49,-107,116,92,47,-94), byteArrayOf(97,25,34,78,-113,63)),
            StringDecoder.tag(byteArrayOf(-63,83,2,-10,20,-13,110,123), byteArrayOf(-111,96,46,-110,-41,-123))
        )
    )

    private val softDetectionItem: ItemViewHolder = ItemViewHolder(
        context,
        FunctionItem(
            StringDecoder.tag(byteArrayOf(90,-54,123,88,-85,-67,-52,31), byteArrayOf(-13,-91,30,55,-54,-29)),
            R.drawable.icon_soft_detection,
            StringDecoder.tag(byteArrayOf(-57,101,-62,108,-21,108,109,-83,-43,-86,66,-22), byteArrayOf(28,41,-122,4,54,9)),
            StringDecoder.tag(byteArrayOf(71,39,-62,-15,115), byteArrayOf(41,82,-85,-109,28))
        )
    )

    private val wifiDetectionItem: ItemViewHolder = ItemViewHolder(
        context,
        FunctionItem(
            StringDecoder.tag(byteArrayOf(97,-30,15,-19,0,13,-53,-96,-33,-87,-84), byteArrayOf(19,-115,120,-90,10,84)),
            R.drawable.icon_wifi_detection,
            "",
            StringDecoder.tag(byteArrayOf(99,-111,76,-109,-112,45,-22,99), byteArrayOf(-92,-29,-80,33,-112,-114))
        )
    )

    private val virusWarehouseItem: ItemViewHolder = ItemViewHolder(
        context,
        FunctionItem(
            StringDecoder.tag(byteArrayOf(-85,24,126,84,82,109,38,-80,-112,27,50,77,38,53,11), byteArrayOf(-51,117,58,33,24,65)),
            R.drawable.icon_virus_warehouse_update,
            "",
            StringDecoder.tag(byteArrayOf(116,27,80,63,-105,47,15,39), byteArrayOf(22,78,35,69,-11,76))
        )
    )

    /**
     * Array order is grid order, and this initializer relies on the six holders above already
     * being set, since property initializers and init blocks run top to bottom.
     */
    private var items: Array<ItemViewHolder> = arrayOf(
        accountDetectionItem,payDetectionItem,autoKillVirusItem,softDetectionItem,wifiDetectionItem,virusWarehouseItem)
    /**
     * Left without an initializer because it is assigned in the init block below.
     */
    private var adapter: GridAdapter

    interface OnItemClickListener{
        fun onItemClick(code: String)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with this as parent and attachToRoot true adds the layout as a child of this
        // LinearLayout.
        binding = ViewSecurityFunctionGridviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The grid only exists once the layout has been inflated
        binding.gridView.adapter = adapter
    }

    /**
     * While null, taps still fire but are silently dropped.
     */
    var onItemClickListener : OnItemClickListener ?= null

    init {
        // The forwarding object reads onItemClickListener on each tap, so a listener assigned
        // after construction still receives every click.
        val clickListener = object : OnItemClickListener {
            override fun onItemClick(code: String) {
                onItemClickListener?.onItemClick(code)
            }
        }
        adapter = GridAdapter(context,items)
        items.forEach {
            it.setOnClickListener(clickListener)
        }
    }

    /**
     * name and icon fill the tile, warning is the small text under it, and code is the value
     * handed to the click listener.
     */
    class FunctionItem(
        val name : String,
        val icon : Int,
        val warning : String,
        val code: String
    )

    class ItemViewHolder(context : Context, item : FunctionItem) {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.view_security_function_item_layout, null, false)
        private var iconText: TextView = itemView.findViewById(R.id.icon_text)
        private var iconImage: ImageView = itemView.findViewById(R.id.icon_image)
        private var warningText: TextView = itemView.findViewById(R.id.icon_warning_text)

        /**
         * Clicks report the code of this stored item, the one passed at construction; calling bind
         * does not replace it.
         */
        private var item : FunctionItem = item

        init {
            bind(item)
        }

        fun bind(item: FunctionItem) {
            setTitle(item.name)
            setIcon(item.icon)
            setWarning(item.warning)
        }

        fun setWarning(warning: String) {
            warningText.text = warning
        }

        fun setTitle(title: String) {
            iconText.text = title
        }

        fun setIcon(icon: Int) {
            iconImage.setImageResource(icon)
        }

        /**
         * Replaces any earlier click listener on the tile view.
         */
        fun setOnClickListener(listener: OnItemClickListener){
            itemView.setOnClickListener {
                listener.onItemClick(item.code)
            }
        }
    }

    class GridAdapter(val context: Context, private val holders: Array<ItemViewHolder>) : BaseAdapter() {
        override fun getCount(): Int {
            return holders.size
        }

        /**
         * Returns the position index itself, not the FunctionItem.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Returns the same prebuilt view for a position every time and ignores convertView, so
         * views are never recycled or rebound.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return holders[position].itemView
        }
    }

}
