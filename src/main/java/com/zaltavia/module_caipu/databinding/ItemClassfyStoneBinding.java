/*
 * Binds one ingredient row to a RecipeMaterDTO: its name, and its amount with unit. The row is
 * redrawn after setItem, or setVariable with BR.item, stores a new ingredient.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;
import com.zaltavia.module_caipu.data.RecipeMaterDTO;

/** Binding of layout item_classfy_stone: an ingredient's name and amount. */
public class ItemClassfyStoneBinding extends ViewDataBinding {
    public final TextView tvFoodName;
    public final TextView tvFoodNum;
    private RecipeMaterDTO mItem;

    public ItemClassfyStoneBinding(Object bindingComponent, View root) {
        // 0: there are no observed fields, so the row changes only when a new item is set.
        super(bindingComponent, root, 0);
        tvFoodName = root.findViewById(R.id.tv_food_name);
        tvFoodNum = root.findViewById(R.id.tv_food_num);
    }

    public RecipeMaterDTO getItem() {
        return mItem;
    }

    public void setItem(RecipeMaterDTO item) {
        mItem = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; a value of another type under that id fails the cast with
        // ClassCastException.
        if (variableId != BR.item) return false;
        setItem((RecipeMaterDTO) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null item writes nothing, leaving whatever the row showed before.
        if (mItem == null) return;
        tvFoodName.setText(mItem.getFoodName());
        tvFoodNum.setText(mItem.getFoodNumUnit());
    }
}
