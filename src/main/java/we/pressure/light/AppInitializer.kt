package we.pressure.light

import nu.vellania.catalyst.base.config.ConfigManager

/** What starts with the app's process: the record of this open (first open, login days). */
class AppInitializer {
    fun start() {
        ConfigManager.recordOpenApp()
    }
}
