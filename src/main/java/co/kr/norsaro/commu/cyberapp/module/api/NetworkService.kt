/*
 * Declares the Retrofit endpoints for the learning server: password logins, a certificate login,
 * version lookup, logout, the lecture list with per-class detail, and the privacy policy. Every
 * call suspends and returns the raw Response<ResponseBody>, so callers must check the status and
 * parse the body themselves. Calls that need a session take the whole Cookie header value from the
 * caller.
 */
package co.kr.norsaro.commu.cyberapp.module.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NetworkService {

    @GET("/User/Auth/appLoginN")
    suspend fun userLogin(@Query("log_id") userID: String, @Query("log_pw") userPassword: String): Response<ResponseBody>

    @GET("/User/Auth/login")
    suspend fun testLogin(@Query("log_id") userID: String, @Query("log_pw") userPassword: String, @Query("note") note: String): Response<ResponseBody>

    /**
     * The body is form-encoded, and encoded = true keeps slashes in fullUrl unescaped so a
     * multi-segment path can be passed whole.
     */
    @FormUrlEncoded
    @POST("{fullUrl}")
    suspend fun certificateLogin(
        @Path("fullUrl", encoded = true) fullUrl: String,
        @Field("user_id") userID: String,
        @Field("note") note: String,
        @Field("signeddata") signeddata: String,
        @Field("getR") getR: String
    ): Response<ResponseBody>

    @GET
    suspend fun getVersionInfo(@Url url: String): Response<ResponseBody>

    @GET("/User/Auth/logout")
    suspend fun logout(@Header("Cookie") sessionIdAndToken: String): Response<ResponseBody>

    /**
     * The lecture list needs a Cookie header; one of its class ids is then passed as
     * class_attend_id to getDetailContent.
     */
    @GET("/Gates/App/getMyClassAttend")
    suspend fun getLectureContent(@Header("Cookie") sessionIdAndToken: String): Response<ResponseBody>

    @GET("/Gates/App/getLectureLesson")
    suspend fun getDetailContent(
        @Header("Cookie") sessionIdAndToken: String,
        @Query("class_attend_id") classID: String
    ): Response<ResponseBody>

    @GET("/Gates/App/getPrivacyPolicy")
    suspend fun getPrivacyPolicy(): Response<ResponseBody>

}
