/*
 * Supplies BaseFeedRender with the layout_custom_style_view2 resource, and with the views inside
 * mAdContainer that fill each ad role, found by id. Unlike CustomStyleView, it also returns null
 * for the source text, so this style shows no source view. The dislike, title and button-text
 * views are absent as well.
 */
package io.current.organism.style

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.current.organism.R
import io.current.organism.model.result.BaseFeedRender

class CustomStyleView2(context: Activity, rootView: ViewGroup) :
    BaseFeedRender(context, rootView) {

    override fun getBannerContainer(): ViewGroup = mAdContainer

    override fun getAdContainerLayout(): Int {
        return R.layout.layout_custom_style_view2
    }


    override fun getDislikeIV(): ImageView? {
        return null
    }

    override fun getBannerIV(): ImageView {
        return mAdContainer.findViewById(R.id.iv_ad_image)
    }

    override fun getSourceTV(): TextView? {
        return null
    }

    override fun getAdTagIV(): RelativeLayout {
        return mAdContainer.findViewById(R.id.tt_ad_logo)
    }

    override fun getTitleTV(): TextView? {
        return null
    }

    override fun getDescTV(): TextView {
        return mAdContainer.findViewById(R.id.tv_ad_desc)
    }

    /**
     * This lookup uses the same id as CustomStyleView but is declared nullable here, so callers
     * must handle a null result.
     */
    override fun getCreativeButton(): Button? {
        return mAdContainer.findViewById(R.id.btn_ad_creative)
    }

    override fun getBtnTv(): TextView? {
        return null
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_ad_icon)

    }

    override fun getMediaView(): FrameLayout {
        return mAdContainer.findViewById(R.id.iv_ad_video)
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.view_ad_close)
    }
}
