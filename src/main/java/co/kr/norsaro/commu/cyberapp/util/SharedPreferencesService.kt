/*
 * Declares key-based string and boolean storage over Android SharedPreferences, with removal and
 * presence checks, so callers never handle editors themselves.
 */
package co.kr.norsaro.commu.cyberapp.util

import android.content.SharedPreferences

interface SharedPreferencesService {

    fun getSharedPreferences(): SharedPreferences
    fun getStringPreference(preferenceKey: String): String?
    fun getBooleanPreference(preferenceKey: String): Boolean
    fun setStringPreference(preferenceKey: String, preferenceValue: String?)
    fun setBooleanPreference(preferenceKey: String, preferenceValue: Boolean)
    fun removePreference(preferenceKey: String)
    fun checkContainsPreference(preferenceKey: String): Boolean
}
