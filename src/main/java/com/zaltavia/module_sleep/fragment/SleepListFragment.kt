/*
 * Shows one category of sleep audio in a two-column grid and toggles a per-item isplay flag on
 * click. create(param) stores the category in the arguments, and loadArguments picks the page
 * size, page number, category id and sign for it. loadSleepMusic fetches the list and keeps only
 * entries whose audio_url contains "mp3". On click the handler flips the tapped row's flag and
 * clears the row last tracked in playingPosition. It also posts CommonEvent code 11001 with the
 * category, which onEvent handles by clearing its flagged row when the category differs. onStop
 * clears the tracked row and calls a_2.a().b().
 */
package com.zaltavia.module_sleep.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lqr.audio.a_2
import com.lqr.audio.e
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.base.LazyLoadFragment
import com.zaltavia.frame.common.event.Event
import com.zaltavia.frame.common.event.common.CommonEvent
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_sleep.R
import com.zaltavia.module_sleep.adapter.SleepListAdapter
import com.zaltavia.module_sleep.api.SleepDataService
import com.zaltavia.module_sleep.data.SleepMusicData
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.fragment_sleep_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class SleepListFragment : LazyLoadFragment() {

    private var adapter: SleepListAdapter = SleepListAdapter(ArrayList())
    private var api: SleepDataService? = null
    /**
     * Comes from the "param" argument in loadArguments or from setCategory, and is both the
     * payload of the 11001 event and the value onEvent compares against.
     */
    private var category = ""
    /**
     * -1 means no row has been clicked yet; after any click it holds that position, even when the
     * click turned the flag off.
     */
    private var playingPosition: Int = -1

    companion object {

        @JvmStatic
        fun create(): SleepListFragment = SleepListFragment()

        @JvmStatic
        fun create(param: String): SleepListFragment {
            val fragment = SleepListFragment()
            val bundle = Bundle()
            bundle.putString("param", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setApi(api: SleepDataService?) {
        this.api = api
    }

    fun getApi(): SleepDataService? {
        return api
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun getCategory(): String {
        return this.category
    }

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        mRecyclerView.addItemDecoration(GridItemDecoration(2,DensityUtils.dp2px(15f)))
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // The view is looked up now and captured, so callback a changes the image of the
                // row that was clicked.
                val iv_state=adapter.getViewByPosition(position,R.id.iv_state) as ImageView
                // The old flag value is read once, so the branch choice and the toggle further
                // down both use the pre-click state.
                val isplay=this@SleepListFragment.adapter.data[position].isplay
                if (!isplay){
                    // Other list fragments clear their flagged row on this event, and this
                    // fragment skips its own because the category matches.
                    EventBus.getDefault().post(CommonEvent(11001,category));
                    // The first mp3 part of a "|"-separated audio_url is used, e.g. "x.flac|y.mp3"
                    // gives "y.mp3".
                    a_2.a().a(context, Uri.parse(this@SleepListFragment.adapter.data[position].audio_url.split("|").first { it.contains("mp3") }), object: e {
                        // Callbacks c and b both clear this row's flag and refresh it, while a
                        // only changes the captured image to R.mipmap.sleep_play and leaves the
                        // flag as it is.
                        override fun c(uri: Uri?) {
                            this@SleepListFragment.adapter.data[position].isplay=false
                            this@SleepListFragment.adapter.notifyItemChanged(position)
                        }

                        override fun a(uri: Uri?) {
                            iv_state.setImageResource(R.mipmap.sleep_play)
                        }

                        override fun b(uri: Uri?) {
                            this@SleepListFragment.adapter.data[position].isplay=false
                            this@SleepListFragment.adapter.notifyItemChanged(position)
                        }
                    })
                }else{
                    // A click on a row whose flag is already set calls a_2.a().b() instead of
                    // a_2.a().a.
                    a_2.a().b()
                }

                // A different row that was previously clicked is cleared first; for example, with
                // playingPosition 3 and a click on 5, row 3 becomes false, row 5 is toggled, and
                // playingPosition becomes 5.
                if (playingPosition!=-1 && playingPosition!=position){
                    this@SleepListFragment.adapter.data[playingPosition].isplay=false
                    this@SleepListFragment.adapter.notifyItemChanged(playingPosition)
                }
                this@SleepListFragment.adapter.data[position].isplay=!isplay
                this@SleepListFragment.adapter.notifyItemChanged(position)
                playingPosition=position
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen clears the tracked row's flag, so it shows as not playing when the
        // view returns.
        if (playingPosition!=-1){
            this@SleepListFragment.adapter.data[playingPosition].isplay=false
            this@SleepListFragment.adapter.notifyItemChanged(playingPosition)
        }
        a_2.a().b()
    }

    override fun loadArguments() {
        // Requires a "param" argument, and the !! throws when the fragment was built with create()
        // and has no arguments. A category matching no branch loads nothing.
        category = arguments?.getString("param")!!
        when (category) {
            "冥想" -> loadSleepMusic("200", "1", "863", "YOUR_MEDITATION_SIGN")
            "晚安音乐" -> loadSleepMusic("200", "1", "698", "YOUR_GOODNIGHT_MUSIC_SIGN")
            "睡前故事" -> loadSleepMusic("200", "15", "1002", "YOUR_BEDTIME_STORY_SIGN")
            "自然之声" -> loadSleepMusic("20", "3", "1001", "YOUR_NATURE_SOUND_SIGN")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_list
    }

    private fun loadSleepMusic(pageSize: String, pageNumber: String, categoryId: String, sign: String) {
        // A new service is built on each call, replacing any value passed to setApi.
        api = RetrofitManager.getInstance().getmRetrofit().create(SleepDataService::class.java)
        api!!.fetchMusic(
            "YOUR_APP_KEY",
            "1",
            "YOUR_API_TOKEN",
            pageSize,
            "1",
            pageNumber,
            categoryId,
            sign,
            "",
            "",
            ""
        ).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<SleepMusicData>() {
                override fun onNext(t: SleepMusicData) {
                    // Only mp3 entries can be played
                    val list = ArrayList<SleepMusicData.Items>()
                    // Entries are filtered by substring, so "a.flac" is dropped while
                    // "a.flac|b.mp3" is kept and later split by the click handler.
                    for (item: SleepMusicData.Items in t.items) {
                        if (item.audio_url.contains("mp3")) {
                            list.add(item)
                        }
                    }
                    adapter.setList(list)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<Any>) {
        // Only code 11001 is handled, and other codes are ignored.
        when (event.code) {
            11001 ->
            {
                // Another category started playing: reset the item playing in this list
                if (!event.data!!.equals(category)) {
                    // The -1 guard skips the reset when no row in this list has been clicked.
                    if (playingPosition!=-1){
                        this@SleepListFragment.adapter.data[playingPosition].isplay=false
                        adapter.notifyItemChanged(playingPosition)
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
