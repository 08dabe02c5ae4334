/*
 * A login screen for a certificate password. The base activity inflates the layout and binds the
 * Koin-provided view model to it, and then this screen observes two LiveData streams from that
 * view model. Click ids from viewClickEvent toggle password masking, close the screen, hide the
 * keyboard or start login, and the keyboard's Done action also starts login. Each LoginResult
 * either shows a single-text alert dialog or, on success, opens the lecture list in a new task.
 * The observers are registered after super.onCreate, so viewDataBinding already exists when they
 * use it.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityCertificateConfirmBinding
import co.kr.norsaro.commu.cyberapp.model.response.LoginResult
import co.kr.norsaro.commu.cyberapp.view.dialog.SingleTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CertificateConfirmActivity : BaseActivity<ActivityCertificateConfirmBinding, CertificateConfirmViewModel>() {

    /**
     * The lazy delegate runs on first access, which happens when BaseActivity.onCreate binds the
     * view model to the layout, so getViewModel is called only once the activity is attached.
     */
    override val viewModel: CertificateConfirmViewModel by lazy {
        getViewModel<CertificateConfirmViewModel>()
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_certificate_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.viewClickEvent.observe(this, Observer {
            when (it) {
                //공동인증서 비밀번호 암호화 버튼
                R.id.showPassword_imageView -> {
                    viewDataBinding.passwordEditText.apply {
                        // This branch applies the password variation, which masks the text, and
                        // then swaps which of the two images is visible.
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // After the input type changes, this puts the cursor back at the end of
                        // the current text. The text!! call assumes the field's text is never
                        // null.
                        setSelection(text!!.length)
                    }
                    viewDataBinding.hidePasswordImageView.visibility = View.VISIBLE
                    viewDataBinding.showPasswordImageView.visibility = View.GONE
                }
                R.id.hidePassword_imageView -> {
                    viewDataBinding.passwordEditText.apply {
                        // This branch uses the text class without the password variation, which
                        // makes the typed characters readable, and swaps the images back.
                        inputType = InputType.TYPE_CLASS_TEXT
                        setSelection(text!!.length)
                    }
                    viewDataBinding.hidePasswordImageView.visibility = View.GONE
                    viewDataBinding.showPasswordImageView.visibility = View.VISIBLE
                }
                R.id.cancel_textView -> {
                    finish()
                }
                R.id.confirm_textView -> {
                    viewModel.login()
                }
                //키보드 숨기기
                R.id.background_constraintLayout -> {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // This hides the soft keyboard through the password field's window token. A
                    // flags value of 0 requests no special hiding conditions.
                    imm.hideSoftInputFromWindow(viewDataBinding.passwordEditText.windowToken, 0)
                }
            }
        })

        //비밀번호 입력창 IME 설정(완료)
        viewDataBinding.passwordEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    when(actionId) {
                        // Done triggers the same login call as the confirm button, so both paths
                        // produce results through loginResult.
                        EditorInfo.IME_ACTION_DONE -> viewModel.login()
                    }
                    // Returning false reports the action as not consumed, so the framework's
                    // default handling for Done still runs after login is requested.
                    return false
                }
            })
        }

        //공동인증서로 로그인
        viewModel.loginResult.observe(this, object : Observer<LoginResult?> {
            override fun onChanged(result: LoginResult?) {
                // A null result, or any result not listed here, falls through to else and does
                // nothing.
                when (result) {
                    LoginResult.INVALID_CERTIFICATE ->
                        SingleTextAlertDialog.show(getString(R.string.invalid_certificate), supportFragmentManager)
                    LoginResult.INVALID_PASSWORD ->
                        SingleTextAlertDialog.show(
                            getString(R.string.invalid_certificate_password),
                            supportFragmentManager
                        )
                    LoginResult.EMPTY_CERTIFICATE_ID ->
                        SingleTextAlertDialog.show(getString(R.string.input_certificate_id), supportFragmentManager)
                    LoginResult.INPUT_PASSWORD ->
                        SingleTextAlertDialog.show(
                            getString(R.string.input_certificate_password),
                            supportFragmentManager
                        )
                    LoginResult.CERTIFICATE_LOGIN -> {
                        // Login 성공 : 다음 화면으로 이동
                        val intent = Intent(this@CertificateConfirmActivity, LectureListActivity::class.java).apply {
                            // CLEAR_TASK together with NEW_TASK empties the current task before
                            // the lecture list starts, so pressing back cannot return to this
                            // screen. Calling finish() then closes this activity.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                        finish()
                    }
                    LoginResult.INVALID_CERTIFICATE_ID -> {
                        SingleTextAlertDialog.show(getString(R.string.no_match_id), supportFragmentManager)
                    }
                    LoginResult.LOGIN_FAILURE -> {
                        SingleTextAlertDialog.show(
                            getString(R.string.login_fail),
                            supportFragmentManager
                        )
                    }
                    else -> {
                        // 이 화면에서 오지 않는 결과
                    }
                }
            }
        })
    }
}
