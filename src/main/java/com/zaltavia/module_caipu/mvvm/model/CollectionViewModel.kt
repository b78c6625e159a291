/*
 * Serves recipe details and the local favorites list. One method fetches a recipe's details with
 * the inherited signing scheme, and two keep the current user's collection list in the local
 * GreenDao database. getCollections loads or creates the user record and keeps it in the user
 * field, and saveCollections writes through that record, so it needs getCollections to have run
 * first.
 */
package com.zaltavia.module_caipu.mvvm.model

import android.app.Application

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_caipu.data.FoodDataDetailData
import com.zaltavia.module_caipu.req.FoodDataDetailReq
import com.zaltavia.module_db.GreenDaoManager
import com.zaltavia.module_db.entity.Collection
import com.zaltavia.module_db.entity.User
import com.zaltavia.utils.coder.MD5Coder

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class CollectionViewModel(application: Application?) : CaipuViewModel(application) {

    /**
     * Set by getCollections and read by saveCollections, and null until getCollections runs.
     */
    var user: User? = null;
    var greenDaoManager: GreenDaoManager?;

    init {
        // application must be non-null here, although the constructor accepts null.
        greenDaoManager = GreenDaoManager.getInstance(application!!.applicationContext);
    }

    fun fetchFoodDataDetail(req: FoodDataDetailReq): Observable<RespDTO<FoodDataDetailData>>? {

        var params = RetrofitManager.getInstance().getParams(req)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode("$params${params.length}")
        return caipuService!!.fetchFoodDetail(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
    }

    //获取收藏列表
    fun getCollections(): ArrayList<Collection> {
        // Users are looked up by the token's user id as a string, and only the first match is
        // used.
        val users = greenDaoManager!!.queryUsers(TokenManager.getUseID().toString())
        if (users.isNotEmpty()) {
            user = users[0];
            if (user!!.collectionList != null) {
                if (user!!.collectionList.size > 0) {
                    // A null list, an empty list or a null first entry all fall through to a fresh
                    // empty list, while user keeps the loaded record.
                    if (user!!.collectionList[0] != null) {
                        return user!!.collectionList as ArrayList<Collection>;
                    }
                }
            }
        } else {
            // A new User is kept so a later saveCollections has a record to fill in and save.
            user = User();
        }
        return ArrayList();
    }

    //保存收藏列表
    fun saveCollections(collections: ArrayList<Collection>) {
        // The id is set again so a User created by getCollections carries the token's id before
        // saving.
        user!!.user_id = TokenManager.getUseID().toString();
        user!!.collectionList = collections;
        greenDaoManager!!.saveUser(user!!);
    }

}
