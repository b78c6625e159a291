/*
 * Builds SleepViewModel instances, each with a new SleepModel, from one lazily created factory.
 * getOrCreate uses double-checked locking on the volatile instance, so concurrent callers get the
 * same factory. The Application from the first call is kept, and later arguments are ignored.
 * reset clears the instance so the next getOrCreate builds a new one.
 */
package com.zaltavia.module_sleep.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_sleep.mvvm.model.SleepModel
import com.zaltavia.module_sleep.mvvm.viewmodel.SleepViewModel

class SleepModelFactory private constructor(private val application: Application) :  ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts SleepViewModel or any supertype of it; every other class reaches the throw
        // below.
        if (modelClass.isAssignableFrom(SleepViewModel::class.java)) {
            return (SleepViewModel(application, SleepModel(application))) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SleepModelFactory? = null

        fun getOrCreate(application: Application): SleepModelFactory? {
            if (instance == null) {
                // The second null check stops a thread that waited on the lock from replacing a
                // factory another thread just made.
                synchronized(SleepModelFactory::class.java) {
                    if (instance == null) {
                        instance = SleepModelFactory(application)
                    }
                }
            }
            return instance
        }

        @VisibleForTesting
        fun reset() {
            instance = null
        }
    }
}
