/*
 * Requests the package list from the API service as a string result.
 */
package we.pressure.light

import codec.bytes.text.ApiResult
import nu.vellania.catalyst.base.network.apiService

suspend fun getPackageList(): ApiResult<String> {
    return apiService.getPackageList()
}
