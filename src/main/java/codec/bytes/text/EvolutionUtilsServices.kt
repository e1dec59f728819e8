/*
 * Exposes IEvolutionUtils as a routed service that forwards setup, logging and floating-window
 * calls to DrawContext. initDraw builds a DiDiBuilder configuration from the launch class and the
 * app's icon and name, then initialises DrawContext with it and the debug flag from TestUtils.
 */
package codec.bytes.text

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils

import io.solution.organic.router.IEvolutionUtils

import nu.vellania.catalyst.base.utils.TestUtils

import we.pressure.voltage.fluttersdk.DiDiBuilder
import we.pressure.voltage.fluttersdk.DrawContext

/**
 * ARouter looks the service up by this path.
 */
@Route(path = "/EvolutionUtils/EvolutionUtilsServices")
class EvolutionUtilsServices : IEvolutionUtils {
    /**
     * Does nothing; setup goes through initDraw instead.
     */
    override fun init(context: Context) {
    }


    override fun initDraw(context: Application, cls: Class<*>) {
        val builder = DiDiBuilder.Builder()
        builder.setOriginalLaunchCls(cls)
        builder.setAppIcon(AppUtils.getAppIconId())
        builder.setAppName(AppUtils.getAppName())
        DrawContext.init(context, builder.build(), TestUtils.isDebug())
    }

    override fun preInit(path: String) {
        DrawContext.preInit(path)
    }

    override fun setLogEnable(enable: Boolean) {
        DrawContext.setLogEnable(enable)
    }

    override fun showXFloatWindow(context: Context) {
        DrawContext.showXFloatWindow(context)
    }
}
