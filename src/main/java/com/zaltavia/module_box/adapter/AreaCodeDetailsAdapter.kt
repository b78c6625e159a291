/*
 * Lists a city's area codes, binding each Result's name and code to one box_item_area_code_details
 * row.
 */
package com.zaltavia.module_box.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_box.R
import com.zaltavia.module_box.data.CityData

/** A city's area codes, a name and its code a row. */
class AreaCodeDetailsAdapter(data: MutableList<CityData.Result>) : BaseQuickAdapter<CityData.Result, BaseViewHolder>(R.layout.box_item_area_code_details, data) {
    override fun convert(holder: BaseViewHolder, item: CityData.Result) {
        holder.setText(R.id.tv_name, item.name)
        // code is nullable in CityData.Result, so this cell can be given null.
        holder.setText(R.id.tv_code, item.code)
    }
}
