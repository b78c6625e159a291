/*
 * Fills each cell of the area-code grid with the name of a city from the list it is given.
 */
package com.zaltavia.module_box.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_box.R
import com.zaltavia.module_box.data.CityData

/** The cities of the area-code grid. */
class AreaCodeAdapter(data: MutableList<CityData.Result>) : BaseQuickAdapter<CityData.Result, BaseViewHolder>(R.layout.box_item_area_code, data) {
    /**
     * Only the name is drawn; the Result's id and code are not used here.
     */
    override fun convert(holder: BaseViewHolder, item: CityData.Result) {
        holder.setText(R.id.tv_name, item.name)
    }
}
