/*
 * Shows the user's balance, withdraw amounts and the new-user task steps. The adapter renders each
 * Step with its number, title, reward and a done or to-do badge, and a tap on an unfinished step
 * opens NewsTaskVideoActivity with that step. onResume fires two independent findyrRequest calls
 * with no body: one fills the balance and withdraw texts, the other replaces the step list. Both
 * subscriptions go into one CompositeDisposable that onDestroyView clears.
 */
package com.zaltavia.module_findyr.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.module_findyr.NewsTaskVideoActivity
import com.zaltavia.module_findyr.R
import com.zaltavia.module_findyr.api.FindyrApi
import com.zaltavia.module_findyr.api.findyrRequest
import com.zaltavia.module_findyr.data.Step
import com.zaltavia.utils.ToastUtil
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.findyr_fragment_home.*

/** The earning home: balance and withdraw amounts, and the new-user task steps (each opens its video). */
class Home3Fragment : Fragment(R.layout.findyr_fragment_home) {
    // clear() in onDestroyView, unlike dispose(), leaves this usable, so the next onResume can add
    // to it again.
    private val disposables = CompositeDisposable()
    private val adapter = object : BaseQuickAdapter<Step, BaseViewHolder>(R.layout.findyr_item_step) {
        override fun convert(holder: BaseViewHolder, item: Step) {
            // Only status 1 counts as done; any other value shows the step as open and tappable.
            val done = item.status == 1
            holder.setText(R.id.tv_step_no, item.step_id.toString())
                .setText(R.id.tv_step_title, item.title)
                .setText(R.id.tv_step_price, "+${item.price}元")
                .setText(R.id.tv_step_state, if (done) "已完成" else "去完成")
                .setBackgroundColor(R.id.tv_step_state, if (done) Color.LTGRAY else Color.parseColor("#E8541E"))
            // Set on every bind, replacing the listener of the recycled row, so a tap acts on the
            // step now shown.
            holder.itemView.setOnClickListener {
                // The Step is handed to the router whole; a done step's tap does nothing.
                if (!done) ActivityRouter.startActivity(activity, NewsTaskVideoActivity::class.java, item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rv_steps.layoutManager = LinearLayoutManager(context)
        rv_steps.adapter = adapter
    }

    // Reloaded on each return, so a step completed meanwhile shows as done with its reward in the balance
    override fun onResume() {
        super.onResume()
        // The indexV3 answer: withdraw amounts are joined by three spaces, so amounts 1 and 5 show
        // "1元   5元".
        disposables.add(findyrRequest(null, FindyrApi::indexV3).subscribe({
            val data = it.data.busData
            tv_balance.text = data.balance
            tv_withdraw.text = data.withdraw.joinToString("   ") { w -> "${w.amount}元" }
        }, { ToastUtil.showToast(it.message) }))
        // Replaces the whole list, so steps completed meanwhile show their new status.
        disposables.add(findyrRequest(null, FindyrApi::makeMoneyNewUserView).subscribe({
            adapter.setList(it.data.busData.steps)
        }, { ToastUtil.showToast(it.message) }))
    }

    override fun onDestroyView() {
        // Drops both pending requests so neither callback writes to the destroyed views.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = Home3Fragment()
    }
}
