package we.pressure.light

import codec.bytes.text.HeartbeatScheduler
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.ContextUtil

/** What starts with the app's process: the record of this open (first open, login days) and the heartbeat. */
class AppInitializer {
    fun start() {
        ConfigManager.recordOpenApp()
        HeartbeatScheduler.start(ContextUtil.get().application)
    }
}
