/*
 * Fills the recipe details header from the view model's busData. setViewModel registers busData in
 * observed slot 0 and requests a rebind, so a new value set on busData redraws the header.
 * executeBindings writes the title, summary, author name and the view and collect counts. It also
 * loads the cover and author pictures with Glide.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;
import com.zaltavia.module_caipu.data.FoodDataDetailData;
import com.zaltavia.module_caipu.mvvm.viewmodel.MenuDetailsViewModel;

/** Binding of layout header_menu_details (variable viewModel): the recipe's cover, title, summary, author and counts. */
public class HeaderMenuDetailsBinding extends ViewDataBinding {
    public final ImageView imgTitle;
    public final ImageView imgAuthor;
    public final TextView tvTitle;
    public final TextView tvSummary;
    public final TextView tvAuthor;
    public final TextView tvCounts;
    public final TextView tvCollectNum;
    private MenuDetailsViewModel mViewModel;

    public HeaderMenuDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        imgTitle = root.findViewById(R.id.img_title);
        imgAuthor = root.findViewById(R.id.imgAuthor);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSummary = root.findViewById(R.id.tvSummary);
        tvAuthor = root.findViewById(R.id.tvAuthor);
        tvCounts = root.findViewById(R.id.tvCounts);
        tvCollectNum = root.findViewById(R.id.tvCollectNum);
    }

    public void setViewModel(MenuDetailsViewModel viewModel) {
        mViewModel = viewModel;
        // A null view model registers nothing, and executeBindings then finds no data.
        if (viewModel != null) updateRegistration(0, viewModel.getBusData());
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((MenuDetailsViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        FoodDataDetailData.BusData data = mViewModel == null ? null : mViewModel.getBusData().get();
        // Until busData holds a recipe nothing is written, so the views keep their layout defaults
        // or their previous values.
        if (data == null) return;
        tvTitle.setText(data.getTitle());
        tvSummary.setText(data.getSummary());
        tvAuthor.setText(data.getUserName());
        // Each count is joined to a fixed label, so a click count of 120 shows as 120 followed by
        // that label.
        tvCounts.setText(data.getClickCount() + "浏览 · ");
        tvCollectNum.setText(data.getFavoriteCount() + "人收藏 ");
        Glide.with(imgTitle).load(data.getCoverImage()).into(imgTitle);
        Glide.with(imgAuthor).load(data.getHeader()).into(imgAuthor);
    }
}
