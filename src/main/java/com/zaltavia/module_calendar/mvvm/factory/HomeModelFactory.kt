/*
 * Hands out HomeViewModel instances built with the Application, through one lazily created factory
 * shared by the process.
 */
package com.zaltavia.module_calendar.mvvm.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_calendar.mvvm.viewmodel.HomeViewModel

class HomeModelFactory private constructor(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of HomeViewModel, such as ViewModel itself; any
        // unrelated class throws.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) return HomeViewModel(application) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @Volatile
        private var instance: HomeModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): HomeModelFactory? =
            instance ?: synchronized(this) { instance ?: HomeModelFactory(application).also { instance = it } }
    }
}
