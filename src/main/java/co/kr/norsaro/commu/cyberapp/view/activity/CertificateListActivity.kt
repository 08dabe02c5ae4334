/*
 * Shows the stored certificate list and reacts to three view model streams. An empty list swaps
 * the recycler view for an empty-state layout. A click on the import text opens
 * CertificateImportActivity, and a certificate status either opens CertificateConfirmActivity or
 * shows an expiry or invalid message. Each resume reloads the list, so a certificate added on the
 * import screen can show up on return.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityCertificateListBinding
import co.kr.norsaro.commu.cyberapp.model.response.CertificateStatus
import co.kr.norsaro.commu.cyberapp.view.dialog.SingleTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel
import com.fendetra.android.core.CertListMgr
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 증명서 목록 Activity
 */
class CertificateListActivity : BaseActivity<ActivityCertificateListBinding, CertificateListViewModel>() {
    override val viewModel: CertificateListViewModel by viewModel()

    override fun getLayoutResourceId(): Int = R.layout.activity_certificate_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 증명서 리스트 옵저빙
        viewModel.certificateListLiveData.observe(this, Observer { dataRows ->
            if (dataRows.isEmpty()) {
                // Exactly one of the two views is visible at a time; a list with zero rows shows
                // only the empty layout.
                viewDataBinding.certificateEmptyLinearLayout.visibility = View.VISIBLE
                viewDataBinding.certificateListRecyclerView.visibility = View.GONE
            } else {
                viewDataBinding.certificateEmptyLinearLayout.visibility = View.GONE
                viewDataBinding.certificateListRecyclerView.visibility = View.VISIBLE
            }
        })

        viewModel.viewClickEvent.observe(this, Observer {
            // Click events carrying any other view id are ignored here.
            if (it == R.id.importCertificate_textView) {
                val intent = Intent(this, CertificateImportActivity::class.java).apply {
                    // SINGLE_TOP reuses the import screen if it is already on top instead of
                    // stacking a second copy.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }
        }
        )
        // 증명서가 인증 받으면 보여지는 화면으로 이동하기 위해서 옵저빙
        viewModel.certificateStatus.observe(this, Observer {
            when (it) {
                CertificateStatus.VALID_CERTIFICATE -> {
                    val intent = Intent(this, CertificateConfirmActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(intent)
                }

                CertificateStatus.EXPIRE_CERTIFICATE -> {
                    SingleTextAlertDialog.show(getString(R.string.expire_certificate), supportFragmentManager)
                }

                CertificateStatus.INVALID_CERTIFICATE -> {
                    SingleTextAlertDialog.show(getString(R.string.invalid_certificate), supportFragmentManager)
                }

                else -> {
                    // 예외 처리 필요 없음
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Re-initialised on every resume and always before getCertificateList, so each reload
        // follows a fresh initCertList call.
        CertListMgr.getInstance().initCertList(this)

        viewModel.getCertificateList()
    }
}
