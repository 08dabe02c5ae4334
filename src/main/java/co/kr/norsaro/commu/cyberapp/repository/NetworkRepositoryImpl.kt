/*
 * Implements NetworkRepository over NetworkService and runs every call on Dispatchers.IO through
 * withContext. The two init methods catch any exception, report it to Crashlytics and publish the
 * body text through LiveData instead of returning it. The other methods return the Retrofit
 * Response unchanged and let exceptions reach the caller.
 */
package co.kr.norsaro.commu.cyberapp.repository

import androidx.lifecycle.MutableLiveData

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.module.api.NetworkService

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

class NetworkRepositoryImpl(private val networkService: NetworkService): NetworkRepository {
    override val privacyPolicy = MutableLiveData<String>()
    override val versionInfo = MutableLiveData<String>()
    override var userId = ""
    override var userPassword = ""
    /**
     * Nothing in this class adds to or reads this list; it is kept here as shared state for other
     * code.
     */
    override val contentList: ArrayList<BaseRow> = ArrayList()
    override var heimUserId = ""

    override suspend fun initPrivacyPolicy(){
        withContext(Dispatchers.IO) {
            try {
                val response = networkService.getPrivacyPolicy()
                if (response.isSuccessful) {
                    response.body()?.let {
                        // postValue is used instead of setValue because this runs on an IO thread.
                        // A failed, empty or throwing response leaves the previous value in place.
                        privacyPolicy.postValue(it.string())
                    }
                }
            } catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override suspend fun initVersionInfo() {
        withContext(Dispatchers.IO) {
            try {
                // The norsaro.version.url system property overrides the endpoint when it is set;
                // otherwise the built-in address is used.
                val response = networkService.getVersionInfo(System.getProperty("norsaro.version.url", "http://203.0.113.10/app/android/version.php"))
                if (response.isSuccessful) {
                    response.body()?.let {
                        //TODO: 버전업 하실 때 아래 버전정보도 같이 변경해주세요.
                        versionInfo.postValue("버전정보: 현재 1.9.107 / 최신 ${it.string()}")
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override suspend fun testLogin(): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            // Sends the stored userId and userPassword with a fixed "app" flag. If the fields were
            // never set, the empty strings are sent as they are.
            networkService.testLogin(userId, userPassword, "app")
        }
    }

    override suspend fun userLogin(): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            networkService.userLogin(userId, userPassword)
        }
    }

    override  suspend fun certificateLogin(inputBase64: String, getRandom: String): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            // Certificate login sends heimUserId rather than userId as the account. The
            // norsaro.verify.url system property overrides the verify endpoint when it is present.
            networkService.certificateLogin(System.getProperty("norsaro.verify.url", "https://verify.service.example/verify_app.php"), heimUserId, "app", inputBase64, getRandom)
        }
    }

    override suspend fun logout(loginCookie: String): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            networkService.logout(loginCookie)
        }
    }

    override suspend fun getLectureContent(loginCookie: String): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            networkService.getLectureContent(loginCookie)
        }
    }

    override suspend fun getDetailContent(
        loginCookie: String,
        classId: String
    ): Response<ResponseBody> {
        return withContext(Dispatchers.IO) {
            networkService.getDetailContent(loginCookie, classId)
        }
    }
}
