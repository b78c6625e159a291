/*
 * Shows recipe categories as a vertical menu beside a three-column grid. initData loads the
 * classify data; when it arrives the menu is filled and the first entry is selected, and each tap
 * on a menu row selects that row. Selecting marks only that entry, redraws the menu and gives the
 * grid a new adapter holding the selected entry's children.
 */
package com.zaltavia.module_caipu.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.adapter.ClassfyContentAdapter
import com.zaltavia.module_caipu.adapter.ClassfyMenuAdapter
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.ClassfyViewModel
import kotlinx.android.synthetic.main.fragment_classify.*

/** The recipe classes: the groups on the left (the selected one bold), its classes in the grid. */
class ClassifyFragment : BaseMvvmFragment<ViewDataBinding, ClassfyViewModel>() {
    private val menuAdapter = ClassfyMenuAdapter(ArrayList())

    companion object {
        @JvmStatic
        fun newInstance() = ClassifyFragment()
    }

    override fun getLayoutId() = R.layout.fragment_classify

    override fun getViewModelFactory() = HomeModelFactory.getInstance(requireActivity().application)!!

    override fun getViewModelClass() = ClassfyViewModel::class.java

    override fun initView() {
        rv_menu.layoutManager = LinearLayoutManager(context)
        rv_menu.adapter = menuAdapter
        rv_content.layoutManager = GridLayoutManager(context, 3)
    }

    override fun observeData() {
        viewModel.busLiveData.observe(viewLifecycleOwner) {
            menuAdapter.setList(it)
            // An empty list selects nothing, so the grid keeps its previous adapter, or none on
            // first load.
            if (it.isNotEmpty()) select(0)
        }
    }

    override fun initListener() {
        menuAdapter.setOnItemClickListener { _, _, position -> select(position) }
    }

    override fun initData() {
        viewModel.loadClassfyData()
    }

    private fun select(position: Int) {
        // Every entry's flag is rewritten, so only the tapped one ends up selected.
        // notifyDataSetChanged redraws all rows, since two rows change at once.
        menuAdapter.data.forEachIndexed { i, entry -> entry.select = i == position }
        menuAdapter.notifyDataSetChanged()
        val selected = menuAdapter.data[position]
        // A fresh adapter replaces the old one on each selection, and position must lie inside
        // data.
        rv_content.adapter = ClassfyContentAdapter(selected, R.layout.item_view_content, selected.children)
    }
}
