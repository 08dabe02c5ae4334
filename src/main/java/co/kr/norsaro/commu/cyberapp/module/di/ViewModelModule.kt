/*
 * Koin module that says how each screen's view model is built; the activities get theirs with by
 * viewModel(). Each get() is resolved by type from the definitions Koin has loaded, so a missing
 * definition fails when the screen first asks for its view model. androidApplication() supplies
 * the Application every view model here takes, which needs Koin to have been started with an
 * Android context.
 */
package co.kr.norsaro.commu.cyberapp.module.di

import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateImportViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LecturePlayViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { SplashViewModel(get(), get(), androidApplication()) }

    viewModel { LoginViewModel(get(), get(), androidApplication()) }

    viewModel { CertificateListViewModel(androidApplication()) }

    viewModel { CertificateImportViewModel(androidApplication()) }

    viewModel { CertificateConfirmViewModel(get(), get(), androidApplication()) }

    viewModel { LectureListViewModel(get(), get(), androidApplication()) }

    viewModel { LectureDetailViewModel(get(), get(), androidApplication()) }

    viewModel { LecturePlayViewModel(androidApplication()) }
}
