/*
 * Builds this module's view models from one shared factory instance, pairing each one with a new
 * model object. getInstance creates the factory once under a lock and keeps the first Application
 * it receives. create then checks the requested class against four view model types in order and
 * throws for any other class. clearInstance drops the shared instance, so the next getInstance
 * call builds a new factory with whatever Application it is given.
 */
package com.zaltavia.module_caipu.mvvm.factory

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_caipu.mvvm.model.CaipuViewModel
import com.zaltavia.module_caipu.mvvm.model.ClassifyViewModel
import com.zaltavia.module_caipu.mvvm.model.CollectionViewModel
import com.zaltavia.module_caipu.mvvm.model.SearchHotViewModel
import com.zaltavia.module_caipu.mvvm.viewmodel.ClassfyViewModel
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_caipu.mvvm.viewmodel.MenuDetailsViewModel
import com.zaltavia.module_caipu.mvvm.viewmodel.SearchViewModel

class HomeModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The test asks whether the requested class is a supertype of the candidate, so a request
        // for ViewModel itself also matches this first branch and gets a HomeViewModel; branch
        // order therefore decides the result.
        return if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            HomeViewModel(application, CaipuViewModel(application)) as T
        } else if (modelClass.isAssignableFrom(ClassfyViewModel::class.java)) {
            ClassfyViewModel(application, ClassifyViewModel(application)) as T
        } else if (modelClass.isAssignableFrom(MenuDetailsViewModel::class.java)) {
            MenuDetailsViewModel(application, CollectionViewModel(application)) as T
        } else if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            SearchViewModel(application, SearchHotViewModel(application)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }

    companion object {
        @Volatile private var INSTANCE: HomeModelFactory? = null
        fun getInstance(application: Application): HomeModelFactory? {
            // The volatile field lets this unlocked read see an instance another thread has
            // published, and the second check inside the lock stops two threads from both
            // constructing; a later call with a different Application still returns the first
            // factory.
            if (INSTANCE == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = HomeModelFactory(application)
                    }
                }
            }
            return INSTANCE
        }

        @VisibleForTesting
        fun clearInstance() {
            INSTANCE = null
        }
    }
}
