package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivitySplashBinding
import co.kr.norsaro.commu.cyberapp.view.viewmodel.SplashViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Launcher. Its view model fetches the privacy policy and version while the splash shows; then a
 * stored login goes to the lecture list, otherwise to the login screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        /**
         * 1500 ms, that is 1.5 seconds on screen.
         */
        private const val SPLASH_DELAY = 1500L
    }

    override val viewModel: SplashViewModel by viewModel()

    override fun getLayoutResourceId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fetches run in the view model's scope, which ends with this screen, so it stays
        // shown for a moment before moving on.
        Handler(Looper.getMainLooper()).postDelayed({
            // Login status is read when the delay ends, not when the screen is created.
            val next = if (viewModel.getLoginStatus()) LectureListActivity::class.java else LoginActivity::class.java
            startActivity(Intent(this, next))
            // Finished so that Back from the next screen does not return to the splash.
            finish()
        }, SPLASH_DELAY)
    }
}
