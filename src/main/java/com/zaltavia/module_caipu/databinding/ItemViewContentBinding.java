/*
 * Binds one cell of the classify grid to a ClassfyData.BusData: its name as text and its imageUrl
 * loaded by Glide.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;
import com.zaltavia.module_caipu.data.ClassfyData;

/** Binding of layout item_view_content: the class's picture and name. */
public class ItemViewContentBinding extends ViewDataBinding {
    public final ImageView ivContent;
    public final TextView tvContent;
    private ClassfyData.BusData mItem;

    public ItemViewContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivContent = root.findViewById(R.id.iv_content);
        tvContent = root.findViewById(R.id.tv_content);
    }

    public ClassfyData.BusData getItem() {
        return mItem;
    }

    public void setItem(ClassfyData.BusData item) {
        mItem = item;
        // requestRebind schedules executeBindings rather than running it at once, so several sets
        // in a row cost only one bind.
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
        // A null item returns before Glide runs, so no load starts and the cell keeps its last
        // picture and name.
        if (mItem == null) return;
        tvContent.setText(mItem.getName());
        Glide.with(ivContent).load(mItem.getImageUrl()).into(ivContent);
    }
}
