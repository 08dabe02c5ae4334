/*
 * Loads a signed-in user's lecture dashboard from the network, flattens it into one list of
 * display rows published through LiveData, and offers logout and click events. getLectureList
 * reads the stored login cookie, fetches the content, and parses the JSON into a user row. Each
 * course then adds a class row, followed by either a placeholder row or one row per activity,
 * built by setContentList. Network and parsing failures are only reported to Crashlytics, so
 * observers just keep their previous values.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.clear.ClearRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType
import co.kr.norsaro.commu.cyberapp.model.row.lecture.UserRow
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import co.kr.norsaro.commu.cyberapp.util.SingleLiveEvent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class LectureListViewModel(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val networkRepository: NetworkRepository,
    application: Application
) : BaseViewModel(application) {
    /**
     * Replaced as a whole after each successful load and left untouched when a load fails.
     */
    val contentListLiveData = MutableLiveData<List<BaseRow>>()
    val viewClickEvent = MutableLiveData<Int>()
    val rowItem = SingleLiveEvent<BaseRow>()

    fun getPrivacyPolicy() = networkRepository.privacyPolicy

    fun getVersionInfo() = networkRepository.versionInfo

    fun logout() {
        // The activity finishes right after this call; NonCancellable keeps clearing the view model
        // from cancelling the logout.
        viewModelScope.launch(NonCancellable) {
            try {
                // With no stored cookie, nothing is sent and the preferences are left as they are.
                val loginCookie = sharedPreferencesRepository.loginCookie ?: return@launch
                val logoutResponse = networkRepository.logout(loginCookie)
                if (logoutResponse.isSuccessful) {
                    // The cookie is kept when the server rejects logout or can't be reached, so a
                    // later attempt can reuse it.
                    sharedPreferencesRepository.removeLoginCookie()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun getLectureList() {
        viewModelScope.launch {
            try {
                // Without a cookie the load ends quietly and contentListLiveData keeps its last
                // list.
                val loginCookie = sharedPreferencesRepository.loginCookie ?: return@launch
                val lectureContentResponse = networkRepository.getLectureContent(loginCookie)
                if (lectureContentResponse.isSuccessful) {
                    // A malformed body or a missing key throws here or below and is caught at the
                    // end, so a partial list is never posted.
                    val jsonObject = JSONObject(lectureContentResponse.body()?.string())
                    // STUDY_CNT gives the number of courses, and each course sits under its index
                    // as a string key: a count of 2 reads keys "0" and "1".
                    val studyCnt = jsonObject.getInt("STUDY_CNT")
                    // The user row always comes first, ahead of every course.
                    val contentList = mutableListOf<BaseRow>().also {
                        it.add(UserRow(jsonObject))
                    }
                    for (i in 0 until studyCnt) {
                        val subJsonObject = jsonObject.getJSONObject("$i")
                        contentList.add(ClassRow(subJsonObject))
                        // All five arrays are read before the open check, so a missing array
                        // throws even for a course whose term is not open.
                        val isTermOpen = subJsonObject.getBoolean("TERM_OPEN_VALID")
                        val lectureList = subJsonObject.getJSONArray("LECTURE_LIST")
                        val homeworkList = subJsonObject.getJSONArray("HOMEWORK_LIST")
                        val discussionList = subJsonObject.getJSONArray("DISCUSS_LIST")
                        val quizList = subJsonObject.getJSONArray("QUIZ_LIST")
                        val examList = subJsonObject.getJSONArray("EXAM_LIST")
                        if (isTermOpen) {
                            // For example, 0 lectures, 0 homework, 0 discussions, 1 quiz and 0
                            // exams give 1, so one quiz row is added and no placeholder.
                            val lectureSize =
                                lectureList.length() + homeworkList.length() + discussionList.length() + quizList.length() + examList.length()
                            if (lectureSize == 0) {
                                // 학습할 컨텐츠가 없는 경우
                                contentList.add(ClearRow("현재 학습할 내용이 없습니다."))
                            } else {
                                // 학습할 컨텐츠가 있는 경우
                                setContentList(lectureList, LectureType.Lecture, contentList)
                                setContentList(homeworkList, LectureType.Homework, contentList)
                                setContentList(discussionList, LectureType.Discussion, contentList)
                                setContentList(quizList, LectureType.Quiz, contentList)
                                setContentList(examList, LectureType.Exam, contentList)
                            }
                        } else {
                            // 해당 과목이 개강하지 않은 경우
                            contentList.add(ClearRow("곧 개강입니다!"))
                        }
                    }
                    // postValue hands the finished list to observers on the main thread.
                    contentListLiveData.postValue(contentList)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Appends one row per array element, in array order. Lecture entries pass their whole JSON
     * object to LectureRow, while every other type reads only a title, start and end dates and an
     * imminent flag, and throws if any of these is missing.
     */
    private fun setContentList(
        jsonArray: JSONArray,
        lectureType: LectureType,
        contentList: MutableList<BaseRow>
    ) {
        if (lectureType == LectureType.Lecture) {
            for (i in 0 until jsonArray.length()) {
                val lecture = jsonArray.getJSONObject(i)
                contentList.add(LectureRow(lecture, lectureType))
            }
        } else {
            for (i in 0 until jsonArray.length()) {
                val exam = jsonArray.getJSONObject(i)
                contentList.add(
                    LectureRow(
                        exam.getString("TITLE"),
                        exam.getString("START_DATE"),
                        exam.getString("END_DATE"),
                        exam.getBoolean("IMMINENT"),
                        lectureType
                    )
                )
            }
        }
    }

    fun onViewClick(view: View) {
        // Uses setValue, so this must be called on the main thread, as view click callbacks are.
        viewClickEvent.value = view.id
    }

    fun onItemClick(item: BaseRow) {
        rowItem.value = item
    }
}
