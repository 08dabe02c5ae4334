/*
 * Login screen that drives LoginViewModel through LiveData and answers its results with alerts or
 * navigation. onCreate sets up three observers: the privacy policy text, watched only while
 * consent is missing; the tapped view id; and the login result. The MultiTextConfirmDialog calls
 * back into this activity as its listener. Confirming records consent in the view model, and
 * cancelling closes the screen. TEST_LOGIN finishes this screen, while CERTIFICATE_LOGIN keeps it
 * below the next one.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLoginBinding
import co.kr.norsaro.commu.cyberapp.model.response.LoginResult
import co.kr.norsaro.commu.cyberapp.view.dialog.MultiTextConfirmDialog
import co.kr.norsaro.commu.cyberapp.view.dialog.SingleTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ID and password login. Until the privacy policy is confirmed it is shown first; the ID "test"
 * goes to the lecture list, any other login on to the certificate list.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(),
    MultiTextConfirmDialog.MultiTextConfirmDialogListener {

    /**
     * Lazily obtained from Koin and scoped to this activity, so it survives configuration changes.
     */
    override val viewModel: LoginViewModel by viewModel()

    override fun getLayoutResourceId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 개인정보 처리방침 동의 전이면 동의 창을 띄운다
        if (!viewModel.getPrivacyPolicyStatus()) {
            // Observed with this activity as owner; the dialog appears once the text arrives, and
            // a null value shows nothing.
            viewModel.getPrivacyPolicy().observe(this, Observer<String> { privacyPolicy ->
                if (privacyPolicy != null) {
                    MultiTextConfirmDialog.show(privacyPolicy, supportFragmentManager)
                }
            })
        }

        viewModel.viewClickEvent.observe(this, Observer {
            when (it) {
                // Only the login and version ids are handled; any other id is ignored.
                R.id.login_textView -> viewModel.login()

                R.id.versionInfo_textView -> {
                    // The alert appears when the version text arrives; a null value shows nothing.
                    viewModel.getVersionInfo().observe(this, Observer<String> { versionInfo ->
                        if (versionInfo != null) {
                            SingleTextAlertDialog.show(versionInfo, supportFragmentManager)
                        }
                    })
                }
            }
        })

        viewModel.loginResult.observe(this, Observer { result ->
            when (result) {
                // Each validation or failure result shows one alert and keeps the screen open for
                // another try.
                LoginResult.INPUT_ID -> SingleTextAlertDialog.show(getString(R.string.input_id), supportFragmentManager)
                LoginResult.INPUT_PASSWORD -> SingleTextAlertDialog.show(getString(R.string.input_password), supportFragmentManager)
                LoginResult.INVALID_ID -> SingleTextAlertDialog.show(getString(R.string.check_id), supportFragmentManager)
                LoginResult.INVALID_PASSWORD -> SingleTextAlertDialog.show(getString(R.string.check_password), supportFragmentManager)
                LoginResult.LOGIN_FAILURE -> SingleTextAlertDialog.show(getString(R.string.login_fail), supportFragmentManager)
                LoginResult.TEST_LOGIN -> {
                    startActivity(Intent(this, LectureListActivity::class.java))
                    // Finished, so Back from the lecture list does not return to login.
                    finish()
                }
                // Login stays below the certificate steps, so Back returns to it.
                LoginResult.CERTIFICATE_LOGIN -> startActivity(Intent(this, CertificateListActivity::class.java))
                else -> {
                    // 그 외 결과는 이 화면에서 오지 않음
                }
            }
        })
    }

    override fun onConfirmButtonClick(dialog: DialogFragment) {
        // Consent is recorded before dismissing, so getPrivacyPolicyStatus, which onCreate checks,
        // can report it.
        viewModel.confirmPrivacyPolicy()
        dialog.dismiss()
    }

    override fun onCancelButtonClick(dialog: DialogFragment) {
        // 동의하지 않으면 앱을 종료한다
        dialog.dismiss()
        finish()
    }
}
