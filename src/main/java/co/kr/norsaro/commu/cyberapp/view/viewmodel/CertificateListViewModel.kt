/*
 * Builds display rows from the user certificates held by CertListMgr, marking each one as valid or
 * expired, and turns a row tap into a status that the screen observes. getCertificateList must run
 * first. Each CertificateRow keeps its index in CertListMgr's list, and onItemClick uses that
 * index to fetch the same certificate back and set it as current. Taps on plain views are passed
 * on as view ids through viewClickEvent.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import co.kr.norsaro.commu.cyberapp.model.response.CertificateStatus
import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow

import com.fendetra.android.core.CertListMgr
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Date

class CertificateListViewModel(application: Application) : BaseViewModel(application) {

    val certificateListLiveData = MutableLiveData<List<BaseRow>>()
    val viewClickEvent = MutableLiveData<Int>()
    val certificateStatus = MutableLiveData<CertificateStatus>()


    fun getCertificateList() {
        val certList: MutableList<BaseRow> = ArrayList()

        try {
            for (i in 0 until CertListMgr.getInstance().userCertList.size) {
                val cert = CertListMgr.getInstance().userCertList[i]
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // certValidityNotAfter must match the pattern above. A parse failure jumps to the
                // catch, so no list is posted at all, not even a partial one.
                val endTime: Date = sdf.parse(cert.certValidityNotAfter)
                val currentTime = Date()
                // Date.compareTo returns 1 only when the current time is later than the end time.
                // A certificate therefore counts as valid up to and including its exact not-after
                // instant.
                val isValid = !(currentTime.compareTo(endTime) == 1)
                certList.add(CertificateRow(cert, isValid, i))
            }
            certificateListLiveData.postValue(certList)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun onViewClick(view: View) {
        viewClickEvent.value = view.id
    }

    fun onItemClick(item: CertificateRow) {
        // If the policy contains none of these strings, the row is reported INVALID without its
        // expiry being checked. Only a matching policy leads to the VALID or EXPIRE branch below.
        if (item.policy.contains("1.2.410.200004.5.2.1.2") ||
            item.policy.contains("1.2.410.200004.5.1.1.5") ||
            item.policy.contains("1.2.410.200005.1.1.1") ||
            item.policy.contains("1.2.410.200004.5.3.1.4") ||
            item.policy.contains("1.2.410.200004.5.4.1.1") ||
            item.policy.contains("1.2.410.200012.1.1.1"))
        {
            // Only a certificate still within its validity is selected as current.
            if (item.isValid) {
                val cert = CertListMgr.getInstance().userCertList[item.position]
                CertListMgr.getInstance().curCert = cert
                certificateStatus.value = CertificateStatus.VALID_CERTIFICATE
            } else {
                certificateStatus.value = CertificateStatus.EXPIRE_CERTIFICATE
            }
        } else {
            certificateStatus.value = CertificateStatus.INVALID_CERTIFICATE
        }
    }
}
