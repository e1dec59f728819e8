/*
 * Subclass of BaseWebView that only forwards the context and attribute-set constructors.
 */
package com.obvadex.web.widget

import android.content.Context
import android.util.AttributeSet
import com.core.web.base.BaseWebView

class CustomWebview : BaseWebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
