/*
 * Koin module that builds one shared OkHttpClient, the Retrofit instance on top of it, and the
 * NetworkService proxy, each resolved lazily through get().
 */
package co.kr.norsaro.commu.cyberapp.module.di

import co.kr.norsaro.commu.cyberapp.module.api.NetworkService
import co.kr.norsaro.commu.cyberapp.util.RequestHeaderInterceptor
import co.kr.norsaro.commu.cyberapp.util.ResponseHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // OkHttp runs application interceptors in the order they are added, so logging sees a request
    // before the header interceptors do.
    single { OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor())
        .addInterceptor(ResponseHeaderInterceptor(get()))
        .addInterceptor(RequestHeaderInterceptor(get())).build() }

    single {
        Retrofit.Builder()
            .baseUrl(System.getProperty("norsaro.learning.url", "http://www.learning.example"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addConverterFactory(GsonConverterFactory.create())
            // get() 을 사용하여 OkHttpClient() 를 반입받으면 된다.
            .client(get())
            .build()
    }

    single { get<Retrofit>().create(NetworkService::class.java) }

}
