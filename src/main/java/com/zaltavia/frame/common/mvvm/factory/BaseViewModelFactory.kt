package com.zaltavia.frame.common.mvvm.factory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a view model by its constructor taking the Application (an AndroidViewModel) or nothing. */
open class BaseViewModelFactory(private val application: Application?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (application != null && AndroidViewModel::class.java.isAssignableFrom(modelClass))
            modelClass.getConstructor(Application::class.java).newInstance(application)
        else super.create(modelClass)
}
