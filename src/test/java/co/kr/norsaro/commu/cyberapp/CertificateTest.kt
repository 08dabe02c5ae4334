/*
 * Robolectric tests that run the certificate screens end to end. They cover the list, import from
 * a PC through a transfer relay and login with a certificate password, plus two checks on the
 * toolkit classes beneath them. Each test starts with the toolkit licence granted. Afterwards it
 * resets the licence, stops any relay and clears the transfer URL property, so no system property
 * carries over between tests. Certificate sets are issued lazily, once per class, and loaded into
 * Cert objects. Screens are then found by view id and their text compared with string resources.
 */
package co.kr.norsaro.commu.cyberapp

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import co.kr.norsaro.commu.cyberapp.view.activity.CertificateConfirmActivity
import co.kr.norsaro.commu.cyberapp.view.activity.CertificateImportActivity
import co.kr.norsaro.commu.cyberapp.view.activity.CertificateListActivity
import co.kr.norsaro.commu.cyberapp.view.activity.LectureListActivity
import com.fendetra.android.core.Cert
import com.fendetra.android.core.CertListMgr
import com.fendetra.android.core.CertToolkitMgr
import com.fendetra.android.util.SystemAccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CertificateAuthority
import standin.PcTransfer
import standin.TransferRelay
import java.io.File
import java.time.Duration
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The certificate list, import from a PC, certificate login; each begun behind the licence check. */
@RunWith(RobolectricTestRunner::class)
class CertificateTest : AppTestBase() {

    companion object {
        /**
         * The one password all four sets are issued with; the confirm tests type it, a wrong one
         * or none.
         */
        private const val PASSWORD = "certpass1"
        /** Issued once per class: the CA makes two RSA keys per set. */
        private val student1 by lazy { CertificateAuthority.issue("student1", "8505052000002", PASSWORD, null) }
        /**
         * Issued to a different subject from student1, which the confirm test expects to be
         * rejected with no_match_id.
         */
        private val other by lazy { CertificateAuthority.issue("other", "8001011000000", PASSWORD, null) }
        /**
         * The last argument is the expiry: 86,400,000 ms, one day before now, so the certificate
         * is already expired when issued.
         */
        private val expired by lazy { CertificateAuthority.issue("expired", "8505052000002", PASSWORD, Date(System.currentTimeMillis() - 86_400_000)) }
        /**
         * The extra fifth argument is what sets this set apart; the policy test expects its row to
         * be rejected with invalid_certificate.
         */
        private val foreign by lazy { CertificateAuthority.issue("foreign", "8505052000002", PASSWORD, null, "1.2.3.4") }
    }

    /**
     * Read through a getter each time, since Robolectric gives each test a fresh application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Started only by the import tests that need it; reset stops it when set.
     */
    private var relay: TransferRelay? = null

    /**
     * Granted before each test and reset after it, so no test depends on another's licence state.
     */
    @Before
    fun grant() = ToolkitLicence.grant()

    @After
    fun reset() {
        ToolkitLicence.reset()
        relay?.stop()
        System.clearProperty("norsaro.transfer.url")
    }

    /** A stored certificate as CertListMgr builds it from its files; its folder must exist to stay listed. */
    private fun cert(set: Array<ByteArray>) = Cert(app.filesDir.path, 3).apply {
        // Sign certificate at index 0, sign key at 1, key-management certificate at 2 and key at
        // 3; initCert runs last because it opens index 0.
        setBSignCert(set[0]); setBSignPriKey(set[1]); setBKMCert(set[2]); setBKMPriKey(set[3]); initCert()
    }

    /**
     * Fails at the lookup itself when the id is absent, not later at a null view.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = findViewById(id)!!

    /** The list screen with these certificates as its rows. */
    private fun listWith(vararg certs: Cert): CertificateListActivity {
        val list = Robolectric.buildActivity(CertificateListActivity::class.java).setup().get()
        // onResume's initCertList empties the list and finds nothing (the store's folder and file
        // names are hidden toolkit literals, empty), so the certificates go into the live list after
        // it, and the view model lists again as onResume does.
        CertListMgr.getInstance().userCertList.addAll(certs)
        list.viewModel.getCertificateList()
        // Advances the main looper 100 ms so the list update and RecyclerView layout run before
        // the caller reads rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list
    }

    private fun rows(list: FragmentActivity) = list.view<RecyclerView>(R.id.certificateList_recyclerView)

    @Test
    fun certificateListShowsEmptyStateThenRowsAndValidRowOpensConfirm() {
        // With no certificates, the empty layout shows and its import button opens the import
        // screen.
        val empty = listWith()
        assertEquals(View.VISIBLE, empty.view<View>(R.id.certificateEmpty_linearLayout).visibility)
        assertTrue(screenText(empty).contains(app.getString(R.string.certificate_empty)))
        empty.view<View>(R.id.importCertificate_textView).performClick()
        // nextStartedActivity removes the recorded intent, so later checks see only activities
        // started afterwards.
        assertEquals(CertificateImportActivity::class.java.name, shadowOf(empty).nextStartedActivity.component!!.className)

        val valid = cert(student1)
        val list = listWith(valid)
        assertEquals(View.GONE, list.view<View>(R.id.certificateEmpty_linearLayout).visibility)
        assertEquals(1, rows(list).childCount)
        // The row shows only the date: the first 10 characters of a "yyyy-MM-dd HH:mm:ss" expiry,
        // as in "2030-01-31".
        assertTrue(screenText(list).contains(valid.certValidityNotAfter.substring(0, 10)))
        assertFalse(screenText(list).contains(app.getString(R.string.invalid_certificate)))
        rows(list).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CertificateConfirmActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // The tap makes this exact Cert object current.
        assertSame(valid, CertListMgr.getInstance().curCert)
    }

    @Test
    @Config(qualifiers = "h800dp") // room for both rows
    fun policyAndExpiryRule() {
        // Expired first and foreign second, so rows 0 and 1 expect the expiry alert and the
        // invalid alert in that order.
        val list = listWith(cert(expired), cert(foreign))
        val rows = rows(list)
        assertEquals(2, rows.childCount)
        for ((row, alert) in listOf(0 to R.string.expire_certificate, 1 to R.string.invalid_certificate)) {
            // the row's second line, the "invalid certificate" label
            assertEquals(View.VISIBLE, (rows.getChildAt(row) as ViewGroup).getChildAt(1).visibility)
            // waitUntil keeps idling the main looper until the expected alert text shows.
            rows.getChildAt(row).performClick()
            waitUntil { dialogText(list, "SingleTextAlertDialog")?.contains(app.getString(alert)) == true }
        }
        // Neither rejected row opens the confirm screen or becomes current.
        assertNull(shadowOf(list).nextStartedActivity)
        assertNull(CertListMgr.getInstance().curCert)
    }

    @Test
    fun importShowsNumberAndCountdownThenTakesTheSetFromThePc() {
        // Port 0 gives the relay a free port; its URL goes into the transfer property before the
        // screen starts.
        relay = TransferRelay.start(0)
        System.setProperty("norsaro.transfer.url", relay!!.url())
        val import = Robolectric.buildActivity(CertificateImportActivity::class.java).setup().get()
        val parts = listOf(R.id.importNumber_textView1, R.id.importNumber_textView2, R.id.importNumber_textView3)
            .map { import.view<TextView>(it).text.toString() }
        // The number is shown as 4, 4 and 5 digits, 13 in all; joined, it is what the PC side
        // sends with the set.
        assertEquals(listOf(4, 4, 5), parts.map { it.length })
        assertTrue(parts.all { p -> p.all { it.isDigit() } })
        val waitTime = import.view<TextView>(R.id.waitTime_textView)
        // The countdown starts at 10 minutes 0 seconds; one second of looper time brings it to 9
        // minutes 59.
        assertEquals(app.getString(R.string.import_wait_time, 10, 0), waitTime.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.import_wait_time, 9, 59), waitTime.text.toString())

        // The PC side sends student1's four files to the relay, addressed by the 13-digit number.
        PcTransfer.send(relay!!.url(), parts.joinToString(""), student1)
        // The set arrives and is read, but storing it fails: CertListMgr.addUserCert builds the
        // store folder from hidden toolkit literals, which are empty here, so the folder falls
        // outside the app's data folder and it throws. The screen shows that failure's alert and,
        // the import having ended, closes; no certificate becomes current.
        waitUntil { import.isFinishing }
        assertTrue(dialogText(import, "SingleTextAlertDialog")!!.contains(app.getString(R.string.get_certificate_failure)))
        assertNull(CertListMgr.getInstance().curCert)
    }

    @Test
    fun importLeftWhileWaitingStopsTheCountdown() {
        relay = TransferRelay.start(0)
        System.setProperty("norsaro.transfer.url", relay!!.url())
        val controller = Robolectric.buildActivity(CertificateImportActivity::class.java).setup()
        val import = controller.get()
        val waitTime = import.view<TextView>(R.id.waitTime_textView)
        assertEquals(app.getString(R.string.import_wait_time, 10, 0), waitTime.text.toString())
        controller.pause().stop().destroy()
        // Eleven minutes is past the 10-minute countdown. An unchanged text and an unfinished
        // activity show that the timer stopped with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertEquals(app.getString(R.string.import_wait_time, 10, 0), waitTime.text.toString())
        assertFalse(import.isFinishing)
    }

    @Test
    fun importWithoutRelayGivesConnectionError() {
        // The transfer property is not set here, so the import has no relay to reach.
        val import = Robolectric.buildActivity(CertificateImportActivity::class.java).setup().get()
        waitUntil { dialogText(import, "SingleTextAlertDialog")?.contains(app.getString(R.string.server_connection_error)) == true }
        // The number fields stay empty because no number was obtained.
        assertEquals("", import.view<TextView>(R.id.importNumber_textView1).text.toString())
    }

    /** The confirm screen for student1's certificate, the password typed. */
    private fun confirm(set: Array<ByteArray>, password: String): CertificateConfirmActivity {
        // Set before the screen is built, so it opens on this certificate.
        CertListMgr.getInstance().curCert = cert(set)
        val confirm = Robolectric.buildActivity(CertificateConfirmActivity::class.java).setup().get()
        confirm.view<EditText>(R.id.password_editText).setText(password)
        return confirm
    }

    @Test
    fun certificateLoginWithPasswordOpensLectureListAndStoresSession() {
        // As LoginViewModel does with appLoginN's USER_ID for student1.
        inject<NetworkRepository>().heimUserId = "U1002"
        val confirm = confirm(student1, PASSWORD)
        // Submits through the keyboard's done action instead of the confirm button.
        confirm.view<EditText>(R.id.password_editText).onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { confirm.isFinishing }
        assertEquals(LectureListActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
        val cookie = inject<SharedPreferencesRepository>().loginCookie!!
        // The cookie must hold the three session values in this order, each ending in a semicolon;
        // the cookie itself is the failure message.
        assertTrue(cookie, Regex("EduminSessionAPP1=\\w+;EduminSessionUSR1=\\w+;EduminSessionMeta=\\w+;").matches(cookie))
    }

    @Test
    fun certificateLoginFailuresAndPasswordToggle() {
        val repository = inject<NetworkRepository>()
        // Each attempt builds a fresh confirm screen and expects one alert while the screen stays
        // open.
        fun attempt(set: Array<ByteArray>, password: String, userId: String, alert: Int) {
            repository.heimUserId = userId
            val confirm = confirm(set, password)
            confirm.view<View>(R.id.confirm_textView).performClick()
            waitUntil { dialogText(confirm, "SingleTextAlertDialog")?.contains(app.getString(alert)) == true }
            assertFalse(confirm.isFinishing)
        }
        // Wrong password, empty password, another subject's certificate and an empty user id each
        // map to their own alert.
        attempt(student1, "wrong", "U1002", R.string.invalid_certificate_password)
        attempt(student1, "", "U1002", R.string.input_certificate_password)
        attempt(other, PASSWORD, "U1002", R.string.no_match_id)
        attempt(student1, PASSWORD, "", R.string.input_certificate_id)

        val confirm = confirm(student1, PASSWORD)
        val password = confirm.view<EditText>(R.id.password_editText)
        // Masked input is text plus the password variation. The hide icon drops the variation and
        // shows the show icon, which puts it back.
        val masked = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        assertEquals(masked, password.inputType)
        confirm.view<View>(R.id.hidePassword_imageView).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, password.inputType)
        assertEquals(View.VISIBLE, confirm.view<View>(R.id.showPassword_imageView).visibility)
        confirm.view<View>(R.id.showPassword_imageView).performClick()
        assertEquals(masked, password.inputType)
        assertEquals(View.VISIBLE, confirm.view<View>(R.id.hidePassword_imageView).visibility)
    }

    @Test
    fun deletingACertificateWhoseFolderIsGoneCompletes() {
        // The folder is never created under filesDir, and only the sign pair is set before
        // initCert.
        val gone = Cert(File(app.filesDir, "gone").path, 3).apply { setBSignCert(student1[0]); setBSignPriKey(student1[1]); initCert() }
        CertListMgr.getInstance().userCertList.add(gone)
        // The delete must return null even with the folder gone, and the list must then no longer
        // find the certificate by its handle.
        assertNull(CertToolkitMgr.getInstance().logicDeleteCert(gone))
        assertNull(CertListMgr.getInstance().getCert(gone.hCertObj))
    }

    @Test
    fun systemCommandReturnsOutputLargerThanThePipe() {
        // The script writes 200,000 zero bytes, more than a pipe buffer holds, so the output has
        // to be read while the process runs.
        val command = File(app.filesDir, "large.sh").apply { writeText("#!/bin/sh\nhead -c 200000 /dev/zero\n"); setExecutable(true) }
        // Run on another thread with a 10-second limit, so a hang fails the test instead of
        // blocking it.
        val run = Executors.newSingleThreadExecutor().submit(Callable { SystemAccess.runSystemCommand(command.path) })
        assertEquals(200000, run.get(10, TimeUnit.SECONDS).size)
    }
}
