/*
 * Moves a certificate from a connected PC into the app and reports each stage through one LiveData
 * of CertificateImportResult values. setCertificateTrans starts the toolkit transfer for a
 * package, initCertificationNumber gets a code and splits it across three display fields, and
 * startCertificateImportService imports the certificate and stores it as the current one.
 */
package co.kr.norsaro.commu.cyberapp.view.viewmodel

import android.app.Application
import android.content.pm.PackageManager

import androidx.lifecycle.MutableLiveData

import co.kr.norsaro.commu.cyberapp.model.response.CertificateImportResult

import com.fendetra.android.core.Cert
import com.fendetra.android.core.CertListMgr
import com.fendetra.android.core.CertToolkitMgr
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CertificateImportViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Updated only from the main thread, which is why the background import sends each update
     * through a Main coroutine.
     */
    val certificateImportResult = MutableLiveData<CertificateImportResult>()

    val number1 = MutableLiveData<String>()
    val number2 = MutableLiveData<String>()
    val number3 = MutableLiveData<String>()

    fun setCertificateTrans(packageName: String) {
        if (CertToolkitMgr.getInstance().transInit(packageName, null, false)) {
            certificateImportResult.value = CertificateImportResult.SERVER_CONNECTION_SUCCESS
        } else {
            certificateImportResult.value = CertificateImportResult.SERVER_CONNECTION_FAILURE
        }
    }

    fun initCertificationNumber() {
        val certNumber = CertToolkitMgr.getInstance().transGenerateCertNum("android_id", 16)
        // A valid 13-digit number is shown in three parts (4 + 4 + 5)
        if (certNumber[0].isDigit() && certNumber.length == 13) {
            // For example, "1234567890123" becomes "1234", "5678" and "90123".
            number1.value = certNumber.substring(0, 4)
            number2.value = certNumber.substring(4, 8)
            number3.value = certNumber.substring(8)

            certificateImportResult.value = CertificateImportResult.GET_NUMBER_SUCCESS
        } else {
            certificateImportResult.value = CertificateImportResult.GET_NUMBER_FAILURE
        }
    }

    fun startCertificateImportService(packageManager: PackageManager, packageName: String) {
         // The toolkit calls run on the IO dispatcher, and each result update is launched on Main
         // separately.
         CoroutineScope(Dispatchers.IO).launch {
             if (CertToolkitMgr.getInstance().transIsPCConnected()) {
                 CoroutineScope(Dispatchers.Main).launch {
                     certificateImportResult.value = CertificateImportResult.LOADING_START
                 }

                 // The four signing and key-management values are read only after the import
                 // reports success.
                 if (CertToolkitMgr.getInstance().transImportCert()) {
                     val signCert = CertToolkitMgr.getInstance().transGetSignCert()
                     val signPriKey = CertToolkitMgr.getInstance().transGetSignPriKey()
                     val kmCert = CertToolkitMgr.getInstance().transGetKmCert()
                     val kmPriKey = CertToolkitMgr.getInstance().transGetKmPriKey()

                     try {
                         val packageInfo = packageManager.getPackageInfo(packageName, 0)
                         // The app's private data directory is the base path handed to
                         // addUserCert.
                         val mainPath = packageInfo.applicationInfo!!.dataDir

                         val cert: Cert = CertListMgr.getInstance().addUserCert(mainPath, signCert, signPriKey, kmCert, kmPriKey)
                         CertListMgr.getInstance().setCurCert(cert)
                     } catch (e: Exception) {
                         FirebaseCrashlytics.getInstance().recordException(e)
                         CoroutineScope(Dispatchers.Main).launch {
                             certificateImportResult.value = CertificateImportResult.GET_CERTIFICATE_FAILURE
                         }
                     }

                 } else {
                     CoroutineScope(Dispatchers.Main).launch {
                         certificateImportResult.value = CertificateImportResult.CONNECTION_CANCEL
                     }
                 }

                 // Sent whether the import succeeded, failed or was cancelled, so a loading
                 // indicator started above is always closed.
                 CoroutineScope(Dispatchers.Main).launch {
                     certificateImportResult.value = CertificateImportResult.LOADING_END
                 }
             } else {
                 CoroutineScope(Dispatchers.Main).launch {
                     certificateImportResult.value = CertificateImportResult.PC_CONNECTION_FAILURE
                 }
             }

             // Sent on every path, including a PC connection failure, so observers can treat it as
             // the last update of the run.
             CoroutineScope(Dispatchers.Main).launch {
                 certificateImportResult.value = CertificateImportResult.GET_CERTIFICATE_END
             }
        }
    }
}
