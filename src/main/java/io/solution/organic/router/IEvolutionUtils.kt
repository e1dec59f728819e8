/*
 * A router-provided service: it starts with an Application and class, takes a path, toggles
 * logging, and shows a floating window.
 */
package io.solution.organic.router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IEvolutionUtils : IProvider {
    fun initDraw(context: Application, cls: Class<*>)

    fun preInit(path: String)

    fun setLogEnable(enable: Boolean)

    fun showXFloatWindow(context: Context)
}
