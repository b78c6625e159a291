/*
 * Shows a month calendar with a title and today's date, plus a horoscope card for one
 * constellation picked by index. initView sets up the date picker, fills the title and today
 * labels, and asks the view model to load constellations. The list comes back through
 * constellationLiveData in observeData, is stored in a field, and is drawn by updateUI. The left
 * and right arrows move the shared position field, wrapping at both ends, and redraw the card.
 * Selecting a calendar day rewrites the title.
 */
package com.zaltavia.module_calendar.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.haibin.calendarview.CalendarView
import com.willy.ratingbar.ScaleRatingBar
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_calendar.R
import com.zaltavia.module_calendar.data.ConstellationData
import com.zaltavia.module_calendar.data.ConstellationDateData
import com.zaltavia.module_calendar.mvvm.factory.HomeModelFactory
import com.zaltavia.module_calendar.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DateUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.PickerUtils
import com.zaltavia.utils.file.AssetUtils
import com.zaltavia.view.MyImageView
import java.util.Calendar
import java.util.Date

class CalendarHomeFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    /**
     * Created in initView and dereferenced with !! in the title click handler, so initView must
     * run before any click.
     */
    var pickerUtils: PickerUtils? = null
    /**
     * Index into constellations. The arrow handlers keep it within 0..size-1, and it is not reset
     * when a new list arrives.
     */
    var position = 0
    var constellations: List<ConstellationData.Data>? = null


    override fun getLayoutId(): Int {
        return R.layout.calendar_fragment_home
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView() {
        pickerUtils = PickerUtils(activity)
        pickerUtils!!.initCalendarViewPickerView("", object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) { //选中事件回调

                // The picked date is converted three times, once per field. Calendar.MONTH is
                // zero-based, so January gives 0 and the + 1 passes 1.
                requireView().findViewById<CalendarView>(R.id.calendarView)
                    .a(
                        DateUtils.dataToCalendar(date).get(Calendar.YEAR),
                        DateUtils.dataToCalendar(date).get(Calendar.MONTH) + 1,
                        DateUtils.dataToCalendar(date).get(Calendar.DAY_OF_MONTH)
                    )
            }
        })

        // The title is the year followed by 年 and the month followed by 月. The today label joins
        // year, month and day with dots and no zero padding.
        requireView().findViewById<TextView>(R.id.title_calendar).text =
            requireView().findViewById<CalendarView>(R.id.calendarView).curYear.toString() + "年" + requireView().findViewById<CalendarView>(
                R.id.calendarView
            ).curMonth + "月"

        requireView().findViewById<TextView>(R.id.tv_today_time).text =
            requireView().findViewById<CalendarView>(R.id.calendarView).curYear.toString() + "." + requireView().findViewById<CalendarView>(
                R.id.calendarView
            ).curMonth + "." + requireView().findViewById<CalendarView>(R.id.calendarView).curDay
        // Only starts the load. Its result reaches the screen through the observer in observeData,
        // not through a return value.
        viewModel.loadConstellation()
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.title_calendar).setOnClickListener {
            pickerUtils!!.showTimerPickerView();
        }

        requireView().findViewById<TextView>(R.id.tv_constellation).setOnClickListener {
        }
        requireView().findViewById<MyImageView>(R.id.imgLeft).setOnClickListener(){
            // With a null or empty list the arrow clicks do nothing, so the wrap below never works
            // on a size of zero.
            if (constellations.isNullOrEmpty()) return@setOnClickListener
            position--
            if (position < 0) {
                // Wraps backwards: with 12 entries, pressing left at position 0 gives -1, which
                // becomes 11.
                position = constellations!!.size - 1
            }
            updateUI(position)
        }
        requireView().findViewById<MyImageView>(R.id.imgRight).setOnClickListener(){
            if (constellations.isNullOrEmpty()) return@setOnClickListener
            position++
            if (position > constellations!!.size - 1) {
                // Wraps forwards: with 12 entries, pressing right at position 11 gives 12, which
                // becomes 0.
                position = 0
            }
            updateUI(position)
        }

        requireView().findViewById<CalendarView>(R.id.calendarView)!!.setOnCalendarSelectListener(object:CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(
                calendar: com.haibin.calendarview.Calendar?,
                isClick: Boolean
            ) {

                // Rebuilds the title from the selected calendar's a() and b() values, using the
                // same 年/月 pattern as initView. calendar must be non-null here.
                requireView().findViewById<TextView>(R.id.title_calendar).text =
                    calendar!!.a().toString() + "年" + calendar.b() + "月"
            }
        })
    }

    override fun observeData() {
        // Each emission replaces the whole list and redraws at the current position, with the
        // fragment as the lifecycle owner.
        viewModel.constellationLiveData.observe(this, Observer {
            constellations = it
            updateUI(position)
        })
    }

    // The argument is not used; the current position field decides what is shown
    fun updateUI(position: Int) {
        // Does nothing until the first list has arrived.
        constellations?.let {
            requireView().findViewById<TextView>(R.id.tv_constellation).text =
                it.get(this.position).astro
            // The date span is matched by name against the text just written to tv_constellation,
            // so that write must come first. first throws if no asset entry has that name.
            requireView().findViewById<TextView>(R.id.tv_time).text =
                loadConstellationDates().first { it1 ->
                    it1.name == requireView().findViewById<TextView>(
                        R.id.tv_constellation
                    ).text.toString()
                }.time
            // Fortune entries are read by fixed index: 0 to 3 feed the ratings, 5 the colour, 6
            // the number, 7 the match and 8 the summary. The list must hold at least nine entries.
            requireView().findViewById<TextView>(R.id.tv_luck_num).text =
                it.get(this.position).fortune.get(6).content
            requireView().findViewById<TextView>(R.id.tv_supei_xz).text =
                it.get(this.position).fortune.get(7).content
            requireView().findViewById<TextView>(R.id.tv_luck_color).text =
                it.get(this.position).fortune.get(5).content

            // A content of "80" gives 80 / 20 = 4 stars. Content that is not numeric makes toFloat
            // throw.
            val pointsPerStar = 20f

            val ratingValue1 =
                it.get(this.position).fortune.get(0).content.toFloat() / pointsPerStar
            requireView().findViewById<ScaleRatingBar>(R.id.ratingBar_synthesize)
                .setRating(ratingValue1)
            val ratingValue2 =
                it.get(this.position).fortune.get(1).content.toFloat() / pointsPerStar
            requireView().findViewById<ScaleRatingBar>(R.id.ratingBar_love).setRating(ratingValue2)
            val ratingValue3 =
                it.get(this.position).fortune.get(2).content.toFloat() / pointsPerStar
            requireView().findViewById<ScaleRatingBar>(R.id.ratingBar_properties)
                .setRating(ratingValue3)
            val ratingValue4 =
                it.get(this.position).fortune.get(3).content.toFloat() / pointsPerStar
            requireView().findViewById<ScaleRatingBar>(R.id.ratingBar_wealth)
                .setRating(ratingValue4)



            requireView().findViewById<TextView>(R.id.tv_comprehensive_luck).text =
                it.get(this.position).fortune.get(8).content
        }
    }

    private fun loadConstellationDates(): List<ConstellationDateData> {
        // Reads and parses the asset again on every call, so each updateUI repeats the parse.
        return GsonUtil.GsonToList(AssetUtils.getJson("constellation.json"), ConstellationDateData::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    companion object {
        /**
         * Lets Java callers write CalendarHomeFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): CalendarHomeFragment = CalendarHomeFragment()
    }
}
