/*
 * Gives SleepViewModel its model type and passes the application on to BaseModel.
 */
package com.zaltavia.module_sleep.mvvm.model

import android.app.Application
import com.zaltavia.frame.common.mvvm.model.BaseModel

class SleepModel(application: Application?) : BaseModel(application)
