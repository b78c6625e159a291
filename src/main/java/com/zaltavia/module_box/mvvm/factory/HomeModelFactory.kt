/*
 * Supplies the toolbox's HomeViewModel: create builds it with the application and a BoxApiService
 * made from the shared Retrofit, and getInstance hands out a single factory kept in the companion.
 */
package com.zaltavia.module_box.mvvm.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.module_box.api.BoxApiService
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel

/** Builds the toolbox's HomeViewModel over its API. */
class HomeModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom accepts HomeViewModel or any supertype of it, such as ViewModel itself.
     * Each call builds a new API service, and any other class ends in IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(application, RetrofitManager.getInstance().getmRetrofit().create(BoxApiService::class.java)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @Volatile
        private var instance: HomeModelFactory? = null

        /**
         * The volatile field lets the unlocked first check see a finished factory, and the second
         * check inside the lock stops two threads from each building one. The first caller's
         * application is kept, and later arguments are ignored.
         */
        fun getInstance(application: Application): HomeModelFactory? {
            if (instance == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (instance == null) instance = HomeModelFactory(application)
                }
            }
            return instance
        }
    }
}
