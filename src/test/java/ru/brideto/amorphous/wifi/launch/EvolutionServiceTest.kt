package ru.brideto.amorphous.wifi.launch

import codec.bytes.text.EvolutionUtilsServices
import nu.vellania.catalyst.base.router.RouterManger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import we.pressure.voltage.fluttersdk.DrawContext

/** The float-window SDK's service, which the launch finds through the route tables the app loads at its start. */
@RunWith(RobolectricTestRunner::class)
class EvolutionServiceTest {
    @Test
    fun theLaunchReachesTheFloatWindowServiceAndTurnsItsLogOn() {
        val service = RouterManger.getEvolutionUtilsService()
        assertTrue(service is EvolutionUtilsServices)

        // As LaunchActivity.preInit does for the debug channel.
        RouterManger.getEvolutionUtilsService()?.setLogEnable(true)
        assertTrue(DrawContext.isLogEnable())
    }
}
