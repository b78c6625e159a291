package com.zaltavia.module_caipu;

/** The binding variables of module_caipu's layouts, as the data-binding compiler writes them. */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int title = 2;
    public static final int viewModel = 3;
}
