/*
 * Binds an EmergenceStepBean into a row with two layouts, chosen by type. Type 1 shows the special
 * layout with number, title and content and hides the normal one. Any other type shows the normal
 * layout with number, title, content and image and hides the special one.
 */
package com.health.pioneer.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.health.pioneer.databinding.ItemEmergenceStepThreeBinding
import codec.bytes.text.EmergenceStepBean
import codec.bytes.text.ViewUtils
import we.ketone.titration.adapter.BaseBindingAdapter

class EmergenceStepThreeAdapter : BaseBindingAdapter<EmergenceStepBean, ItemEmergenceStepThreeBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindViewHolder<ItemEmergenceStepThreeBinding>?, item: EmergenceStepBean?) {
        with(holder?.binding ?: return) {
            // A null item gives null here, so it takes the normal branch.
            val isSpecialThree = item?.type == 1
            if (isSpecialThree) {
                // Each branch sets both layouts' visibility, so a recycled row never shows the
                // other type's layout.
                ViewUtils.gone(sclNormal)
                ViewUtils.show(clSpecial)
                // The template turns a null number into the text "null".
                stvNumberSpecial.text = "${item?.number}"
                tvNameSpecial.text = item?.title
                tvContentSpecial.text = item?.content
            } else {
                ViewUtils.show(sclNormal)
                ViewUtils.gone(clSpecial)
                stvNumber.text = "${item?.number}"
                tvName.text = item?.title
                tvContent.text = item?.content
                ivPic.setImageResource(item?.imageRes ?: 0)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemEmergenceStepThreeBinding {
        return ItemEmergenceStepThreeBinding.inflate(inflater, parent, false)
    }
}
