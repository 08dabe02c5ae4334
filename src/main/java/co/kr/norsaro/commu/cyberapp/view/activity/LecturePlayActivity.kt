/*
 * Shows a lecture web page passed in through the "contentUrl" intent extra in a full-activity
 * WebView, with JavaScript and autoplay enabled. onCreate sets up the WebView and its two client
 * classes, then loads the page. The back key, onBackPressed and onDestroy each destroy the same
 * WebView and finish the activity. A page that raises a JavaScript confirm also closes it. The
 * volume keys are routed to the music stream so the lecture audio can be adjusted, and errors in
 * these paths are sent to Crashlytics rather than rethrown.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLecturePlayBinding
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LecturePlayViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.androidx.viewmodel.ext.android.viewModel

class LecturePlayActivity : BaseActivity<ActivityLecturePlayBinding, LecturePlayViewModel>() {

    override val viewModel: LecturePlayViewModel by viewModel()

    override fun getLayoutResourceId(): Int = R.layout.activity_lecture_play

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // WebView 내 캐시 삭제
            viewDataBinding.lectureWebView.clearCache(true)
            // WebView 페이지 기록 삭제
            viewDataBinding.lectureWebView.clearHistory()

            // setting WebViewClient
            viewDataBinding.lectureWebView.webViewClient = WebViewClientClass()
            // setting WebChromeClient for JavaScript Confirm
            viewDataBinding.lectureWebView.webChromeClient = ChromeClientClass()
            // 페이지를 화면 너비에 맞춤.
            viewDataBinding.lectureWebView.settings.useWideViewPort = true
            // Together with useWideViewPort, the page is zoomed out until its full layout width
            // fits the screen.
            viewDataBinding.lectureWebView.settings.loadWithOverviewMode = true
            // 웹뷰의 javascript를 활성화 시킴.
            viewDataBinding.lectureWebView.settings.javaScriptEnabled = true
            viewDataBinding.lectureWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            // Lets the lecture video start playing on load without waiting for a tap.
            viewDataBinding.lectureWebView.settings.mediaPlaybackRequiresUserGesture = false

            // 웹 페이지 호출
            val url = intent.getStringExtra("contentUrl")
            // If the extra is absent, the !! throws before loading, and the catch below only
            // records it.
            viewDataBinding.lectureWebView.loadUrl(url!!)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Handles the back key here, so this key press does not go on to the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {

                try {
                    // The WebView is destroyed before finish(), so nothing keeps playing while the
                    // activity closes.
                    viewDataBinding.lectureWebView.destroy()
                    finish()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                return true
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Targets STREAM_MUSIC so the keys change the media volume that WebView playback
                // uses, not the ringer, and FLAG_SHOW_UI shows the volume panel.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
                return true
            }
        }

        // Any other key is reported as not consumed.
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // ADJUST_SAME leaves the level unchanged and only shows the volume panel again,
                // and the key release is consumed.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
                return true
            }
        }

        return false
    }

    override fun onBackPressed() {

        try {
            viewDataBinding.lectureWebView.destroy()
            finish()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // finish() runs here even though the activity is already being destroyed.
            viewDataBinding.lectureWebView.destroy()
            finish()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // WebView Client
    private inner class WebViewClientClass : WebViewClient() {
        /**
         * Every link is loaded in this same WebView instead of being handed to an outside browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    // setting WebChromeClient for JavaScript Confirm
    inner class ChromeClientClass : WebChromeClient() {
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {

            try {
                // Answers the confirm as OK without asking the user, then closes the player.
                result.confirm()
                viewDataBinding.lectureWebView.destroy()
                finish()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // The dialog was already handled above, so the WebView is told the event was consumed
            // and shows no dialog of its own.
            return true
        }
    }
}
