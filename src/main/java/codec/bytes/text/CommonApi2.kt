package codec.bytes.text

import nu.vellania.catalyst.base.bean.ApiResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The common API: the privacy switch, the A/B tests, tracking escalation and the new-user-process config. */
interface CommonApi2 {

    @POST("data/privacy/switch")
    suspend fun postRequest(@Body body: RequestBody): ApiResponse<Int>

    @POST("data/abtest/config")
    suspend fun getAbTest(@Body body: RequestBody): Response<ResponseBody>

    @POST("data/custom/escalation")
    suspend fun trackEscalation(@Body body: RequestBody): Response<ResponseBody>

    @GET("https://config-store.example/config/keyword.json")
    suspend fun getNewUserProcess(): Response<ResponseBody>
}
