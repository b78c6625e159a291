package com.zaltavia.frame.common.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * A view model over its model [mModel]. As a `Consumer<Disposable>` (`doOnSubscribe(this)`) it keeps
 * each request it starts and disposes of them when it is cleared.
 */
open class BaseViewModel<M>(application: Application, protected val mModel: M?) :
    AndroidViewModel(application), Consumer<Disposable> {
    private val disposables = CompositeDisposable()

    override fun accept(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
