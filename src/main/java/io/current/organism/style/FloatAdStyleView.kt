/*
 * Binds a floating-ad layout to the BaseFeedRender contract. getAdContainerLayout names the layout
 * resource, and each view getter either finds its child by id inside the inherited mAdContainer or
 * returns null where this layout has no such element.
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

class FloatAdStyleView : BaseFeedRender {
    override fun getAdContainerLayout(): Int {
        return R.layout.layout_custom_style_float_ad
    }

    /**
     * This layout has no title view; the source, dislike, creative-button and button-text getters
     * likewise return null.
     */
    override fun getTitleTV(): TextView? {
        return null
    }

    override fun getDescTV(): TextView {
        return mAdContainer.findViewById(R.id.tv_ad_desc)
    }

    override fun getSourceTV(): TextView? {
        return null
    }

    override fun getDislikeIV(): ImageView? {
        return null
    }

    override fun getBannerIV(): ImageView {
        return mAdContainer.findViewById(R.id.iv_ad_image)
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_ad_icon)
    }

    override fun getMediaView(): FrameLayout {
        return mAdContainer.findViewById(R.id.iv_ad_video)
    }

    override fun getAdTagIV(): RelativeLayout {
        return mAdContainer.findViewById(R.id.tt_ad_logo)
    }

    override fun getCloseBtn(): View {
        return mAdContainer.findViewById(R.id.view_ad_close)
    }

    override fun getCreativeButton(): Button? {
        return null
    }

    override fun getBtnTv(): TextView? {
        return null
    }

    /**
     * The whole ad container, not a child view, serves as the banner container.
     */
    override fun getBannerContainer(): ViewGroup {
        return mAdContainer
    }
    /**
     * Hands the hosting Activity and the parent ViewGroup straight to BaseFeedRender.
     */
    constructor(context: Activity, rootView: ViewGroup): super(context, rootView)
}
