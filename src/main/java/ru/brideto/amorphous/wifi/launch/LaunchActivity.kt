package ru.brideto.amorphous.wifi.launch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.security.crypto.RiskManager

import com.baidu.mobads.sdk.api.BDAdConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.teldavan.shortcut.UpdateShortcutWorker
import com.teldavan.widget.WidgetHelper
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import com.qq.e.comm.managers.setting.GlobalSetting
import com.quatatec.cleanking.utils.update.MmkvUtil
import com.quatatec.cleanking.utils.update.PreferenceUtil

import io.current.organism.ErrorInfo
import io.current.organism.adcache.AdHighEcpmPoolLoader
import io.current.organism.config.GromoreSdkBuilder
import io.current.organism.config.MTTAdManagerHolder
import io.current.organism.listener.SimpleAdListener

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import codec.bytes.text.AppInitHelper
import codec.bytes.text.DateCache
import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.EventRecorder
import codec.bytes.text.FlowAdHelper
import codec.bytes.text.FloatNotifier
import codec.bytes.text.InsertAdManager
import codec.bytes.text.LaunchKeys
import codec.bytes.text.NotifyLog
import codec.bytes.text.PermissionCallback
import codec.bytes.text.PermissionDescriptionDialog
import codec.bytes.text.PermissionRequester
import codec.bytes.text.PreferenceStore2
import codec.bytes.text.ProcessInitializer
import codec.bytes.text.PushHelper
import codec.bytes.text.ShortcutHelper
import codec.bytes.text.ShortcutHelper2
import codec.bytes.text.SplashAdManager
import codec.bytes.text.SplashSettings
import codec.bytes.text.StringDecoder
import codec.bytes.text.UsageTracker
import codec.bytes.text.WallpaperHelper
import codec.bytes.text.RomDetector
import codec.bytes.text.getBoolean

import nu.vellania.catalyst.base.activity.BaseVmActivity
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.router.RouterManger
import nu.vellania.catalyst.base.suite.SuiteHelper
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils
import io.current.organism.utils.LogUtils
import nu.vellania.catalyst.base.utils.TestUtils

import org.json.JSONObject

import ru.brideto.amorphous.wifi.R
import ru.brideto.amorphous.wifi.databinding.ActivitySplashBinding
import ru.brideto.amorphous.wifi.privacy.PrivacyAgreementDialog
import ru.brideto.amorphous.wifi.vm.NewAppWidget

import we.ketone.titration.activity.CancelAccountActivity
import we.ketone.titration.activity.HomeActivity
import we.pressure.light.CommonRequestModel
import we.pressure.light.SdkInitHelper

/**
 * 启动页
 */
class LaunchActivity : BaseVmActivity<ActivitySplashBinding, LaunchModel>() {
    private var isShowAd = false
    private var saveTime: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var permissionRequestCode = 100
    private var isShowSplashAd = false
    private var isShowAgainSplashAd = false
    private var permissionDescription: PermissionDescriptionDialog? = null
    private var isJumpToHome = false
    private var loadAdAnimator: ValueAnimator? = null
    private val progressDuration = 10000L
    private val splashAdFlags = AtomicInteger(0)
    private var mInsertAdManager = InsertAdManager()
    private var mInsertAgainAdManager = InsertAdManager()
    private var splashAdManager: SplashAdManager? = null
    private var splashAgainAdHolder: SplashAdManager? = null

    // 是否从通知点击进入
    private var fromNotifyClick = false

    // 是否从桌面插件进入加速
    private var widgetAcceleration = false

    // 是否从桌面插件进入清理
    private var widgetClean = false
    private var fromOutPage = false
    private var launchFromIcon = false
    private var launchFromWallBanner = false
    private var isStartLoadInsert = false
    private var isStartLoadInsertAgain = false

    fun applyPhonePermission() {
        // 初始化sdk
        initSdk()
        val reqPermissionTime = KeyValueUtils.getLong(saveTime)
        val currentTime = System.currentTimeMillis()
        val judgmentDate: Boolean = judgmentDate(reqPermissionTime, currentTime)
        if (Build.VERSION.SDK_INT <= 28 && !judgmentDate) {
            permissionDescription = PermissionDescriptionDialog(
                this,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            permissionDescription?.show()
            val permissionHelper = PermissionRequester.getInstance(this)
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            permissionHelper.setTag(tag)
            permissionHelper.requestPermissions(object : PermissionCallback {
                override fun onGranted(
                    permissionsGranted: List<String>,
                    isAll: Boolean
                ) {
                    attributionAfterImei()
                }
            })
            KeyValueUtils.setLong(saveTime, System.currentTimeMillis())
        } else {
            attributionAfterImei()
        }
    }

    private fun attributionAfterImei() {
        val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ThinkTrackUtils.trackLaunchLog(event)
        CommonRequestModel().attribution(
            success = { isGettheResult ->
                val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val desc = if (isGettheResult) {
                    StringDecoder.decode(
                        byteArrayOf(7, -83, 83, -3, 100, -101, 4, -128, 75, -14, 107, -93),
                        byteArrayOf()
                    )
                } else {
                    StringDecoder.decode(
                        byteArrayOf(76, -32, 14, -128, 32, -47, 67, -13, 12, -127, 44, -48),
                        byteArrayOf()
                    )
                }
                ThinkTrackUtils.trackLaunchLog(event, desc)
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                checkAppNewVerify(isGettheResult)
            },
            error = {
                val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ThinkTrackUtils.trackLaunchLog(event)
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                checkAppNewVerify(false)
            }
        )
    }

    private fun cacheAd() {
        val adTagList = ArrayList<String>()
        adTagList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adTagList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AdHighEcpmPoolLoader.startLoadAllTypeAd(adTagList)
    }

    private fun changeConfig() {
        mViewModel.changeConfig(this)
    }

    private fun changeSplashBg() {
        when (MmkvUtil.getInt(LaunchKeys.LAUNCH_COUNT_KEY, 0) % 4) {
            1 -> {
                binding.ivDefaultPic.setBackgroundResource(R.mipmap.wxqlinli)
            }
            2 -> {
                binding.ivDefaultPic.setBackgroundResource(R.mipmap.sdqtlsmj)
            }
            3 -> {
                binding.ivDefaultPic.setBackgroundResource(R.mipmap.skdj)
            }
            0 -> {
                binding.ivDefaultPic.setBackgroundResource(R.mipmap.zslwl)
            }
            else -> {
                binding.ivDefaultPic.setBackgroundResource(R.mipmap.skdj)//默认
            }
        }
    }

    /**
     * 检测注销账号标志
     */
    private fun checkAccount(action: () -> Unit) {
        if (KeyValueUtils.getBoolean(CancelAccountActivity.LOGGED_OUT, false)) {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dialog.setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dialog.setPositiveButton(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) { _, _ ->
                finish()
            }.setNegativeButton(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) { _, _ ->
                KeyValueUtils.setBoolean(CancelAccountActivity.LOGGED_OUT, false)
                action()
            }.show()
        } else {
            action()
        }
    }

    /**
     * 判断新接口是使用状态
     */
    private fun checkAppNewVerify(enableSwitch: Boolean) {
        if (enableSwitch || MmkvUtil.getBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) || !mViewModel.isOpPrivacy.value!!) {
            CommonRequestModel().newVerify { isShowGray ->
                ThinkTrackUtils.trackLaunchLog(
                    property_name = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    property_state = if (isShowGray)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (isShowGray) {
                    goMainPage()
                } else {
                    checkAuditing()
                }
            }
        } else {
            MmkvUtil.saveBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            PrivacyAgreementDialog.show(this) { result ->
                if (result) {
                    CommonRequestModel().newVerify { isShowGray ->
                        ThinkTrackUtils.trackLaunchLog(
                            property_name = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            property_state = if (isShowGray) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        )
                        if (isShowGray) {
                            goMainPage()
                        } else {
                            checkAuditing()
                        }
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * 检查审核状态
     */
    fun checkAuditing() {
        ThinkTrackUtils.trackLaunchLog(
            property_name = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            property_state = if (SplashSettings.getInstance().isOpPrivacy) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        CommonRequestModel().retaindot()
        if (SplashSettings.getInstance().isOpPrivacy) {
            goMainPage()
        } else {
            changeSplashBg()
            UsageTracker.scheduleIfNeeded()
            UsageTracker.start(application)
            initPush()
            //加载开关
            mViewModel.LoadOSS()
            //提前初始化各个子模块
            SuiteHelper.init {
                changeConfig()
                //处理剪切板动作
                mViewModel.setClipText()
            }
            // 检查桌面快捷方式
            val hasInitShortCut = SPUtils.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            if (!hasInitShortCut) {
                ShortcutHelper2.initPendingShortcuts()
                ShortcutHelper2.refreshShortcuts(this)
            }
            if (RomDetector.isHuaweiSupported() || RomDetector.matchesBrand()) {
                WidgetHelper.startPolling(this)
                UpdateShortcutWorker.schedule()
            }
            FloatNotifier.showNotification()
            FloatNotifier.scheduleStyleShow()
            // sdk启动
            initSdk()
            WallpaperHelper.setWallpaperEnabled(false)
            if (isBackWall()) {
                val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                loadAd()
            } else {
                if (isCanShowWallpaper()) {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val isCanShow = WallpaperHelper.isLiveWallpaperActive(this)
                    WallpaperHelper.getCachedWallpaper()
                    //如果当前的壁纸是动态壁纸，直接加载广告
                    if (!WallpaperHelper.isLiveWallpaperActive(this)) {
                        //申请动态壁纸
                        WallpaperHelper.startService(this, 10001)
                        val wallPaperCount = PreferenceStore2.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                        PreferenceStore2.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), wallPaperCount + 1)
                        ThinkTrackUtils.trackEvent(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        loadAd()
                    }
                } else {
                    loadAd()
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun closeSplash() {
        binding.splashContainer.run {
            removeAllViews()
            visibility = View.GONE
        }
        val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        finishAd()
    }

    fun finishAd() {
        val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val dess = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val remaining = splashAdFlags.decrementAndGet()
        if (remaining == 0) {
            stopProgressAnim()
            if (!ConfigManager.isAuditing) FloatNotifier.showNotification()
            ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (isBackWall()) {
                if (isCanShowWallpaper()) {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val isCanShow = WallpaperHelper.isLiveWallpaperActive(this)
                    WallpaperHelper.getCachedWallpaper()
                    //申请动态壁纸
                    WallpaperHelper.startService(this, 10001)
                    val wallPaperCount = PreferenceStore2.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                    PreferenceStore2.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), wallPaperCount + 1)
                    ThinkTrackUtils.trackEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    // 不需要显示壁纸，直接进入首页
                    goMainPage(true)
                }
            } else {
                goMainPage(true)
            }
        } else {
            ThreadUtils.runOnUiThreadDelayed({
                jumpToHomePage(this)
            }, 10000L)
        }
    }

    fun firstAttr() {
        ConfigManager.isAgreePrivacy = true
        setUserTag()
        val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ThinkTrackUtils.trackLaunchLog(event)

        checkAccount {
            preInit()
            LaunchHandler.start {
                applyPhonePermission()
            }
        }
    }

    /**
     * 获取应用程序安装的天数
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    private fun getTimeDay(): Int {
        val bb = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val installDate = DateCache.installDate
        if (TextUtils.isEmpty(DateCache.installDate)) {
            //空的情况下直接返回,首次安装
            return 1
        }
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val parse = sdf.parse(DateCache.installDate)
        val a = Date().time
        val b = parse?.time
        return ((a - b!!) / (60 * 60 * 24 * 1000)).toInt() + 1
    }

    fun goMainPage(isSuccess: Boolean = false) {
        jumpToHomePage(this)
    }

    private fun initAbCode() {
        BaseCommonRequestModel().initConfigABTest()
    }

    private fun initPush() {
        AppInitHelper.initialize(this)
        PushHelper.init(this)
    }

    private fun initSdk() {
        if (!SplashSettings.getInstance().isOpPrivacy) {
            SdkInitHelper.initGromore(application)
            SdkInitHelper.initSdkAfterConsent()
            application?.let {
                RouterManger.getCommunityUtilsService()
                    ?.initCommunity(
                        it, true
                    )
            }
        }
    }

    private fun initWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        BarUtils.setNavBarVisibility(this, false)
    }

    private fun isBackWall(): Boolean {
        return RomUtils.isXiaomi() || DeviceIdentifiers.mayHaveHmsCore() || RomDetector.isOppo()
    }

    private fun isCanShowWallpaper(): Boolean {
        //根据当前渲染器判断
        if (WallpaperHelper.isLiveWallpaperActive(this)) {
            return false
        }
        // 检查是否已达到最大尝试次数(2次)
        val wallPaperApplyCount = MmkvUtil.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        if (wallPaperApplyCount >= 2) {
            return false
        }
        //根据用户第二次打开的时候
        if (MmkvUtil.getInt(LaunchKeys.LAUNCH_COUNT_KEY, 0) == 1) {
            val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val liveWallControlKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ProductUtils.getProductId()
            val liveWallControl = BaseCommonRequestModel().getBucketAbTest(liveWallControlKey)
            if (liveWallControl.first && liveWallControl.second == 1) {
                val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return false
            }
        }
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return if (RomDetector.matchesBrand() || RomDetector.isOppo() || RomUtils.isVivo()) {
            true
        } else false
    }

    /**
     * 是否是双插
     */
    private fun isDoubleInsertAd(): Boolean {
        var bucketAbTest = BaseCommonRequestModel().getBucketAbTest(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (ProductUtils.getProductId() == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            bucketAbTest = BaseCommonRequestModel().getBucketAbTest(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (ProductUtils.getProductId() == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            bucketAbTest = BaseCommonRequestModel().getBucketAbTest(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return bucketAbTest.first && bucketAbTest.second == 1
    }

    /**
     * 判断传入的两个时间是否在48小时以内
     *
     * @return true:在48小时内，false:超过48小时
     */
    @SuppressLint("SimpleDateFormat")
    private fun judgmentDate(saveTime: Long?, currentTime: Long?): Boolean {
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val startING = simpleDateFormat.format(currentTime)
        val endING = simpleDateFormat.format(saveTime)
        // The pattern is hidden and decodes to nothing, which formats every time as "": such a time stays as it is.
        val firstDate = if (startING.isEmpty()) Date(currentTime!!) else simpleDateFormat.parse(startING)
        val secondDate = if (endING.isEmpty()) Date(saveTime!!) else simpleDateFormat.parse(endING)
        val value = firstDate.time - secondDate.time
        //当传入的时间比上次保存的时间较小则直接返回false
        if (value < 0) {
            return false
        }
        val intervalingHours = value * 1.0 / (1000 * 60 * 60)
        if (intervalingHours < 48) {
            return true
        }
        return false
    }

    /**
     * 跳转到主页
     */
    private fun jumpToHomePage(activity: Activity) {
        if (isJumpToHome) {
            return
        }
        isJumpToHome = true
        if (PreferenceUtil.getSpeedNetWorkTime()) {
            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
        val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startActivity(Intent(activity, HomeActivity::class.java))
        finish()
    }


    private fun loadAd() {
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val gromoreSdkBuilder = GromoreSdkBuilder.Builder()
            .setAppName(AppUtils.getAppName())
            .setIsDebug(TestUtils.isDebug())
            .setAppId(BaseParams.params.GRO_MORE_APPID!!)
            .setDeviceId(DeviceIdentifiers.getAndroidId(application))
            .setBaiduAppId(BaseParams.params.BAIDU_APPID)
            .setLaunchClazz(BaseParams.params.launchClazz)
            .setCsjAppId(BaseParams.params.CSJ_ENHANCE_APPID!!)
            .build()
        // 初始化广告SDK
        MTTAdManagerHolder.init(application, gromoreSdkBuilder, object : MTTAdManagerHolder.InitCallback {
            override fun success() {
                loadSplash()
                loadInterstitialFullAd()
                if (RomDetector.isHuaweiSupported() || RomDetector.isXiaomi()) {
                    loadInterAdAgain()
                }
            }

            override fun fail(code: Int, msg: String) {
                goMainPage()
            }
        })
    }

    private fun loadInterAdAgain() {
        if (isStartLoadInsertAgain) return
        isStartLoadInsertAgain = true
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAdFlags.incrementAndGet()
        mInsertAgainAdManager.load(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this,
            object : SimpleAdListener() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    isShowAd = true
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    stopProgressAnim()
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                    }
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    finishAd()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (!isFinishing && !isDestroyed) {
                        mInsertAgainAdManager.show(this@LaunchActivity)
                    }
                }

                override fun onAdShowFailed(error: ErrorInfo) {
                    super.onAdShowFailed(error)
                }

            }
        )
    }

    /**
     * 加载插屏全屏广告
     */
    private fun loadInterstitialFullAd() {
        if (isStartLoadInsert) return
        isStartLoadInsert = true
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAdFlags.incrementAndGet()
        mInsertAdManager.load(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this,
            object : SimpleAdListener() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    isShowAd = true
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    stopProgressAnim()
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                    }
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    mInsertAdManager.attach(this@LaunchActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    finishAd()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (!isFinishing && !isDestroyed) {
                        mInsertAdManager.show(this@LaunchActivity)
                        mInsertAdManager.attach(this@LaunchActivity)
                    }
                }

                override fun onAdShowFailed(error: ErrorInfo) {
                    super.onAdShowFailed(error)
                    mInsertAdManager.attach(this@LaunchActivity)
                }

            }
        )
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplash() {
        lifecycleScope.launch(Dispatchers.Main) {
            startProgressAnim()
        }
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ThreadUtils.runOnUiThreadDelayed({
            // 1. 添加Widget（如果尚未添加）
            if (!WidgetHelper.hasWidgetInstances(this, NewAppWidget::class.java)) {
                WidgetHelper.requestPinWidget(this, NewAppWidget::class.java)
            }
            // 2. Vivo 手机初始化触发器
            if (RomUtils.isVivo()) {
                ShortcutHelper.createDefaultShortcut()
            }
        }, 1500)
        // 配置开屏广告参数
        val adCodeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        splashAdManager = SplashAdManager()
        splashAdFlags.incrementAndGet()
        splashAdManager?.load(
            adCodeId,
            this,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    showSplashAd()
                    //缓存广告
                    cacheAd()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    isShowSplashAd = true
                    isShowAd = true
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    stopProgressAnim()
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    cacheAd()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    closeSplash()
                }

                override fun onAdShowFailed(error: ErrorInfo) {
                    super.onAdShowFailed(error)
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ThinkTrackUtils.trackEvent(event, properties)
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

            },
            binding.splashContainer
        )
    }

    // 初始化sdk
    private fun preInit() {
        ProcessInitializer.init(applicationContext, this)
        initAbCode()
        runCatching {
            RiskManager.check(this)
        }
        val builder = BDAdConfig.Builder()
        builder.putExtraParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.putExtraParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val param: MutableMap<String, Boolean> = HashMap()
        param[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = false
        GlobalSetting.setConvOptimizeInfo(param)
        //禁用广点通获取 应用列表
        GlobalSetting.setEnableCollectAppInstallStatus(false)
        SdkInitHelper.initThirdPartySdks()
        val channelFromApk = ChannelUtils.getChannelFromApk(this)
        val debugChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (channelFromApk == debugChannel) {
            LogUtils.setDebug(true)
            io.current.organism.utils.LogUtils.setDebug(true)
            TestUtils.setDebug(true)
            RouterManger.getEvolutionUtilsService()?.setLogEnable(true)
        }
    }

    /**
     * 设置用户标签
     */
    private fun setUserTag() {
        binding.tvUser.visibility = View.VISIBLE
        binding.tvUser.text =
            "" + DeviceIdentifiers.getAndroidId(this) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.tvUser.postDelayed({
            binding.tvUser.visibility = View.GONE
        }, 500)
    }

    /**
     * 显示隐私权政策对话框
     */
    fun showPrivacyDialog(action: () -> Unit) {
        if (mViewModel.isSwitch.value!! && !ConfigManager.isAgreePrivacy) {
            ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            PrivacyAgreementDialog.show(this) { result ->
                if (result) {
                    firstAttr()
                } else {
                    finish()
                }
            }
        } else {
            ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ConfigManager.isAgreePrivacy = true
            action()
        }
    }

    private fun showSplashAd() {
        binding.splashContainer.visibility = View.VISIBLE
        splashAdManager?.showAd(this)
    }

    private fun startProgressAnim() {
        // 取消旧动画
        loadAdAnimator?.removeAllListeners()
        loadAdAnimator?.cancel()
        binding.progressBar.progress = 0
        // 创建新动画
        loadAdAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = progressDuration
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    finishAd()
                }
            })
        }
        // 开始动画
        loadAdAnimator?.start()
    }

    private fun stopProgressAnim() {
        if (isFinishing) return
        runOnUiThread {
            try {
                loadAdAnimator?.let {
                    if (it.isRunning) {
                        it.removeAllListeners()
                        it.cancel()
                    }
                }
                loadAdAnimator = null
            } catch (_: Exception) {
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWindows()
        fromOutPage = isFromOutPage(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode) {
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (WallpaperHelper.isLiveWallpaperActive(this)) {
                WallpaperHelper.bringAppToFrontIfStarting(this)
                EventRecorder.record(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                ThinkTrackUtils.trackWallpaperEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                ThinkTrackUtils.trackEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                ThinkTrackUtils.trackWallpaperEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            if (isBackWall()) {
                goMainPage(isSuccess = true)
            } else {
                loadAd()
            }
        }
    }

    override fun onBackPressed() {
        if (SplashSettings.getInstance().isOpPrivacy) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetAcceleration =
            this.intent.getBoolean(LaunchKeys.WIDGET_ACCELERATION_KEY, false) ?: false
        widgetClean = this.intent.getBoolean(LaunchKeys.WIDGET_CLEAN_KEY, false) ?: false
        // 是否从插件进入
        val isFromWidget = this.intent.getBoolean(LaunchKeys.FROM_WIDGET_KEY, false) ?: false
        // 是否从通知进入
        fromNotifyClick = this.intent.getBoolean(LaunchKeys.FROM_NOTIFY_KEY, false) ?: false
        launchFromIcon = this.intent.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) ?: false
        launchFromWallBanner = this.intent.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) ?: false
        val launchFromExtra = this.intent?.getBooleanExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
        ) ?: false
        this.intent.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        val launchDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + widgetAcceleration + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + widgetClean
        // 累加启动次数
        MmkvUtil.saveInt(LaunchKeys.LAUNCH_COUNT_KEY, MmkvUtil.getInt(LaunchKeys.LAUNCH_COUNT_KEY, 0) + 1)
        FlowAdHelper.handleIntent(intent)
        NotifyLog.logIntent(intent)
        ShortcutHelper.handleLaunchIntent(intent)
        ShortcutHelper2.trackShortcutClick(intent)
        WallpaperHelper.trackLaunchWithCount(intent)
        WallpaperHelper.trackLaunchEvent(intent)
        WallpaperHelper.trackLaunchNoCount(intent)

        if (fromNotifyClick) {
            // 来自通知的事件
            ThinkTrackUtils.trackNotifyEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                FloatNotifier.getStyleName()
            )
            MmkvUtil.saveInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                MmkvUtil.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) + 1
            )
        } else if (isFromWidget) {
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (launchFromIcon) {
            KeyValueUtils.setBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            changeConfig()
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (launchFromWallBanner) {
            KeyValueUtils.setBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (launchFromExtra) {
            KeyValueUtils.setBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (!isFromWidget && !widgetAcceleration && !widgetClean) {
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            ThinkTrackUtils.trackWidgetEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mViewModel.getPackageList()
        mViewModel.judgeUtk { _ ->
            mViewModel.isOpPrivacy(this) {
                showPrivacyDialog {
                    firstAttr()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mInsertAdManager.destroy()
        splashAdManager?.destroy()
        splashAgainAdHolder?.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (SplashSettings.getInstance().isOpPrivacy) return
        loadAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isEmpty()) {
                return
            }
            // 以最后一项授权结果为准
            var isDenied = false
            for (grantResult in grantResults) {
                isDenied = grantResult == PackageManager.PERMISSION_DENIED
            }
            if (!isDenied) {// 说明已授权
                ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                attributionAfterImei()
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // 说明被拒绝
                ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                attributionAfterImei()
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (permissionDescription == null) {
                return
            }
            permissionDescription?.dismiss()
        }
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initData() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val FROM_OUT_PAGE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 是否从其他页面引流
         */
        @JvmStatic
        fun isFromOutPage(intent: Intent): Boolean {
            return intent.getBooleanExtra(FROM_OUT_PAGE, false)
        }
    }
}
