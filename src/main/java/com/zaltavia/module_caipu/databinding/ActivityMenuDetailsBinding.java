/*
 * Binds the collect button of the recipe details screen to the view model's busData. setViewModel
 * registers busData as observed slot 0 and requests a rebind. executeBindings then marks the icon
 * selected and picks the label from the recipe's collect flag.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;
import com.zaltavia.module_caipu.data.FoodDataDetailData;
import com.zaltavia.module_caipu.mvvm.viewmodel.MenuDetailsViewModel;

/** Binding of layout activity_menu_details (variable viewModel): whether the recipe is collected. */
public class ActivityMenuDetailsBinding extends ViewDataBinding {
    public final ImageView imgCollect;
    public final TextView tvCollect;
    private MenuDetailsViewModel mViewModel;

    public ActivityMenuDetailsBinding(Object bindingComponent, View root) {
        // The 1 reserves one observed-field slot, the one that updateRegistration fills at index
        // 0.
        super(bindingComponent, root, 1);
        imgCollect = root.findViewById(R.id.imgCollect);
        tvCollect = root.findViewById(R.id.tvCollect);
    }

    public void setViewModel(MenuDetailsViewModel viewModel) {
        mViewModel = viewModel;
        if (viewModel != null) updateRegistration(0, viewModel.getBusData());
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data-binding framework that this layout has no such variable.
        if (variableId != BR.viewModel) return false;
        setViewModel((MenuDetailsViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        FoodDataDetailData.BusData data = mViewModel == null ? null : mViewModel.getBusData().get();
        // With no view model, or no data yet, collected is false, so the icon is unselected and
        // the plain label shows.
        boolean collected = data != null && data.getCollect();
        imgCollect.setSelected(collected);
        tvCollect.setText(collected ? "已收藏" : "收藏");
    }
}
