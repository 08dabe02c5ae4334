package co.kr.norsaro.commu.cyberapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.LearningServer
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Runs the app as its host does, against the server stand-in on 127.0.0.1 with the settings
 * pointed at it. The application starts Koin for each test, so it is stopped after each one.
 */
abstract class AppTestBase {
    companion object {
        /**
         * Started once per JVM on a free port (0). The properties point the app's learning, verify
         * and version URLs at it before any test reads them.
         */
        val server: LearningServer by lazy {
            LearningServer.start(0).also {
                System.setProperty("norsaro.learning.url", it.url())
                System.setProperty("norsaro.verify.url", it.url() + "/verify_app.php")
                System.setProperty("norsaro.version.url", it.url() + "/app/android/version.php")
            }
        }
    }

    /**
     * Touching the lazy server here ensures the properties are set before any test method runs.
     */
    init {
        server
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    inline fun <reified T : Any> inject(): T = GlobalContext.get().koin.get()

    /** Lets the main thread run until the condition holds; network calls run on real threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Each pass idles the main looper and then checks the condition, so the condition is tried
        // at least once even with a zero timeout. After the deadline, check throws
        // IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Runs [block] with the learning server's setting pointed at a closed port on this machine. */
    fun withServerUnreachable(block: () -> Unit) {
        // The port is bound only to learn a free number; use closes it again, so connections to it
        // are refused.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val url = System.getProperty("norsaro.learning.url")
        System.setProperty("norsaro.learning.url", "http://127.0.0.1:$closed")
        try {
            block()
        } finally {
            // The previous URL is restored even when block throws.
            System.setProperty("norsaro.learning.url", url)
        }
    }

    /** The text of the dialog shown under this tag, or null when none is showing. */
    fun dialogText(activity: FragmentActivity, tag: String): String? {
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        val root = dialog?.dialog?.window?.decorView ?: return null
        return texts(root).joinToString("\n")
    }

    fun screenText(activity: Activity): String = texts(activity.window.decorView).joinToString("\n")

    private fun texts(view: View): List<String> = when {
        // Hidden views contribute nothing, and neither do their children.
        view.visibility != View.VISIBLE -> emptyList()
        // A TextView with empty text contributes its hint instead. Blank results are dropped.
        view is TextView -> listOf((view.text.ifEmpty { view.hint } ?: "").toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
