package io.solution.organic.router

import com.alibaba.android.arouter.facade.template.IProvider

interface IEvolutionUtils : IProvider {
    fun setLogEnable(enable: Boolean)
}
