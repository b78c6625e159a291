package com.zaltavia.module_bible.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.mvvm.model.BaseModel
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

/** The bible page's view model. */
class BibleViewModel(application: Application) : BaseViewModel<BaseModel>(application, BaseModel(application))
