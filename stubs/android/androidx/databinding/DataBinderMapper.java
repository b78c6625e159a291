/*
 * Stand-in for the data-binding runtime (not served here): maps a layout to its binding class.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of [view], inflated from layout [layoutId], or null when that layout has none. */
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);

    /** The layout id for a binding root's tag ("layout/name_0"), or 0. */
    public abstract int getLayoutId(String tag);
}
