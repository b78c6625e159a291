/*
 * Supplies the home screen's pieces through ARouter: a fresh fragment, an empty HomeAdapter and a
 * HomeItemDecoration built with 2 and 8 dp in pixels. loadComments turns the request into JSON,
 * signs it, posts it through Retrofit and, on success, opens a CommentDialog filled with the
 * returned list; failures become toasts. The request's Disposable is kept in subscription for
 * cancelRequest, and each loadComments call replaces it, so cancelRequest reaches only the latest
 * request.
 */
package com.zaltavia.module_caipu.provider

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.provider.IHomeProvider
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.module_caipu.api.CaipuApiService
import com.zaltavia.module_caipu.data.FineFoodData
import com.zaltavia.module_caipu.decoration.HomeItemDecoration
import com.zaltavia.module_caipu.fragment.HomeFragment
import com.zaltavia.module_caipu.req.CommentReq
import com.zaltavia.module_caipu.taskcenter.CommentDialog
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import okhttp3.RequestBody

@Route(path = "/moduleCaipu/HomeFragment", name = "首页模块")
class HomeFragmentProvider : IHomeProvider {

    /**
     * Null until the first loadComments; kept only so cancelRequest can dispose the request.
     */
    private var subscription: Disposable? = null

    override fun init(context: Context) {

    }

    override fun getFragment(): Fragment {
        return HomeFragment.newInstance()
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return HomeAdapter(arrayListOf())
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return HomeItemDecoration(2, DensityUtils.dp2px(8f))
    }

    /**
     * contentId and threadId go unchecked into CommentReq.
     */
    override fun loadComments(context: Context, contentId: String, threadId: String) {
        val json = RetrofitManager.getInstance().getParams(CommentReq(contentId, threadId))
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)

        // Signs the exact json sent in the body: its MD5 with the character count appended, so a
        // 12-character json is hashed as json followed by "12".
        val signStr = MD5Coder.encode(json + json.length.toString())

        subscription = RetrofitManager.getInstance().getmRetrofit()
                .create(CaipuApiService::class.java)
                .fetchGeneralComments(signStr, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(HomeDataConsumer(context) as Consumer<Any>,
                        ErrorConsumer)
    }

    override fun cancelRequest() {
        // Does nothing if no request was started or it is already disposed.
        if (subscription != null && !subscription!!.isDisposed())
            subscription!!.dispose()
    }

    /**
     * One shared instance; every failure shows its message as a toast.
     */
    object ErrorConsumer : Consumer<Throwable> {

        override fun accept(err: Throwable) {
            showError(err)
        }

        fun showError(err: Throwable) {
            ToastUtil.showToast(err.message)
        }

    }

    /**
     * A new instance per request, holding the context only to show the dialog.
     */
    class HomeDataConsumer(private var context: Context) : Consumer<RespDTO<BusDataDTO<MutableList<FineFoodData>>>> {

        override fun accept(dataDTO: RespDTO<BusDataDTO<MutableList<FineFoodData>>>) {
            handleData(dataDTO)
        }

        fun handleData(dataDTO: RespDTO<BusDataDTO<MutableList<FineFoodData>>>) {
            // The adapter is filled before show, so the dialog opens with the list; the listener
            // overrides nothing.
            CommentDialog().apply {
                adapter.setList(dataDTO.data.busData)
                show(context, object : CommentDialog.OnPublishListener {})
            }
        }

    }

}
