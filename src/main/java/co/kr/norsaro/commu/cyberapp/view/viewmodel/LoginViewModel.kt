package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.model.response.LoginResult
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handle data for login
 *
 * @param sharedPreferencesRepository [SharedPreferencesRepository] instance for fetch shared preference information
 * @param networkRepository [NetworkRepository] instance for fetch server information
 * @param application [Application] instance
 */
class LoginViewModel(
  private val sharedPreferencesRepository: SharedPreferencesRepository,
  private val networkRepository: NetworkRepository,
  application: Application
): BaseViewModel(application) {
  /** get application context */
  private val context = getApplication<Application>().applicationContext

  /** get view click event */
  val viewClickEvent = MutableLiveData<Int>()

  /** get and set login result status */
  val loginResult = MutableLiveData<LoginResult>()

  /** Save user ID */
  var userId = ""

  /** Save user password */
  var userPassword = ""

  /**
   * Get privacy policy confirm status
   *
   * @return Boolean - Privacy policy confirm status
   */
  fun getPrivacyPolicyStatus(): Boolean =
    sharedPreferencesRepository.privacyPolicyStatus

  /**
   * Check the privacy policy
   */
  fun confirmPrivacyPolicy() = sharedPreferencesRepository.confirmPrivacyPolicy()

  /**
   * Get privacy policy
   *
   * @return MutableLiveData<String> - Privacy policy
   */
  fun getPrivacyPolicy(): MutableLiveData<String> = networkRepository.privacyPolicy

  /**
   * Get version check information
   *
   * @return MutableLiveData<String> - Version check information
   */
  fun getVersionInfo(): MutableLiveData<String> = networkRepository.versionInfo

  /**
   * Send event view's ID
   *
   * @param view [View] - This parameter can only accept View
   */
  fun onViewClick(view: View) { viewClickEvent.value = view.id }

  /**
   * Login function
   */
  fun login() {
    // Input is checked in order, so an empty ID reports INPUT_ID even when the password is also
    // empty; no request is sent unless both are non-empty.
    if (userId.isEmpty()) loginResult.value = LoginResult.INPUT_ID
    else if (userPassword.isEmpty()) loginResult.value = LoginResult.INPUT_PASSWORD
    else {
      // Credentials are handed to the repository before launching, since testLogin and userLogin
      // take no arguments.
      networkRepository.userId = userId
      networkRepository.userPassword = userPassword

      // The literal ID "test" takes a separate endpoint and yields TEST_LOGIN instead of
      // CERTIFICATE_LOGIN.
      if (userId == "test") {
        viewModelScope.launch {
          try {
            val response = networkRepository.testLogin()

            // A non-successful response gives LOGIN_FAILURE; so does a missing body, through the
            // catch below.
            if (response.isSuccessful) {
              response.body()!!.string().let {
                // Pulls the leading JSON object from the body; the match must start at the first
                // character, and a miss makes the !! throw, which the catch turns into
                // LOGIN_FAILURE.
                val loginJsonData = Regex("^\\{\\\".+\\\"\\}").find(it)
                val loginResultInfo = JSONObject(loginJsonData!!.value)
                when (loginResultInfo.getString("LOGIN_FLAG")) {
                  "LOGIN_SUCCESS" -> {
                    loginResult.value = LoginResult.TEST_LOGIN
                  }
                  "LOGIN_FAIL" -> { loginResult.value = LoginResult.INVALID_PASSWORD }
                  else -> { loginResult.value = LoginResult.LOGIN_FAILURE }
                }
              }
            } else {
              loginResult.value = LoginResult.LOGIN_FAILURE
            }
          } catch (e: Exception) {
            // Any exception, including a missing LOGIN_FLAG key or a malformed body, ends as
            // LOGIN_FAILURE and is recorded.
            loginResult.value = LoginResult.LOGIN_FAILURE
            FirebaseCrashlytics.getInstance().recordException(e)
          }
        }
      } else {
        viewModelScope.launch {
          try {
            val response = networkRepository.userLogin()

            if (response.isSuccessful) {
              response.body()!!.string().let {
                val loginJsonData = Regex("^\\{\\\".+\\\"\\}").find(it)
                val loginResultInfo = JSONObject(loginJsonData!!.value)
                when (loginResultInfo.getString("LOGIN_FLAG")) {
                  "LOGIN_SUCCESS" -> {
                    // USER_ID from the server is stored before observers are notified, so they can
                    // rely on it once CERTIFICATE_LOGIN arrives.
                    networkRepository.heimUserId = loginResultInfo.getString("USER_ID")
                    // postValue delivers asynchronously, unlike the value assignments on the other
                    // branches.
                    loginResult.postValue(LoginResult.CERTIFICATE_LOGIN)
                  }
                  "LOGIN_FAIL" -> {
                    // The failure reason is known only by comparing the server message with
                    // localized strings, so a device locale or server text that differs falls
                    // through to LOGIN_FAILURE.
                    when (loginResultInfo.getString("MESSAGE")) {
                      context.getString(R.string.check_id) -> { loginResult.value = LoginResult.INVALID_ID }
                      context.getString(R.string.check_password) -> { loginResult.value = LoginResult.INVALID_PASSWORD }
                      else -> { loginResult.value = LoginResult.LOGIN_FAILURE }
                    }
                  }
                  else -> { loginResult.value = LoginResult.LOGIN_FAILURE }
                }
              }
            } else {
              loginResult.value = LoginResult.LOGIN_FAILURE
            }
          } catch (e: Exception) {
            loginResult.value = LoginResult.LOGIN_FAILURE
            FirebaseCrashlytics.getInstance().recordException(e)
          }
        }
      }
    }
  }
}
