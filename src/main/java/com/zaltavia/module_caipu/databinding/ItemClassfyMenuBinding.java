/*
 * Binds a class group's name to its menu row. setItem, or setVariable with BR.item, stores the
 * entry and requests a rebind.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;
import com.zaltavia.module_caipu.data.ClassfyData;

/** Binding of layout item_classfy_menu: {@code item_title} shows {@code item.name}. */
public class ItemClassfyMenuBinding extends ViewDataBinding {
    public final TextView itemTitle;
    private ClassfyData.BusData mItem;

    public ItemClassfyMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        itemTitle = root.findViewById(R.id.item_title);
    }

    public ClassfyData.BusData getItem() {
        return mItem;
    }

    public void setItem(ClassfyData.BusData item) {
        mItem = item;
        // requestRebind schedules executeBindings for the next frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        setItem((ClassfyData.BusData) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null item passes null to setText, which TextView shows as empty text, so a cleared row
        // does not keep an old name.
        itemTitle.setText(mItem != null ? mItem.getName() : null);
    }
}
