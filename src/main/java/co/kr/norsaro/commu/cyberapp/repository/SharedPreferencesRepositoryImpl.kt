/*
 * Maps SharedPreferencesRepository onto SharedPreferencesService keys. Login state is the presence
 * of the LoginCookie key, and consent is the presence of the PrivacyPolicy key.
 */
package co.kr.norsaro.commu.cyberapp.repository

import co.kr.norsaro.commu.cyberapp.util.SharedPreferencesService

class SharedPreferencesRepositoryImpl(private val sharedPreferencesService: SharedPreferencesService):
    SharedPreferencesRepository {
    /**
     * Only the presence of the key counts here, so removeLoginCookie is what makes this false.
     */
    override val loginStatus: Boolean
        get() = sharedPreferencesService.checkContainsPreference("LoginCookie")

    override var loginCookie: String?
        get() = sharedPreferencesService.getStringPreference("LoginCookie")
        set(value) {
            sharedPreferencesService.setStringPreference("LoginCookie", value)
        }

    override fun removeLoginCookie(){
        sharedPreferencesService.removePreference("LoginCookie")
    }

    /**
     * The stored true is never read back; having the key at all counts as consent.
     */
    override val privacyPolicyStatus: Boolean
        get() = sharedPreferencesService.checkContainsPreference("PrivacyPolicy")

    override fun confirmPrivacyPolicy(){
        sharedPreferencesService.setBooleanPreference("PrivacyPolicy", true)
    }
}
