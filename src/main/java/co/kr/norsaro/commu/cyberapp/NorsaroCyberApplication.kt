/*
 * Starts Koin dependency injection when the application object is created, registering the util,
 * repository, view model and network modules so later injections can resolve them.
 */
package co.kr.norsaro.commu.cyberapp

import android.app.Application
import co.kr.norsaro.commu.cyberapp.module.di.networkModule
import co.kr.norsaro.commu.cyberapp.module.di.repositoryModule
import co.kr.norsaro.commu.cyberapp.module.di.utilModule
import co.kr.norsaro.commu.cyberapp.module.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class NorsaroCyberApplication: Application() {

  override fun onCreate() {
    super.onCreate()

    // startKoin must run once before any injection, and starting it again in the same process
    // throws because a context already exists.
    startKoin {
      androidLogger()
      androidContext(this@NorsaroCyberApplication)
      modules(listOf(utilModule, repositoryModule, viewModelModule, networkModule))
    }
  }
}
