/*
 * Hands the given context to ContextUtil as soon as any config is constructed.
 */
package com.obvadex.common.models

import android.content.Context
import nu.vellania.catalyst.base.utils.ContextUtil

open class BaseConfig(
		val context: Context
) {
	init {
		ContextUtil.get().initContext(context)
	}
}
