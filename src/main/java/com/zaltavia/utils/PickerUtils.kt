package com.zaltavia.utils

import android.app.DatePickerDialog
import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/** The app's date picker: Android's date picker dialog; the picked day goes to the listener as a Date. */
class PickerUtils(private val context: Context?) {
    private var pickerView: DatePickerDialog? = null

    /** Builds the picker, starting at today, with [title] (none when empty). */
    fun initCalendarViewPickerView(title: String, listener: OnTimeSelectListener) {
        val now = Calendar.getInstance()
        pickerView = DatePickerDialog(context!!, { view, year, month, day ->
            val picked = Calendar.getInstance()
            picked.clear()
            picked.set(year, month, day)
            listener.onTimeSelect(picked.time, view)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        if (title.isNotEmpty()) pickerView!!.setTitle(title)
    }

    fun showTimerPickerView() {
        pickerView?.show()
    }
}
