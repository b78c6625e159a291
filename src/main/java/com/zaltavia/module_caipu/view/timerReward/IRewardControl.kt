package com.zaltavia.module_caipu.view.timerReward

/** The reward of one piece of content, run by a reward window control: started, then destroyed when the page goes. */
interface IRewardControl {
    fun start()
    fun destroy()
}
