package we.pressure.light

import nu.vellania.catalyst.base.ext.request
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.AppException
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** The app's common requests; their bodies and handlers are the CommonRequestModel* pieces beside it. */
class CommonRequestModel : BaseViewModel() {

    /** Attribution: [success] gets whether the user was bought. */
    fun attribution(success: ((Boolean) -> Unit)? = null, error: ((AppException) -> Unit)? = null) {
        request({ we.pressure.light.attribution() }, CommonRequestModelAttribution2(success), CommonRequestModelAttribution3(error))
    }

    /** The new verify: [block] gets true when the app must show its gray (plain) mode. */
    fun newVerify(block: (Boolean) -> Unit) {
        requestNoCheck({ CommonRequestModelNewVerify()() }, CommonRequestModelNewVerifySuccess(block),
            CommonRequestModelNewVerifyFailure(block))
    }

    fun retaindot() {
        requestNoCheck({ CommonRequestModelRequestRetaindot()() }, {})
    }

    fun initKeyWord() {
        requestNoCheck({ CommonRequestModelInitKeyWord()() }, CommonRequestModelInitKeyWordSuccess,
            CommonRequestModelInitKeyWordFailure)
    }

    fun coofV3() {
        requestNoCheck({ we.pressure.light.coofV3() }, {}, CommonRequestModelCoofV33)
    }

    fun getPackageList(success: (String) -> Unit) {
        request({ we.pressure.light.getPackageList() }, success)
    }

    /** Whether the user's city is open: [success] gets the server's switch. */
    fun checkCity(success: (Boolean) -> Unit, error: (AppException) -> Unit) {
        request({ apiService.checkCity() }, { success(it.status) }, error)
    }
}
