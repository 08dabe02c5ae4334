/*
 * Signs a fixed payload with the selected certificate and the user's password, then sends the
 * signature and the certificate's VID random to the server. The outcome is reported through
 * loginResult. Errors in the local certificate work give INVALID_PASSWORD, while network, parsing
 * and server-side failures map to the other LoginResult values. On a successful response, three
 * session cookie fragments are joined and saved through the preferences repository. The view sends
 * clicks through onViewClick and must set certificatePassword before calling login.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.model.response.LoginResult
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository

import com.fendetra.android.core.CertListMgr
import com.fendetra.android.core.CertToolkitMgr
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.launch

import org.json.JSONObject

class CertificateConfirmViewModel(
    private val networkRepository: NetworkRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    application: Application
) : BaseViewModel(application) {
    /**
     * Application context, used to read the message strings that are compared against the server's
     * MESSAGE.
     */
    private val context = getApplication<Application>().applicationContext

    /**
     * Emits the id of the clicked view; observers decide the action from that id.
     */
    val viewClickEvent = MutableLiveData<Int>()
    val loginResult = MutableLiveData<LoginResult>()

    /**
     * Set by the view before login; an empty value stops login at once with INPUT_PASSWORD.
     */
    var certificatePassword = ""

    fun onViewClick(view: View) {
        viewClickEvent.value = view.id
    }

    fun login() {
        if (certificatePassword.isEmpty()) {
            loginResult.value = LoginResult.INPUT_PASSWORD
            return
        }

        try {
            val manager = CertListMgr.getInstance()
            // The certificate currently selected in the list manager; both the signature and the
            // VID random come from it.
            val certificate = manager.curCert
            // The password is passed as bytes to unlock the certificate; an exception here or in
            // the following toolkit calls falls to the outer catch.
            val message = CertToolkitMgr.getInstance()
                .logicCMSSignedData(
                    certificate,
                    "abcd".toByteArray(),
                    certificatePassword.toByteArray()
                )
            val random: ByteArray = CertToolkitMgr.getInstance()
                .getVIDRandom(certificate, certificatePassword)

            // The signature is Base64 encoded and the random is converted to a hex string, the
            // forms passed to certificateLogin.
            val signedMessage = CertToolkitMgr.getInstance().utilBase64Encode(message)
            val vidRandom = CertToolkitMgr.getInstance().utilBinToHexString(random)

            // The network call runs in viewModelScope, so it is cancelled if the ViewModel is
            // cleared. An unsuccessful response gives LOGIN_FAILURE; so does a null body, through
            // the catch below.
            viewModelScope.launch {
                try {
                    val response =
                        networkRepository.certificateLogin(signedMessage, vidRandom)
                    if (response.isSuccessful) {
                        val loginResponse =
                            response.body()!!.string()
                        loginResponse.let {
                            // Session cookie values and the JSON result are embedded in the response body
                            val session = Regex("EduminSessionAPP1.*?\\;").find(it)!!.value
                            val sessionId =
                                Regex("EduminSessionUSR1.*?\\;").find(it)!!.value
                            val sessionMeta =
                                Regex("EduminSessionMeta.*?\\;").find(it)!!.value
                            // The cookie is stored before LOGIN_FLAG is read, so it is saved even
                            // when the server reports LOGIN_FAIL.
                            sharedPreferencesRepository.loginCookie = session + sessionId + sessionMeta

                            // Greedy match from the first {" to the last "} in the body, which is
                            // taken as the JSON result.
                            val result = Regex("\\{\\\".+\\\"\\}").find(it)!!.value

                            val jsonObject = JSONObject(result)
                            // Any LOGIN_FLAG other than the two handled values gives
                            // LOGIN_FAILURE; a missing key throws JSONException and also ends in
                            // LOGIN_FAILURE.
                            when (jsonObject.getString("LOGIN_FLAG")) {
                                "LOGIN_SUCCESS" -> {
                                    loginResult.value = LoginResult.CERTIFICATE_LOGIN
                                }
                                "LOGIN_FAIL" -> {
                                    val message = jsonObject.getString("MESSAGE")
                                    // The invalid-id text is checked first, then the empty-id
                                    // text; any other failure message maps to INVALID_CERTIFICATE.
                                    if (message.contains(context.getString(R.string.invalid_certificate_id))) {
                                        loginResult.value =
                                            LoginResult.INVALID_CERTIFICATE_ID
                                    } else if (message.contains(context.getString(R.string.empty_certificate_id))) {
                                        loginResult.value =
                                            LoginResult.EMPTY_CERTIFICATE_ID
                                    } else {
                                        loginResult.value =
                                            LoginResult.INVALID_CERTIFICATE
                                    }
                                }
                                else -> loginResult.value = LoginResult.LOGIN_FAILURE
                            }
                        }
                    } else {
                        loginResult.value = LoginResult.LOGIN_FAILURE
                    }
                } catch (e: Exception) {
                    loginResult.value = LoginResult.LOGIN_FAILURE
                    // Only errors raised inside the coroutine are recorded to Crashlytics; errors
                    // from the certificate toolkit in the outer catch are not.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } catch (e: Exception) {
            // Reached when signing, random retrieval or encoding throws before the coroutine
            // starts; any such error is reported as a wrong password.
            loginResult.value = LoginResult.INVALID_PASSWORD
        }
    }
}
