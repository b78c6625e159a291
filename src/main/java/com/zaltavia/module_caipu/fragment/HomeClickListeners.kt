package com.zaltavia.module_caipu.fragment

import android.app.Activity
import android.view.View
import com.zaltavia.frame.common.router.ActivityRouter
import com.zaltavia.module_caipu.ClassifyActivity

/** The recipe home's header: the user's picture opens their page. */
class HeadClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.navigate("/moduleMine/UserInfoActivity")
}

/** Withdraw opens the withdraw page. */
class TixianClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.navigate("/moduleWithdraw/WithdrawActivity")
}

/** The balance opens the balance details. */
class BalanceClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.navigate("/moduleWallet/BalanceDetailActivity")
}

/** The coins open the coin details. */
class CoinsClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.navigate("/moduleWallet/CoinDetailActivity")
}

/** The classify button opens the recipe classes. */
class ClassifyClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityRouter.startActivity(v.context as Activity, ClassifyActivity::class.java)
}
