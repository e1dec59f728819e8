/*
 * Fetches the raw coofV3 HTTP response from the API service without parsing it.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.apiService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun coofV3(): Response<ResponseBody> {
    return apiService.coofV3()
}
