package com.zaltavia.view.floatView

/** The recipe page's float button (left edge, first row), shown while [enable]. */
object MenuDetailActivityFloatViewLinkerLeft1 : HomeFragmentFloatViewLinker(true, 0) {
    var enable = false
        @JvmName("updateEnable") set(value) {
            field = value
            setEnable(value)
        }
}
