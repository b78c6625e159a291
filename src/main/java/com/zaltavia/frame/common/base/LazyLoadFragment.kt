/*
 * Defers a page's data load to its first resume. Inside a pager that resumes only the current
 * page, each page therefore loads when it is first shown. Each new view reruns initView, and
 * loadArguments runs again on that view's next resume.
 */
package com.zaltavia.frame.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltavia.frame.common.event.EventBusBinder

/**
 * A Fragment that inflates [getLayoutId], runs [initView] once its view exists and
 * [loadArguments] the first time it is shown (resumed).
 */
abstract class LazyLoadFragment : Fragment() {
    private var loaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun loadArguments()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is reset for each new view, so a fragment whose view is rebuilt, for example
        // after returning from the back stack, loads again.
        loaded = false
        EventBusBinder.bind(this, viewLifecycleOwner)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadArguments()
        }
    }
}
