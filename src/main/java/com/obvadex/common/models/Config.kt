/*
 * Concrete config; constructing it registers the context through BaseConfig.
 */
package com.obvadex.common.models

import android.content.Context

class Config(context: Context) : BaseConfig(context)
