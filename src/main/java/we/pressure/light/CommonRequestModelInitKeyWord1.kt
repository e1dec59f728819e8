/*
 * Asks the API service for the new-user process and returns the raw HTTP response without parsing
 * it.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.getApiService
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 初始化关键字
 */
class CommonRequestModelInitKeyWord {

    suspend operator fun invoke(): Response<ResponseBody> = getApiService().getNewUserProcess()
}
