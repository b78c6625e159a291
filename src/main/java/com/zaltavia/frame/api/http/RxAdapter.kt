package com.zaltavia.frame.api.http

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxAdapter {
    /** Requests run on the IO threads, answers arrive on the main thread. */
    @JvmStatic
    fun <T> schedulersTransformer(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Turns a failed request into an [ApiException] with a message a person can read. */
    @JvmStatic
    fun <T> exceptionTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.onErrorResumeNext { e: Throwable ->
            io.reactivex.Observable.error(if (e is ApiException) e else ApiException("网络异常：" + (e.message ?: e.javaClass.simpleName), e))
        }
    }

    class ApiException(message: String, cause: Throwable?) : RuntimeException(message, cause)
}
