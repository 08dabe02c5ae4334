/*
 * Loads a lecture's detail content from the network using the stored login cookie and flattens the
 * JSON into list rows; it also handles logout and forwards clicks. Both network calls run in
 * viewModelScope, stop quietly when no cookie is saved, and send exceptions to Crashlytics instead
 * of the UI. The row list starts with one AttendRow built from the whole object, followed by one
 * DetailRow per numbered lesson entry. Item taps go out through rowItem, and view taps go out as
 * ids.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.AttendRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.LectureStatus
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import co.kr.norsaro.commu.cyberapp.util.SingleLiveEvent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import org.json.JSONObject

class LectureDetailViewModel(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val networkRepository: NetworkRepository,
    application: Application
) : BaseViewModel(application) {

    val detailListLiveData = MutableLiveData<List<BaseRow>>()
    val viewClickEvent = MutableLiveData<Int>()
    val rowItem = SingleLiveEvent<BaseRow>()

    fun getPrivacyPolicy() = networkRepository.privacyPolicy
    fun getVersionInfo() = networkRepository.versionInfo

    fun logout() {
        // The activity finishes right after this call; NonCancellable keeps clearing the view model
        // from cancelling the logout.
        viewModelScope.launch(NonCancellable) {
            try {
                val cookie = sharedPreferencesRepository.loginCookie ?: return@launch
                val response = networkRepository.logout(cookie)
                if (response.isSuccessful) {
                    // The cookie is removed only after the server confirms the logout. On a failed
                    // response or an exception it stays stored.
                    sharedPreferencesRepository.removeLoginCookie()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun getDetailList(title: String, term: String, id: Int) {
        viewModelScope.launch {
            try {
                val cookie = sharedPreferencesRepository.loginCookie ?: return@launch
                val response = networkRepository.getDetailContent(cookie, id.toString())
                if (response.isSuccessful) {
                    // A body that cannot be parsed lands in the catch, so nothing is posted and
                    // the list keeps its previous value.
                    val json = JSONObject(response.body()?.string())
                    // Besides the numbered content entries the object holds 34 other fields
                    val count = json.length() - 34
                    val list = mutableListOf<BaseRow>()
                    list.add(AttendRow(title, term, json))
                    for (i in 0 until count) {
                        val lessonJson = json.getJSONObject(i.toString())
                        // Any GUBUN value other than "L" is treated as an exam.
                        val type =
                            if (lessonJson.getString("GUBUN") == "L") LectureType.Lecture else LectureType.Exam
                        // An unrecognised STATUS string maps to Else instead of failing.
                        val status = when (lessonJson.getString("STATUS")) {
                            "progress" -> LectureStatus.Progress
                            "complete" -> LectureStatus.Complete
                            "done" -> LectureStatus.Done
                            "will" -> LectureStatus.Will
                            else -> LectureStatus.Else
                        }
                        list.add(DetailRow(lessonJson, type, status))
                    }
                    // postValue is used from the coroutine, and only a successful response reaches
                    // this point.
                    detailListLiveData.postValue(list)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun onViewClick(view: View) {
        viewClickEvent.value = view.id
    }

    fun onItemClick(item: BaseRow) {
        rowItem.value = item
    }
}
