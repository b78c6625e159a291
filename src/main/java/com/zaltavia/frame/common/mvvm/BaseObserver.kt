package com.zaltavia.frame.common.mvvm

import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.utils.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Observes one request for [viewModel] (which disposes of it when cleared); a failure is toasted. */
abstract class BaseObserver<T>(private val viewModel: BaseViewModel<*>? = null) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        viewModel?.accept(d)
    }

    override fun onError(e: Throwable) {
        ToastUtil.showToast(e.message)
    }

    override fun onComplete() {
    }
}
