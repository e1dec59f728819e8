/*
 * Router-provided contract that other modules use to check login asynchronously and to read the
 * current user's info as JSON, or null.
 */
package com.obvadex.common.router.providers

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

interface IModuleUserService : IProvider {
	/** 校验是否登录 */
	fun checkLogin(context: Activity, callback: (Boolean) -> Unit)

	/** 返回 UserInfo 的 JSONObject 对象 */
	fun getUserJson(): JSONObject?
}
