/*
 * Binds one recipe step row: its step number, total, description and optional picture. The row is
 * redrawn whenever setItem, or setVariable with BR.item, stores a new step.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;
import com.zaltavia.module_caipu.data.ReceiveStepDTO;

/** Binding of layout item_classfy_step: a step's number of all, its picture (when it has one) and text. */
public class ItemClassfyStepBinding extends ViewDataBinding {
    public final TextView tvStep;
    public final TextView tvStepAll;
    public final ImageView ivStep;
    public final TextView tvStepDesc;
    private ReceiveStepDTO mItem;

    public ItemClassfyStepBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvStep = root.findViewById(R.id.tv_step);
        tvStepAll = root.findViewById(R.id.tv_step_all);
        ivStep = root.findViewById(R.id.iv_step);
        tvStepDesc = root.findViewById(R.id.tv_step_desc);
    }

    public ReceiveStepDTO getItem() {
        return mItem;
    }

    public void setItem(ReceiveStepDTO item) {
        mItem = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        setItem((ReceiveStepDTO) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null item writes nothing, so a recycled row keeps the previous step's content.
        if (mItem == null) return;
        tvStep.setText(mItem.getStep());
        tvStepAll.setText(mItem.getAll());
        tvStepDesc.setText(mItem.getDescription());
        // Visibility is set both ways on every bind. A recycled row that showed a picture is
        // hidden for a step whose img is empty, and nothing is loaded for that step.
        ivStep.setVisibility(mItem.getImg().isEmpty() ? View.GONE : View.VISIBLE);
        if (!mItem.getImg().isEmpty()) Glide.with(ivStep).load(mItem.getImg()).into(ivStep);
    }
}
