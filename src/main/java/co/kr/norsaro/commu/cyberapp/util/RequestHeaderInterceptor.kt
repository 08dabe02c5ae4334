/*
 * Attaches the saved login cookie, when one is stored, as a Cookie header to each outgoing request
 * and then lets the OkHttp chain continue with it.
 */
package co.kr.norsaro.commu.cyberapp.util

import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeaderInterceptor(private val sharedPreferencesRepository: SharedPreferencesRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        sharedPreferencesRepository.loginCookie?.let { requestBuilder.addHeader("Cookie", it) }
        return chain.proceed(requestBuilder.build())
    }
}
