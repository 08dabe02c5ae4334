/*
 * Runs a certificate import screen that is driven by one result stream: each
 * CertificateImportResult value from the view model chooses the next step. That step may be
 * requesting a certification number, starting the import service, toggling the loading dialog or
 * showing an error. A ten-minute countdown starts once a number arrives. It is cancelled when the
 * certificate ends the transfer; otherwise it posts WAITING_TIME_EXCEEDED and closes the screen.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityCertificateImportBinding
import co.kr.norsaro.commu.cyberapp.model.response.CertificateImportResult
import co.kr.norsaro.commu.cyberapp.view.dialog.LoadingDialog
import co.kr.norsaro.commu.cyberapp.view.dialog.SingleTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateImportViewModel
import com.fendetra.android.core.CertToolkitMgr
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 증명서 가져오기 Activity
 */
class CertificateImportActivity : BaseActivity<ActivityCertificateImportBinding, CertificateImportViewModel>() {
    override val viewModel: CertificateImportViewModel by viewModel()
    private val loadingDialog = LoadingDialog()
    /**
     * Counts down 600,000 ms (10 × 60 × 1000) in 1,000 ms steps.
     */
    private val timer = object: CountDownTimer(60 * 10 * 1000, 1000) {
        override fun onFinish() {
            // Writing the timeout into the same LiveData sends it through the observer in
            // onCreate, which shows the waiting-time message before the screen finishes.
            viewModel.certificateImportResult.value = CertificateImportResult.WAITING_TIME_EXCEEDED
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // For example, 125,400 ms left gives 125 s, shown as 2 minutes and 5 seconds; integer
            // division drops the leftover milliseconds.
            val timerSecond = millisUntilFinished / 1000
            val minute = timerSecond / 60
            val second = timerSecond % 60

            viewDataBinding.waitTimeTextView.text = getString(R.string.import_wait_time, minute, second)
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_certificate_import

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The success values chain together: connection success asks for a number, number success
        // starts the timer and the import service, and certificate end closes the screen.
        viewModel.certificateImportResult.observe(this, Observer { result ->
            when (result) {
                CertificateImportResult.SERVER_CONNECTION_SUCCESS -> {
                    viewModel.initCertificationNumber()
                }

                CertificateImportResult.GET_NUMBER_SUCCESS -> {
                    // The countdown starts only here, so time spent connecting and fetching the
                    // number is not counted against the ten minutes.
                    timer.start()
                    viewModel.startCertificateImportService(packageManager, packageName)
                }

                CertificateImportResult.LOADING_START -> {
                    loadingDialog.show(supportFragmentManager, null)
                }

                CertificateImportResult.LOADING_END -> {
                    loadingDialog.dismiss()
                }

                CertificateImportResult.GET_CERTIFICATE_END -> {
                    // Cancelled before finishing so that no later tick or onFinish can post a
                    // timeout after a successful import.
                    timer.cancel()
                    CertToolkitMgr.getInstance().transFinalize()
                    finish()
                }

                CertificateImportResult.WAITING_TIME_EXCEEDED -> {
                    SingleTextAlertDialog.show(getString(R.string.waiting_time_exceeded), supportFragmentManager)
                }

                CertificateImportResult.GET_CERTIFICATE_FAILURE -> {
                    SingleTextAlertDialog.show(getString(R.string.get_certificate_failure), supportFragmentManager)
                }

                CertificateImportResult.SERVER_CONNECTION_FAILURE -> {
                    SingleTextAlertDialog.show(getString(R.string.server_connection_error), supportFragmentManager)
                }

                CertificateImportResult.GET_NUMBER_FAILURE -> {
                    SingleTextAlertDialog.show(getString(R.string.get_number_failure), supportFragmentManager)
                }

                CertificateImportResult.PC_CONNECTION_FAILURE -> {
                    SingleTextAlertDialog.show(getString(R.string.pc_connection_failure), supportFragmentManager)
                }

                CertificateImportResult.CONNECTION_CANCEL -> {
                    SingleTextAlertDialog.show(getString(R.string.connection_cancel), supportFragmentManager)
                }

                else -> {
                    // 예외처리 없음
                }
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so setCertificateTrans is called again each
        // time the screen returns to the foreground.
        viewModel.setCertificateTrans(packageName)
    }

    override fun onDestroy() {
        // The countdown holds this screen; once it is gone, nothing may tick on it or finish it.
        timer.cancel()
        super.onDestroy()
    }
}
