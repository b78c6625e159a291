/*
 * Holds fragment_home's title variable. setVariable stores any object passed under BR.title and
 * returns true, refuses other ids with false, and getTitle hands back the stored value.
 */
package com.zaltavia.module_caipu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltavia.module_caipu.BR;

/** Binding of layout fragment_home (variable title). */
public class FragmentHomeBinding extends ViewDataBinding {
    private Object mTitle;

    public FragmentHomeBinding(Object bindingComponent, View root) {
        // 0: this layout observes no fields.
        super(bindingComponent, root, 0);
    }

    public Object getTitle() {
        return mTitle;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.title) return false;
        mTitle = variable;
        return true;
    }

    @Override
    protected void executeBindings() {
    }
}
