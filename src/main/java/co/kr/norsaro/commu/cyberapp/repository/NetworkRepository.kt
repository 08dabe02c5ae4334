/*
 * Declares the network repository: two loaders that publish server text into LiveData, suspend
 * calls that return raw Retrofit responses for login, logout and lecture content, and the mutable
 * credential fields the login calls read.
 */
package co.kr.norsaro.commu.cyberapp.repository

import androidx.lifecycle.MutableLiveData

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow

import okhttp3.ResponseBody

import retrofit2.Response

interface NetworkRepository {
    val privacyPolicy: MutableLiveData<String>
    val versionInfo: MutableLiveData<String>
    /**
     * userId and userPassword are state, not parameters, so callers must set them before testLogin
     * or userLogin.
     */
    var userId: String
    var userPassword: String
    val contentList: ArrayList<BaseRow>
    var heimUserId: String

    suspend fun initPrivacyPolicy()
    suspend fun initVersionInfo()
    suspend fun testLogin(): Response<ResponseBody>
    suspend fun userLogin(): Response<ResponseBody>
    suspend fun certificateLogin(
        inputBase64: String,
        getRandom: String
    ): Response<ResponseBody>

    suspend fun logout(loginCookie: String): Response<ResponseBody>
    suspend fun getLectureContent(loginCookie: String): Response<ResponseBody>
    suspend fun getDetailContent(
        loginCookie: String,
        classId: String
    ): Response<ResponseBody>
}
