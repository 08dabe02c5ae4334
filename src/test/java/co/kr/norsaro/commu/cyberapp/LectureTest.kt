/*
 * Drives the app's lecture list, lessons, player and menus under Robolectric and checks what each
 * screen shows and starts. Most tests call login first, which stores a session cookie through
 * NetworkRepository. The helpers rows and text turn a RecyclerView into one string per row, and
 * tap turns a click into the next started Intent, or null when the click only showed a dialog;
 * dialogText then reads that dialog by fragment tag. Logout is checked by driving the controller
 * through destroy, then waiting for the stored cookie to clear and for the server to answer the
 * old cookie with 401.
 */
package co.kr.norsaro.commu.cyberapp

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.LectureStatus
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import co.kr.norsaro.commu.cyberapp.view.activity.LectureDetailActivity
import co.kr.norsaro.commu.cyberapp.view.activity.LectureListActivity
import co.kr.norsaro.commu.cyberapp.view.activity.LecturePlayActivity
import co.kr.norsaro.commu.cyberapp.view.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.net.ConnectException

/** The lecture list, the lessons of a class, the player and the menu, after a test login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LectureTest : AppTestBase() {

    /** Logs in as `test` on the server stand-in, with policy and version fetched as the launcher does. */
    private fun login(): String {
        val network = inject<NetworkRepository>()
        network.userId = "test"
        network.userPassword = "test1234"
        runBlocking { network.initPrivacyPolicy(); network.initVersionInfo(); network.testLogin() }
        // The !! makes a failed login throw here, before any screen is built.
        return inject<SharedPreferencesRepository>().loginCookie!!
    }

    /** The rows of the list once loaded and laid out (the screen is tall enough for all of them). */
    private fun rows(activity: FragmentActivity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)!!
        // RecyclerView binds only the rows that fit, so this can only hold on the tall h2000dp
        // screen set on the class; on a shorter one it would never hold for a long list.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount && !list.isLayoutRequested }
        return List(list.childCount) { list.getChildAt(it) }
    }

    /**
     * Hidden views count as empty at any depth, so a gone ViewGroup hides all of its children, and
     * empty strings are dropped before joining. A row with visible texts 컴퓨터개론, 2024/1학기/1차 and
     * 더보기 plus images gives 컴퓨터개론|2024/1학기/1차|더보기.
     */
    private fun text(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).map { text(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString("|")
        else -> ""
    }

    private fun tap(view: View, activity: FragmentActivity): Intent? {
        view.performClick()
        // The always-true condition is there only for the waiting that waitUntil does, so the
        // click's effects are in place before the started activity is read.
        waitUntil { true }
        // nextStartedActivity takes the oldest started Intent off Robolectric's queue. It gives
        // null when the click started nothing, as when it only shows an alert.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Throws if no fragment has the tag. Dismissing lets a later dialogText call for the same tag
     * see only a newer dialog, or null.
     */
    private fun closeDialog(activity: FragmentActivity, tag: String) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        waitUntil { true }
    }

    private fun drawableOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun lectureListShowsClassesAndLeadsToLessonsPlayerOrAlert() {
        login()
        val activity = Robolectric.buildActivity(LectureListActivity::class.java).setup().get()
        // Row 0 is the user header, and each class then has a heading row followed by its items or
        // one placeholder. So the rows tapped below are 1 (heading of class 101), 2 (a lesson), 3
        // (an assignment) and 9 (heading of the closed class).
        val rows = rows(activity, R.id.lectureList_recyclerView)
        // Open class with items, open class with none (placeholder), closed class; dates of a lecture and of other kinds.
        assertEquals(listOf(
            "테스트 님, 안녕하세요.|아이디 : test|수강 과목 : 3개|담당자 : 박관리|담당자에게 전화하기",
            "컴퓨터개론|2024/1학기/1차|더보기",
            "[2 - 2] 운영체제 기초|학습기간 : 2024.03.18 ~ 2024.03.31|40%",
            "과제 1: 진법 변환|제출기간 : 2024.03.18 낮 09:00:00 ~ 2024.03.29 낮 23:59:00",
            "토론: 인공지능과 일자리|제출기간 : 2024.03.18 낮 09:00:00 ~ 2024.04.05 낮 18:00:00",
            "2주차 퀴즈|제출기간 : 2024.03.18 낮 09:00:00 ~ 2024.03.31 낮 23:59:00",
            "중간고사|제출기간 : 2024.04.22 낮 10:00:00 ~ 2024.04.26 낮 18:00:00",
            "글쓰기의 기초|2024/1학기/1차|더보기", "현재 학습할 내용이 없습니다.",
            "통계학|2024/1학기/2차|더보기", "곧 개강입니다!"), rows.map { text(it) })

        val detail = tap(rows[1], activity)!!
        assertEquals(LectureDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf("컴퓨터개론", "2024/1학기/1차", 101),
            listOf(detail.getStringExtra("title"), detail.getStringExtra("term"), detail.getIntExtra("id", 0)))

        // A lesson opens the player at its page under the server's base URL and also shows the
        // additional-charges toast.
        val play = tap(rows[2], activity)!!
        assertEquals(LecturePlayActivity::class.java.name, play.component!!.className)
        assertEquals("${server.url()}/Contents/CS101/02_02.html", play.getStringExtra("contentUrl"))
        assertEquals(activity.getString(R.string.apply_additional_charges), ShadowToast.getTextOfLatestToast())

        // An assignment starts nothing and shows the PC-only alert. Closing that alert is what
        // makes the null check on the closed class meaningful.
        assertNull(tap(rows[3], activity))
        assertEquals(activity.getString(R.string.available_on_pc), dialogText(activity, "SingleTextAlertDialog")!!.lines()[0])
        closeDialog(activity, "SingleTextAlertDialog")

        // A closed class does nothing.
        assertNull(tap(rows[9], activity))
        assertNull(dialogText(activity, "SingleTextAlertDialog"))
    }

    @Test
    fun lessonsShowAttendanceAndStatusesLeadToPlayerOrAlerts() {
        login()
        // These extras match what tapping the class heading puts in its Intent, so the screen can
        // be built without the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity::class.java)
            .putExtra("title", "컴퓨터개론").putExtra("term", "2024/1학기/1차").putExtra("id", 101)
        val activity = Robolectric.buildActivity(LectureDetailActivity::class.java, intent).setup().get()
        val rows = rows(activity, R.id.lectureDetail_recyclerView)
        assertEquals(listOf(
            // My ratio 48% against a target of 60%: orange.
            "컴퓨터개론|2024/1학기/1차|교수명 : 김교수|출석 신호등|신호등 기준|나의 진도율 : 48%|권장 진도율 : 60%",
            "[1 - 1] 컴퓨터의 역사|학습기간 : 2024.03.04 ~ 2024.03.17|100%",
            "[2 - 1] 이진수와 논리|학습기간 : 2024.03.11 ~ 2024.03.31|100%",
            "[2 - 2] 운영체제 기초|학습기간 : 2024.03.18 ~ 2024.03.31|40%",
            "[3 - 1] 네트워크 입문|학습기간 : 2024.03.25 ~ 2024.04.07|0%",
            "[4 - 1] 특강|미정|0%",
            "[8 - 1] 중간고사|학습기간 : 2024.04.22 ~ 2024.04.26|0%"), rows.map { text(it) })
        val attend = rows[0]
        assertEquals(listOf(R.drawable.img_subject_light_default, R.drawable.img_subject_light_orange, R.drawable.img_subject_light_default),
            listOf(R.id.redLight_imageView, R.id.orangeLight_imageView, R.id.greenLight_imageView).map { drawableOf(attend.findViewById(it)!!) })

        // STATUS done/complete/progress/will map to their LectureStatus; progress shows the warning and its own icon.
        assertEquals(listOf(LectureStatus.Done, LectureStatus.Complete, LectureStatus.Progress, LectureStatus.Will, LectureStatus.Will, LectureStatus.Will),
            activity.viewModel.detailListLiveData.value!!.filterIsInstance<DetailRow>().map { it.status })
        // drop(1) skips the attendance header, so the single true is rows[3], the 40% lesson whose
        // status is Progress.
        assertEquals(listOf(false, false, true, false, false, false),
            rows.drop(1).map { it.findViewById<View>(R.id.warning_imageView)!!.visibility == View.VISIBLE })
        // Progress gets its own content icon, while the Complete lesson in rows[2] keeps the
        // ordinary one.
        assertEquals(R.drawable.icon_main_class_ing, drawableOf(rows[3].findViewById(R.id.contentImage_imageView)!!))
        assertEquals(R.drawable.icon_main_class, drawableOf(rows[2].findViewById(R.id.contentImage_imageView)!!))

        val play = tap(rows[2], activity)!! // complete
        assertEquals(LecturePlayActivity::class.java.name, play.component!!.className)
        assertEquals("${server.url()}/Contents/CS101/02_01.html", play.getStringExtra("contentUrl"))

        // Row 4, a Will lesson, gives the not-open alert, and row 6, the midterm, gives the
        // PC-only one. Each alert is closed before the next tap.
        for ((row, message) in listOf(4 to R.string.lecture_not_open, 6 to R.string.available_on_pc)) {
            assertNull(tap(rows[row], activity))
            assertEquals(activity.getString(message), dialogText(activity, "SingleTextAlertDialog")!!.lines()[0])
            closeDialog(activity, "SingleTextAlertDialog")
        }

        // The returned Intent is ignored here, because the light-standard text opens a dialog in
        // place rather than a new screen.
        tap(attend.findViewById(R.id.lightStandard_textView)!!, activity)
        assertTrue(dialogText(activity, "AttendanceAlertDialog")!!.contains(activity.getString(R.string.light_standard_guide)))
    }

    @Test
    fun playerLoadsContentUrlAndBackLeaves() {
        val url = "${server.url()}/Contents/CS101/01_01.html"
        // The player is built from this Intent alone, with no login, so only the contentUrl extra
        // drives it.
        val intent = Intent(RuntimeEnvironment.getApplication(), LecturePlayActivity::class.java).putExtra("contentUrl", url)
        val activity = Robolectric.buildActivity(LecturePlayActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.lecture_webView)).lastLoadedUrl)
        // Only the key-down event is sent, and that is enough to set the activity finishing.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listMenuShowsPolicyAndVersionDialsAndLogsOut() {
        // The cookie is kept so that logsOut can replay it against the server after logout.
        val cookie = login()
        val controller = Robolectric.buildActivity(LectureListActivity::class.java).setup()
        val activity = controller.get()
        val shadow = shadowOf(activity)
        shadow.clickMenuItem(R.id.privacyPolicyButton)
        waitUntil { dialogText(activity, "MultiTextAlertDialog") != null }
        assertTrue(dialogText(activity, "MultiTextAlertDialog")!!.contains("개인정보 처리방침"))
        shadow.clickMenuItem(R.id.versionInfoButton)
        waitUntil { dialogText(activity, "SingleTextAlertDialog") != null }
        assertTrue(dialogText(activity, "SingleTextAlertDialog")!!.startsWith("버전정보: 현재 1.9.107 / 최신 1.9.107"))

        // The call text in the header row starts a dial Intent, which only fills in the number,
        // here tel:0000-0000.
        val dial = tap(rows(activity, R.id.lectureList_recyclerView)[0].findViewById(R.id.call_textView)!!, activity)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0000-0000"), dial.data)

        logsOut(controller, cookie)
    }

    @Test
    fun lessonsMenuShowsVersionAndLogsOut() {
        val cookie = login()
        val intent = Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity::class.java)
            .putExtra("title", "글쓰기의 기초").putExtra("term", "2024/1학기/1차").putExtra("id", 102)
        val controller = Robolectric.buildActivity(LectureDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(activity).clickMenuItem(R.id.versionInfoButton)
        waitUntil { dialogText(activity, "SingleTextAlertDialog") != null }
        assertTrue(dialogText(activity, "SingleTextAlertDialog")!!.startsWith("버전정보: 현재 1.9.107"))
        logsOut(controller, cookie)
    }

    /** Logout goes back to login; once the host has destroyed the finished list, the session is ended and the cookie gone. */
    private fun logsOut(controller: ActivityController<out FragmentActivity>, cookie: String) {
        val activity = controller.get()
        shadowOf(activity).clickMenuItem(R.id.logoutButton)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(activity.isFinishing)
        // Pause, stop and destroy let the finished screen run its teardown. The end of the session
        // is awaited only after that.
        controller.pause().stop().destroy()
        waitUntil { inject<SharedPreferencesRepository>().loginCookie == null }
        // Replaying the old cookie directly gets 401, which shows the server ended the session and
        // not just that the app dropped the cookie.
        assertEquals(401, runBlocking { inject<NetworkRepository>().getLectureContent(cookie) }.code())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun logoutWithServerUnreachableKeepsTheCookieOnBothScreens() = withServerUnreachable {
        val preferences = inject<SharedPreferencesRepository>()
        preferences.loginCookie = "EduminSessionAPP1=a;EduminSessionUSR1=b;EduminSessionMeta=c;"
        // Counts ConnectException entries that FirebaseCrashlytics.recordException logs under its
        // tag. The count is never reset, so it runs on across both screens.
        val failures = { ShadowLog.getLogsForTag("FirebaseCrashlytics").count { it.throwable is ConnectException } }
        val app = RuntimeEnvironment.getApplication()
        val lessons = Intent(app, LectureDetailActivity::class.java).putExtra("title", "컴퓨터개론").putExtra("term", "2024/1학기/1차").putExtra("id", 101)
        for (intent in listOf(Intent(app, LectureListActivity::class.java), lessons)) {
            // Class.forName on the Intent's own component lets one loop build both screen types.
            // The cast of that Class is the unchecked one the annotation covers.
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()
            // The list itself fails to load first.
            waitUntil { failures() % 2 == 1 }
            shadowOf(controller.get()).clickMenuItem(R.id.logoutButton)
            controller.pause().stop().destroy()
            // Each screen adds two failures, one for the load and one for the logout call. The
            // count goes 1 then 2 on the list and 3 then 4 on the lessons, so even parity marks
            // the logout failure.
            waitUntil { failures() % 2 == 0 }
            // A logout that could not reach the server leaves the stored cookie as it was.
            assertEquals("EduminSessionAPP1=a;EduminSessionUSR1=b;EduminSessionMeta=c;", preferences.loginCookie)
        }
    }
}
