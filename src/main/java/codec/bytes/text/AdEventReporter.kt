package codec.bytes.text

import nu.vellania.catalyst.base.track.ThinkTrackUtils

/**
 * Reports the reward and full-screen video ads' own events: a named event, a show at an event key,
 * a reward video shown, and a video watched to the end.
 */
object AdEventReporter {
    private const val EVENT_AD_SHOW = "ad_show"
    private const val EVENT_REWARD_SHOW = "reward_ad_show"
    private const val EVENT_VIDEO_COMPLETE = "ad_video_complete"
    private const val KEY_AD_KEY = "ad_key"

    val tag: AdEventReporter
        get() = this

    fun log(event: String) {
        ThinkTrackUtils.trackEvent(event)
    }

    fun tag(event: String) {
        log(event)
    }

    fun getTimer(adKey: String) {
        ThinkTrackUtils.trackEvent(EVENT_AD_SHOW, KEY_AD_KEY, adKey)
    }

    fun NotifyPrefs() {
        ThinkTrackUtils.trackEvent(EVENT_REWARD_SHOW)
    }

    fun getLoadingDialog() {
        ThinkTrackUtils.trackEvent(EVENT_VIDEO_COMPLETE)
    }
}
