package com.zaltavia.module_caipu;

/** The binding variables of module_caipu's layouts (its BR, as the data-binding compiler writes it). */
public class BindingVariables {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int title = 2;
    public static final int viewModel = 3;
}
