/*
 * Binds each repository interface to its implementation as a Koin singleton, with get() resolving
 * each constructor argument by type.
 */
package co.kr.norsaro.commu.cyberapp.module.di

import co.kr.norsaro.commu.cyberapp.repository.NetworkRepository
import co.kr.norsaro.commu.cyberapp.repository.NetworkRepositoryImpl
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepository
import co.kr.norsaro.commu.cyberapp.repository.SharedPreferencesRepositoryImpl
import org.koin.dsl.module

val repositoryModule = module {
    single<SharedPreferencesRepository> { SharedPreferencesRepositoryImpl(get()) }

    single<NetworkRepository> { NetworkRepositoryImpl(get()) }

}
