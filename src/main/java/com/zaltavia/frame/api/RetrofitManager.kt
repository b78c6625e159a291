/*
 * The first getInstance call builds the app's single Retrofit. It uses an OkHttp client with
 * 15-second timeouts and a redirecting interceptor, Gson conversion and RxJava 2 Observables.
 * getParams serializes request objects with one shared Gson.
 */
package com.zaltavia.frame.api

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit of the app. The system property [SERVER] ("host:port"), when set, sends every
 * request there, absolute URLs included; unset, the URLs stay as written.
 */
class RetrofitManager private constructor() {
    private val mRetrofit: Retrofit

    init {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // The property is read on each request, so setting or clearing it takes effect on
                // the next call without rebuilding the client.
                val server = System.getProperty(SERVER)
                if (server.isNullOrEmpty()) chain.proceed(request)
                else chain.proceed(request.newBuilder().url(redirect(request.url(), server)).build())
            }
            .build()
        mRetrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getmRetrofit(): Retrofit = mRetrofit

    /** The request object as the JSON body the backend takes (`{}` for none). */
    fun getParams(req: Any?): String = if (req == null) "{}" else gson.toJson(req)

    companion object {
        const val SERVER = "zaltavia.server"
        const val BASE_URL = "http://api.app.example/"
        const val JsonMediaType = "application/json; charset=utf-8"
        private val gson = Gson()

        @Volatile
        private var instance: RetrofitManager? = null

        // This is double-checked locking. The volatile field lets the unlocked read see a finished
        // instance, and the lock ensures that only one thread builds it.
        @JvmStatic
        fun getInstance(): RetrofitManager =
            instance ?: synchronized(this) { instance ?: RetrofitManager().also { instance = it } }

        // The server value must be host:port with a numeric port. For example, "localhost:8080"
        // gives host localhost and port 8080, while a value without a colon makes toInt throw. The
        // path and query are kept, and the scheme becomes http.
        private fun redirect(url: HttpUrl, server: String): HttpUrl {
            val host = server.substringBeforeLast(':')
            val port = server.substringAfterLast(':').toInt()
            return url.newBuilder().scheme("http").host(host).port(port).build()
        }
    }
}
