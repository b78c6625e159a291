/*
 * Stand-in for the data-binding runtime (not served here): finds a view's binding through the
 * generated DataBinderMapperImpl, by the "layout/..." tag the compiler puts on a binding layout's root.
 */
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The binding for an inflated layout root, or null when its layout is no binding layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        return layoutId == 0 ? null : (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
