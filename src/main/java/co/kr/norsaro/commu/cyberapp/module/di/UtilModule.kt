/*
 * Registers SharedPreferencesServiceImpl as the single SharedPreferencesService, resolving its
 * constructor argument by type.
 */
package co.kr.norsaro.commu.cyberapp.module.di

import co.kr.norsaro.commu.cyberapp.util.SharedPreferencesService
import co.kr.norsaro.commu.cyberapp.util.SharedPreferencesServiceImpl
import org.koin.dsl.module

val utilModule = module {
    single<SharedPreferencesService> { SharedPreferencesServiceImpl(get()) }
}
