/*
 * Binds a comment row to a Comment.Rows: the writer's name, the time, the text and the writer's
 * picture through Glide. setItem, or setVariable with BR.item, stores the row and requests a
 * rebind.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.zaltavia.module_ad.data.Comment;
import com.zaltavia.module_caipu.BR;
import com.zaltavia.module_caipu.R;

/** Binding of layout item_comment: the writer's picture and name, the time and the text. */
public class ItemCommentBinding extends ViewDataBinding {
    public final ImageView ivCommentHead;
    public final TextView tvCommentName;
    public final TextView tvCommentTime;
    public final TextView tvCommentText;
    private Comment.Rows mItem;

    public ItemCommentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivCommentHead = root.findViewById(R.id.iv_comment_head);
        tvCommentName = root.findViewById(R.id.tv_comment_name);
        tvCommentTime = root.findViewById(R.id.tv_comment_time);
        tvCommentText = root.findViewById(R.id.tv_comment_text);
    }

    public Comment.Rows getItem() {
        return mItem;
    }

    public void setItem(Comment.Rows item) {
        mItem = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        setItem((Comment.Rows) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // Null rows and rows flagged isAd write nothing, so the four views keep whatever a
        // recycled row last showed.
        if (mItem == null || mItem.isAd()) return;
        tvCommentName.setText(mItem.getNickName());
        tvCommentTime.setText(mItem.getCreateTime());
        tvCommentText.setText(mItem.getContent());
        // Glide's into replaces any earlier pending load into the same ImageView, so a recycled
        // row ends with this writer's picture.
        Glide.with(ivCommentHead).load(mItem.getHeadImg()).into(ivCommentHead);
    }
}
