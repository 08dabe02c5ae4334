/*
 * Exposes stored login-cookie and privacy-consent state and their updates.
 */
package co.kr.norsaro.commu.cyberapp.repository

interface SharedPreferencesRepository {
    val loginStatus: Boolean
    var loginCookie: String?
    val privacyPolicyStatus: Boolean

    fun removeLoginCookie()
    fun confirmPrivacyPolicy()
}
