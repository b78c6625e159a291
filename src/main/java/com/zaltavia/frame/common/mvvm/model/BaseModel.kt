package com.zaltavia.frame.common.mvvm.model

import android.app.Application

/** Base of the models a view model gets its data from. */
open class BaseModel(protected val application: Application?)
