package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import kotlinx.coroutines.launch

/**
 * Handle data for splash
 *
 * @param sharedPreferencesRepository [SharedPreferencesRepository] instance for fetch shared preference information
 * @param networkRepository [NetworkRepository] instance for fetch server information
 * @param application Application instance
 */
class SplashViewModel(
  private val sharedPreferencesRepository: SharedPreferencesRepository,
  private val networkRepository: NetworkRepository,
  application: Application
): BaseViewModel(application) {
  /**
   * Fetching starts as soon as the splash view model exists, before any caller asks.
   */
  init {
    viewModelScope.launch {
      // Runs sequentially in one coroutine: version info is requested only after the privacy
      // policy call returns, and a throw in the first skips the second.
      networkRepository.initPrivacyPolicy()
      networkRepository.initVersionInfo()
    }
  }

  /**
   * Get login status that the information if the user has logged in
   *
   * @return Boolean If value equals true, means user's login status is success
   */
  fun getLoginStatus(): Boolean = sharedPreferencesRepository.loginStatus
}
