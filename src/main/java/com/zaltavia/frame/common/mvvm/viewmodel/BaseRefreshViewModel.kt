package com.zaltavia.frame.common.mvvm.viewmodel

import android.app.Application

/**
 * A view model over a paged list of [T]: [mPage] (from 1) is the page to load; [refreshData] goes
 * back to the first page and [loadMore] on to the next; the enable* flags tell the page's refresh
 * layout what it allows.
 */
open class BaseRefreshViewModel<T, M>(application: Application, model: M) : BaseViewModel<M>(application, model) {
    var mPage = 1

    open fun refreshData() {
        mPage = 1
    }

    open fun loadMore() {
        mPage++
    }

    open fun enableRefresh(): Boolean = true
    open fun enableLoadMore(): Boolean = true
    open fun enableAutoRefresh(): Boolean = false
}
