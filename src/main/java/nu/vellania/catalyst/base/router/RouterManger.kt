package nu.vellania.catalyst.base.router

import com.alibaba.android.arouter.launcher.ARouter
import io.solution.organic.router.ICommunityUtils
import io.solution.organic.router.IEvolutionUtils

/** The optional modules' services, as ARouter finds them; null where the app has no such module. */
object RouterManger {
    @JvmStatic
    fun getCommunityUtilsService(): ICommunityUtils? = ARouter.getInstance().navigation(ICommunityUtils::class.java)

    @JvmStatic
    fun getEvolutionUtilsService(): IEvolutionUtils? = ARouter.getInstance().navigation(IEvolutionUtils::class.java)
}
