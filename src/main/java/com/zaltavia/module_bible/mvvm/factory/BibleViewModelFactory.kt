/*
 * Supplies the Bible module's view model factory, passing the application unchanged to its base
 * class.
 */
package com.zaltavia.module_bible.mvvm.factory

import android.app.Application

import com.zaltavia.frame.common.mvvm.factory.BaseViewModelFactory

class BibleViewModelFactory(application: Application?) : BaseViewModelFactory(application)
