/*
 * Loads a recipe detail for contentId through the model, marks it collected when the stored
 * collections already hold that id, and publishes it to busData and detailEvent. toggleCollect
 * adds or removes the matching Collection, saves the whole list back, flips the flag and posts an
 * EventBus event. Set contentId before loadDetail; toggleCollect needs loadDetail to have filled
 * busData and collections.
 */
package com.zaltavia.module_caipu.mvvm.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.event.Event
import com.zaltavia.frame.common.mvvm.BaseObserver
import com.zaltavia.module_caipu.data.FoodDataDetailData
import com.zaltavia.module_caipu.data.FoodDataDetailData.BusData
import com.zaltavia.module_caipu.mvvm.model.CollectionViewModel
import com.zaltavia.module_caipu.req.FoodDataDetailReq
import com.zaltavia.module_db.entity.Collection
import com.zaltavia.utils.DensityUtils
import org.greenrobot.eventbus.EventBus

class MenuDetailsViewModel : HomeViewModel {

    var contentId : Long = 0
    var detailEvent = SingleLiveEvent<BusData>()
    var busData = ObservableField<BusData>()
    var stateText = ObservableField<String>()
    /**
     * Refreshed from the model on every load; toggleCollect edits it in place and saves it whole.
     */
    var collections = ArrayList<Collection>()
    constructor(application:Application,model:CollectionViewModel) : super(application, model)

    fun loadDetail() {
        (mModel as CollectionViewModel).fetchFoodDataDetail(FoodDataDetailReq(contentId))!!
            .doOnSubscribe(this)
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onNext(t: Any) {
                    onDetailLoaded(t as RespDTO<FoodDataDetailData>)
                }

                fun onDetailLoaded(t: RespDTO<FoodDataDetailData>) {

                    collections = (mModel as CollectionViewModel).getCollections()
                    // mark as collected when this content is already in the saved collections
                    val alreadyCollected = collections.any { it.contentId == contentId }
                    if (alreadyCollected){
                        // Only raised, never cleared, so the response's own value stands when no
                        // match is found.
                        t.data.busData.collect = true
                    }
                    busData.set(t.data.busData)
                    detailEvent.postValue(t.data.busData)
                }

            })
    }

    fun toggleCollect(view: View?) {
        // Reads the flag before it is flipped at the end; throws if busData is still unset.
        if (busData.get()!!.collect) {
            // first throws NoSuchElementException when no stored entry has this contentId.
            collections.first { it.contentId == contentId }.apply {
                collections.remove(this)
            }
        } else {
            collections.add(Collection().apply {
                this.contentId = this@MenuDetailsViewModel.contentId
                isVideo = false
                // Overrides the line above: true only when the video string is non-empty.
                isVideo = busData.get()!!.video.isNotEmpty()
                imageUrl = busData.get()!!.imageUrl
                favoriteCount = busData.get()!!.favoriteCount
                isCollection = true
                likeCount = busData.get()!!.likeCount
                header = busData.get()!!.header
                userName = busData.get()!!.userName
                title = busData.get()!!.title
                // Picks 180, 200 or 220 dp at random, e.g. index 1 gives 200 dp, converted to
                // pixels.
                imgHeight = DensityUtils.dp2px(arrayOf(180,200,220)[(0..2).random()])
            })
        }
        (mModel as CollectionViewModel).saveCollections(collections)
        busData.get()!!.collect = !busData.get()!!.collect
        busData.notifyChange()
        EventBus.getDefault()
            .post(Event<Int>(1003))
    }

}
