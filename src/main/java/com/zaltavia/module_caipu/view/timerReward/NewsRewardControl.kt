package com.zaltavia.module_caipu.view.timerReward

import androidx.fragment.app.FragmentActivity
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_caipu.data.AwardRulesData
import com.zaltavia.module_caipu.data.FoodDataDetailData
import com.zaltavia.module_caipu.mvvm.model.CaipuViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The browse reward of a recipe ([data]): fetches the browse rule and, while the day's rewards are
 * not all taken (has_next), shows the float window and counts the rule's browse_time on [timer];
 * when the time is full it claims the reward and hands the server's amount to [callback].
 */
open class NewsRewardControl(
    private val activity: FragmentActivity,
    val data: FoodDataDetailData.BusData,
    private val callback: ITimerFloat.Callback,
    private val floatWindow: TimerRewardFloatWindow,
    private val timer: ITimer
) : IRewardControl, ITimer.Callback {
    private val model = CaipuViewModel(activity.application)
    private val requests = CompositeDisposable()
    /** The server counts the day's rewards per user. */
    private val user = mapOf("user_id" to TokenManager.getUseID())

    override fun start() {
        model.fetchBrowseRule(user).doOnSubscribe { requests.add(it) }
            .subscribe(object : BaseObserver<RespDTO<AwardRulesData>>() {
                override fun onNext(t: RespDTO<AwardRulesData>) = onRule(t.data.busData)
            })
    }

    private fun onRule(rule: AwardRulesData.BusData) {
        if (!rule.has_next) return
        timer.registerTimerCallback(this)
        timer.setTime(rule.browse_time.toFloat())
        floatWindow.show()
        callback.onShown(timer.id)
        timer.startTimer()
    }

    override fun onTimerStart(total: Float, totalTime: Float, id: String) {
        floatWindow.setProgress(0f, total)
    }

    override fun onTimerTick(progress: Float, total: Float, totalTime: Float, id: String) {
        floatWindow.setProgress(progress, total)
    }

    override fun onTimerEnd(total: Float, totalTime: Float, id: String) {
        model.claimBrowseReward(user).doOnSubscribe { requests.add(it) }
            .subscribe(object : BaseObserver<RespDTO<AwardRulesData>>() {
                override fun onNext(t: RespDTO<AwardRulesData>) {
                    val reward = t.data.busData
                    floatWindow.showReward(reward.amount, reward.is_coin == 1)
                    callback.onReward(reward.amount, id)
                }
            })
    }

    override fun destroy() {
        requests.clear()
        timer.unregisterTimerCallback(this)
        timer.stopTimer()
        floatWindow.dismiss()
        callback.onDismiss(timer.id)
    }
}

/** The browse reward of a recipe in the new float window. */
class NewsRewardNewControl(
    activity: FragmentActivity,
    data: FoodDataDetailData.BusData,
    callback: ITimerFloat.Callback,
    floatWindow: TimerRewardFloatNewWindow,
    timer: ITimer
) : NewsRewardControl(activity, data, callback, floatWindow, timer)
