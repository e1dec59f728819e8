/*
 * Binds an EmergenceStepBean's title, content and image resource into one list row, and inflates
 * that row without attaching it to the parent.
 */
package com.health.pioneer.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.health.pioneer.databinding.ItemEmergenceStepFourBinding
import codec.bytes.text.EmergenceStepBean
import we.ketone.titration.adapter.BaseBindingAdapter

class EmergenceStepFourAdapter : BaseBindingAdapter<EmergenceStepBean, ItemEmergenceStepFourBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindViewHolder<ItemEmergenceStepFourBinding>?, item: EmergenceStepBean?) {
        // A null holder returns before anything is bound; a null item still binds, with null
        // texts.
        with(holder?.binding ?: return) {
            tvName.text = item?.title
            tvContent.text = item?.content
            // A missing imageRes becomes resource id 0, so no real image resource is used.
            ivPic.setImageResource(item?.imageRes ?: 0)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemEmergenceStepFourBinding {
        return ItemEmergenceStepFourBinding.inflate(inflater, parent, false)
    }
}
