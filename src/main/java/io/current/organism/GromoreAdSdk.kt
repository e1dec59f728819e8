/*
 * Keeps process-wide ad SDK state in one singleton: the Application, the config builder, a click
 * flag and a switch that picks one of two SDK back ends. initAdSdk stores the builder and debug
 * flags, then hands off to TobidSdkManager or MTTAdManagerHolder. useToBid must be called before
 * initAdSdk for its choice to count. Audit mode, init status and config refresh always go to
 * MTTAdManagerHolder, whatever the switch says.
 */
package io.current.organism

import android.app.Application
import android.content.Context

import io.current.organism.config.GromoreSdkBuilder
import io.current.organism.config.MTTAdManagerHolder
import io.current.organism.config.TobidSdkManager
import io.current.organism.model.AdInfo
import io.current.organism.utils.LogUtils
import nu.vellania.catalyst.base.utils.TestUtils

import codec.bytes.text.StringDecoder

import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.KeyValueUtils

object GromoreAdSdk
{
    // Storage key shared by getFirstEcpm and setFirstEcpm, so both read and write the same stored
    // value.
    private val FIRST_ECPM_KEY = StringDecoder.decode(ByteArray(0), ByteArray(0))
    var sApplication: Application? = null
    var launchClazz: Class<*>? = null
    private var isClickAd = false
    // Read only inside initAdSdk, so changing it after init does not move an already initialized
    // back end.
    private var isUseToBid = false
    var configBuilder: GromoreSdkBuilder? = null

    @JvmStatic
    fun getFirstEcpm(): Double
    {
        // 读取的值未被使用，始终返回固定值
        KeyValueUtils.getDouble(FIRST_ECPM_KEY, 0.0)
        return 28880.0
    }

    @JvmStatic
    fun gotoDebugAdPage(context: Context)
    {
        // 仅查询初始化状态，不做跳转
        isHasInit()
    }

    fun getAdConfigParams(): GromoreSdkBuilder?
    {
        return configBuilder
    }

    // A null application makes this a no-op: no state changes, neither manager is initialized and
    // block is never invoked.
    fun initAdSdk(application: Application?, build: GromoreSdkBuilder, block: MTTAdManagerHolder.InitCallback? = null)
    {
        if (application != null)
        {
            sApplication = application
            configBuilder = build
            TestUtils.setDebug(build.isDebug())
            LogUtils.setDebug(build.isDebug())
            if (isUseToBid)
            {
                TobidSdkManager.init(application, build, block)
            } else MTTAdManagerHolder.init(application, build, block)
        }
    }

    @JvmStatic
    fun setClickAd(isClick: Boolean)
    {
        isClickAd = isClick
    }

    @JvmStatic
    fun isClick(): Boolean
    {
        return isClickAd
    }

    @JvmStatic
    fun setAuditMode(enable: Boolean)
    {
        MTTAdManagerHolder.getInstance().setIsAuditMode(enable)
    }

    @JvmStatic
    fun isAuditMode(): Boolean
    {
        return MTTAdManagerHolder.getInstance().isAuditMode()
    }

    fun useToBid(it: Boolean)
    {
        isUseToBid= it
    }

    @JvmStatic
    fun isUseToBid(): Boolean
    {
        return isUseToBid
    }

    @JvmStatic
    fun updateConfig()
    {
        // Takes its context from ContextUtil rather than from sApplication.
        MTTAdManagerHolder.updateConfig4Time(ContextUtil.get()
                .getContext())
    }

    @JvmStatic
    fun setFirstEcpm(adInfo: AdInfo?)
    {
        // Write-once: after a positive value is stored, later calls return here. For example,
        // stored 0.0 and preEcpm 12.5 stores 12.5, and a later call with 30 is ignored. A stored
        // value of zero or below does not block an overwrite.
        if (KeyValueUtils.getDouble(FIRST_ECPM_KEY, 0.0) > 0)
        {
            return
        }
        if (adInfo != null)
        {
            val ecpm = adInfo.getPreEcpm()
            KeyValueUtils.setDouble(FIRST_ECPM_KEY, ecpm.toDouble())
        }
    }

    @JvmStatic
    fun isHasInit(): Boolean
    {
        return MTTAdManagerHolder.isInit()
    }
}
