/*
 * A router-provided service that starts the community module, given whether privacy was agreed.
 */
package io.solution.organic.router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface ICommunityUtils : IProvider {
    fun initCommunity(application: Application, isAgreePrivacy: Boolean)
}
