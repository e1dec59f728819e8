/*
 * Declares the app's Retrofit suspend endpoints. Relative paths resolve against the base URL
 * passed when `NetworkApi` creates the service, and absolute URLs ignore it. Some calls return
 * `ApiResponse` objects parsed by the converter. Others return a raw `Response<ResponseBody>`, so
 * the caller checks the status and reads the body itself. Default arguments are evaluated at each
 * call that omits them.
 */
package nu.vellania.catalyst.base.network

import codec.bytes.text.DeviceBuildInfo
import com.blankj.utilcode.util.AppUtils
import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.bean.ApiResponse
import nu.vellania.catalyst.base.bean.StatusBean
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.suite.bean.SuiteInfo
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @POST("data/attrUser/heartbeat")
    suspend fun heartbeat(@Body body: RequestBody): ApiResponse<Any?>

    @POST("data/tracking/remain")
    suspend fun retaindot(@Body body: RequestBody): ApiResponse<Any?>

    @POST("data/notice/attribution")
    suspend fun attribution(@Body body: RequestBody): ApiResponse<AttrUserInfo>

    /**
     * Each default is read fresh on every call: the APK channel, the product id, the emulator
     * check and the app version name. The emulator result is sent as the boolean query value
     * `os_vn`.
     */
    @GET("data/productCityConfig/ipMatchV2")
    suspend fun fetchCityConfig(
        @Query("cChannel") channelCode: String = ChannelUtils.getChannelFromApk(ContextUtil.get().getContext()),
        @Query("productId") productId: String = ProductUtils.getProductId(),
        @Query("os_vn") os_vn: Boolean = DeviceBuildInfo.isEmulator(),
        @Query("appVersion") productVersion: String = AppUtils.getAppVersionName()
    ): Response<ResponseBody>

    @GET("data/urban/check")
    suspend fun checkCity(): ApiResponse<StatusBean>

    @GET("data/verify/status")
    suspend fun verifyStatus(
        @Query("cChannel") channelCode: String = ChannelUtils.getChannelFromApk(ContextUtil.get().getContext()),
        @Query("productId") productId: String = ProductUtils.getProductId(),
        @Query("appVersion") productVersion: String = AppUtils.getAppVersionName()
    ): ApiResponse<StatusBean>

    /**
     * Returns the raw response, so the caller handles non-2xx statuses and decodes the body.
     */
    @POST("data/hrc")
    suspend fun hrc(@Body body: RequestBody): Response<ResponseBody>

    @POST("data/lxkj/security/verify")
    suspend fun newVerify(@Body body: RequestBody): Response<ResponseBody>


    // data/notice/ecpm
    @POST("data/notice/ecpm")
    suspend fun trackAdEcpm(@Body body: RequestBody): ApiResponse<Any?>

    @POST("data/custom/escalation")
    suspend fun trackEscalation(@Body body: RequestBody): Response<ResponseBody>

    /**
     * The package list arrives as a string payload inside `ApiResponse`, and the caller has to
     * parse it further.
     */
    @GET("data/product/package/list")
    suspend fun getPackageList(): ApiResponse<String>

    @POST("data/push/vivo")
    suspend fun vivoPushByRegId(@Body body: RequestBody): Response<ResponseBody>

    /**
     * 获取ZC配置
     */
    @GET("https://config-store.example/config/new_zard_config.json")
    suspend fun getZcConfig(): Response<ResponseBody>

    @GET("https://config-store.example/config/keyword.json")
    suspend fun getNewUserProcess(): Response<ResponseBody>

    /**
     * The `{productId}` placeholder is filled from the path argument, which defaults to the
     * current product id, so each product reads its own JSON file.
     */
    @GET("https://config-store.example/config/suite_{productId}.json")
    suspend fun fetchSuiteInfo(@Path("productId") productId: String= ProductUtils.getProductId()): ApiResponse<List<SuiteInfo>>

    @GET("https://config-cdn.example/config/new_ppcof_v3.json")
    suspend fun coofV3(): Response<ResponseBody>

}
