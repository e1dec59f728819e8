package com.obvadex.common.models

import android.content.Context
import codec.bytes.text.ContextHolder

open class BaseConfig(
		val context: Context
) {
	init {
		ContextHolder.setContext(context)
	}
}
