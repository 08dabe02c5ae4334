/*
 * Backs the preference service with one private SharedPreferences file opened at construction;
 * each setter edits a single key and applies the change asynchronously.
 */
package co.kr.norsaro.commu.cyberapp.util

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesServiceImpl(
    context: Context
) :
    SharedPreferencesService {
    companion object {
        /**
         * Used only as the preferences file name; changing it makes earlier saved values
         * unreachable.
         */
        const val PREFERENCES_KEY = "b7bc30a5caf226a584e7d56559d4294d1c1c87f9e2e57c61453c1704a8b06016"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES_KEY,
        Context.MODE_PRIVATE
    )

    override fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    override fun getStringPreference(preferenceKey: String): String? {
        // Missing keys read as null here and as false in the boolean getter.
        return getSharedPreferences().getString(preferenceKey, null)
    }

    override fun getBooleanPreference(preferenceKey: String): Boolean {
        return getSharedPreferences().getBoolean(preferenceKey, false)
    }

    override fun setStringPreference(preferenceKey: String, preferenceValue: String?) {
        val editor = getSharedPreferences().edit()
        // A null value removes the key, as SharedPreferences.Editor defines.
        editor.putString(preferenceKey, preferenceValue)
        // apply updates memory at once and writes to disk in the background, so reads right after
        // see the new value.
        editor.apply()
    }

    override fun setBooleanPreference(preferenceKey: String, preferenceValue: Boolean) {
        val editor = getSharedPreferences().edit()
        editor.putBoolean(preferenceKey, preferenceValue)
        editor.apply()
    }

    override fun removePreference(preferenceKey: String) {
        val editor = getSharedPreferences().edit()
        editor.remove(preferenceKey)
        editor.apply()
    }

    override fun checkContainsPreference(preferenceKey: String): Boolean {
        return getSharedPreferences().contains(preferenceKey)
    }
}
