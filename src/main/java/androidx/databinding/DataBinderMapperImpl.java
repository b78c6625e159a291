package androidx.databinding;

import android.view.View;

import com.zaltavia.module_caipu.databinding.FragmentHomeBinding;
import com.zaltavia.module_caipu.databinding.ItemClassfyMenuBinding;
import com.zaltavia.module_caipu.databinding.ItemCommentBinding;
import com.zaltavia.module_caipu.databinding.ItemViewContentBinding;

/** The app's binding layouts and their binding classes, as the data-binding compiler generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {
            com.zaltavia.module_caipu.R.layout.fragment_home,
            com.zaltavia.module_caipu.R.layout.item_classfy_menu,
            com.zaltavia.module_caipu.R.layout.item_view_content,
            com.zaltavia.module_caipu.R.layout.item_comment,
    };
    private static final String[] TAGS = {
            "layout/fragment_home_0", "layout/item_classfy_menu_0", "layout/item_view_content_0", "layout/item_comment_0",
    };

    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == LAYOUTS[0]) return new FragmentHomeBinding(bindingComponent, view);
        if (layoutId == LAYOUTS[1]) return new ItemClassfyMenuBinding(bindingComponent, view);
        if (layoutId == LAYOUTS[2]) return new ItemViewContentBinding(bindingComponent, view);
        if (layoutId == LAYOUTS[3]) return new ItemCommentBinding(bindingComponent, view);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }
}
