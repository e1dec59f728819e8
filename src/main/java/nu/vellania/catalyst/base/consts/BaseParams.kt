package nu.vellania.catalyst.base.consts

/** The app's parameters, set by the Application's initConfig before anything else runs. */
object BaseParams {
    @JvmStatic
    lateinit var params: BaseParamsBuilder
}
