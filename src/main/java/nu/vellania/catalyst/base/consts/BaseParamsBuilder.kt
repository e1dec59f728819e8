/*
 * Holds an app's startup configuration: ids, keys, URLs, launch classes, version strings and debug
 * flags. Callers set values one by one on the nested mutable BuilderParams and call build(), which
 * passes the holder to the secondary constructor. That constructor copies every field into a new
 * BaseParamsBuilder, whose properties stay public vars that can still be changed later.
 */
package nu.vellania.catalyst.base.consts

/**
 * productId, UiStyle, drawPath and five Boolean flags have no defaults, so a direct call must
 * supply them; uploadEcpm and uploadHeart default to true and the rest to null. The secondary
 * constructor passes its arguments by position, so reordering these parameters would silently swap
 * same-typed values such as the many String? fields.
 */
class BaseParamsBuilder constructor(
    var appId: String? = null,
    var launchClazz: Class<*>? = null,
    var hotLaunchClazz: Class<*>? = null,
    var URL_POLICY: String? = null,
    var URL_AGREEMENT: String? = null,
    var AppKeyPre: String? = null,
    var UM_APP_ID: String? = null,
    var GRO_MORE_APPID: String? = null,
    var TOBID_APPID: String? = null,
    var BAIDU_APPID: String? = null,
    //CSJ的另一种APPID
    var CSJ_ENHANCE_APPID: String? = null,
    var productId: String,
    var UiStyle: Int,
    var isOutInner: Boolean,
    var isLogDebug: Boolean,
    var isTestDebug: Boolean,
    var isTestHost: Boolean,
    var drawPath: String,
    var wxAppId: String? = null,
    var wxAppSecret: String? = null,
    var excludeTask: Boolean,
    var tdAppId: String? = null,
    var oppoAppKey: String? = null,
    var oppoAppSecret: String? = null,
    var tdServerUrl: String? = null,
    var buglyAppId: String? = null,
    var sdkVersion: String? = null,
    var s1Version: String? = null,
    var s2Version: String? = null,
    //是否上报ecpm信息
    var uploadEcpm: Boolean = true,
    //是否上报心跳
    var uploadHeart: Boolean = true
) {

    //clone From BuilderParams
    constructor(builderParams: BuilderParams) : this(
        builderParams.appId2,
        builderParams.launchClazz2,
        builderParams.hotLaunchClazz2,
        builderParams.urlPolicy,
        builderParams.urlAgreement,
        builderParams.appKeyPre2,
        builderParams.umAppId,
        builderParams.groMoreAppId,
        builderParams.tobidAppId,
        builderParams.baiduAppId,
        builderParams.csjEnhanceAppId,
        builderParams.productId2,
        builderParams.uiStyle2,
        builderParams.isOutInner2,
        builderParams.isLogDebug2,
        builderParams.isTestDebug2,
        builderParams.isTestHost2,
        builderParams.drawPath2,
        builderParams.wxAppId2,
        builderParams.wxAppSecret2,
        builderParams.isExcludeTask,
        builderParams.tdAppId2,
        builderParams.oppoAppKey2,
        builderParams.oppoAppSecret2,
        builderParams.tdServerUrl2,
        builderParams.buglyAppId2,
        builderParams.sdkVersion2,
        builderParams.s1Version2,
        builderParams.s2Version2,
        builderParams.isUploadEcpm,
        builderParams.isUploadHeart
    )

    companion object

    /**
     * Every field has a default, so a caller sets only what differs before build(). Unlike the
     * primary constructor, tdAppId2 through s2Version2 default to an empty string, so a built
     * object holds "" rather than null for those fields unless they are set.
     */
    class BuilderParams {
        var appId2: String? = null
        var launchClazz2: Class<*>? = null
        var hotLaunchClazz2: Class<*>? = null
        var urlPolicy: String? = null
        var urlAgreement: String? = null
        var appKeyPre2: String? = null
        var umAppId: String? = null
        var groMoreAppId: String? = null
        var tobidAppId: String? = null
        var baiduAppId: String? = null
        var csjEnhanceAppId: String? = null
        var productId2: String = ""
        var uiStyle2: Int = 0

        /**
         * Both upload flags default to true, the same as the primary constructor's defaults.
         */
        var isUploadEcpm: Boolean = true
        var isUploadHeart: Boolean = true
        var isTestHost2: Boolean = false

        var isOutInner2: Boolean = false
        var isTestDebug2: Boolean = false
        var isLogDebug2: Boolean = false
        var drawPath2: String = ""
        var wxAppId2: String? = null
        var wxAppSecret2: String? = null
        var isExcludeTask: Boolean = true
        var tdAppId2: String = ""
        var oppoAppKey2: String = ""
        var oppoAppSecret2: String = ""
        var tdServerUrl2: String = ""
        var buglyAppId2: String = ""
        var sdkVersion2: String = ""
        var s1Version2: String = ""
        var s2Version2: String = ""

        /**
         * Fields are read once, when build() is called, so changing or reusing this holder
         * afterwards does not alter an object already returned.
         */
        fun build(): BaseParamsBuilder {
            return BaseParamsBuilder(this)
        }
    }
}
