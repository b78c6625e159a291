/*
 * Lists CPA tasks fetched from the findyr API once the view exists. onViewCreated sets up the
 * RecyclerView with an adapter that renders each DemoTaskData row, reads the device's Android id
 * and sends one signed request; the answer's list replaces the adapter's data, and a failure is
 * shown as a toast. The subscription is held in request and disposed in onDestroyView, so no
 * callback runs against a view that is gone.
 */
package com.zaltavia.module_findyr.fragment

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_findyr.R
import com.zaltavia.module_findyr.api.FindyrApi
import com.zaltavia.module_findyr.data.DemoTaskData
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.findyr_fragment_crowdsourcing.*

/** The crowdsourced tasks: the CPA task list with each task's reward. */
class CrowdsourcingMainTaskFragment : Fragment(R.layout.findyr_fragment_crowdsourcing) {
    // Null until the first onViewCreated; a recreated view overwrites it.
    private var request: Disposable? = null
    private val adapter = object : BaseQuickAdapter<DemoTaskData, BaseViewHolder>(R.layout.findyr_item_task) {
        override fun convert(holder: BaseViewHolder, item: DemoTaskData) {
            // The reward gets a leading plus and 元, so reward "1.5" shows "+1.5元".
            holder.setText(R.id.tv_task_name, item.name)
                .setText(R.id.tv_task_intro, item.intro)
                .setText(R.id.tv_task_reward, "+${item.reward}元")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rv_tasks.layoutManager = LinearLayoutManager(context)
        rv_tasks.adapter = adapter
        // orEmpty turns a missing id into an empty string, so the request below still goes out.
        val device = Settings.Secure.getString(view.context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // The sign is the MD5 of APP_ID followed by the device id twice: device "abc" hashes
        // "2318abcabc".
        request = RetrofitManager.getInstance().getmRetrofit().create(FindyrApi::class.java)
            .getCpaAdvertList("1", APP_ID, device, MD5Coder.encode(APP_ID + device + device), device, "1")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe({ adapter.setList(it.data) }, { ToastUtil.showToast(it.message) })
    }

    override fun onDestroyView() {
        // Disposing before super stops the success or error callback from running after the view
        // is destroyed.
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val APP_ID = "2318"
        fun newInstance() = CrowdsourcingMainTaskFragment()
    }
}
