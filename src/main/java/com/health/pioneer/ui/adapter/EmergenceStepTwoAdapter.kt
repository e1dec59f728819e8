/*
 * Binds an EmergenceStepBean's number, title and image resource into one list row, and inflates
 * that row without attaching it to the parent.
 */
package com.health.pioneer.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.health.pioneer.databinding.ItemEmergenceStepTwoBinding
import codec.bytes.text.EmergenceStepBean
import we.ketone.titration.adapter.BaseBindingAdapter

class EmergenceStepTwoAdapter : BaseBindingAdapter<EmergenceStepBean, ItemEmergenceStepTwoBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindViewHolder<ItemEmergenceStepTwoBinding>?, item: EmergenceStepBean?) {
        with(holder?.binding ?: return) {
            // Via the string template, a null number or null item shows the text "null".
            stvNumber.text = "${item?.number}"
            tvName.text = item?.title

            // A null imageRes passes resource id 0, so no real image resource is set.
            ivPic.setImageResource(item?.imageRes ?: 0)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemEmergenceStepTwoBinding {
        return ItemEmergenceStepTwoBinding.inflate(inflater, parent, false)
    }
}
