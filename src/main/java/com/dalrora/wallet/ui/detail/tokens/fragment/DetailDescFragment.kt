/*
 * Shows a list of detail sections, each with a copy action, fed by two activity-scoped view models
 * that share one adapter, so whichever emits last sets the list. onViewCreated sets up the state
 * view, then the observers, then registers the row binder and attaches the adapter. An error flag,
 * an error entity or no section with a value swaps in the error layout and clears the list.
 */
package com.dalrora.wallet.ui.detail.tokens.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.uikit.state.viewstate.Loader
import com.dalrora.wallet.R
import com.dalrora.wallet.base.StateFragment
import com.dalrora.wallet.databinding.FragmentDetailDescBinding
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CopyHelper
import com.dalrora.wallet.model.entity.Section
import com.dalrora.wallet.ui.detail.collection.DetailCell
import com.dalrora.wallet.ui.detail.collection.DetailVM
import com.dalrora.wallet.ui.detail.tokens.TokenDetailsVm
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcLoadingView

class DetailDescFragment : StateFragment() {

    companion object {
        fun newInstance(): DetailDescFragment {
            return DetailDescFragment()
        }
    }

    private val detailAdapter by lazy { LoadMoreBinderAdapter() }
    private val activityVm: DetailVM by activityViewModels()
    private val seriesActivityVm: TokenDetailsVm by activityViewModels()

    private var _binding: FragmentDetailDescBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding: FragmentDetailDescBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailDescBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads binding.rv, so this must run after onCreateView has inflated the binding.
        setupStateView()
        initObserver()
        detailAdapter.addItemBinder(Section::class.java, DetailCell().apply {
            // Receives the clicked row's title, copies it through CopyHelper, and shows a toast
            // from the completion callback.
            copyClick = { title ->

                requireContext().let { context ->

                    CopyHelper.copyMsg(context, title) {
                        toast("已复制到剪切板")
                    }
                }
            }
        })
        binding.rv.apply {
            adapter = detailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }


    private fun initObserver() {
        seriesActivityVm.apply {
            // Tied to viewLifecycleOwner so the observers stop at onDestroyView and do not touch a
            // null binding.
            currentEntity.observe(viewLifecycleOwner) {
                if (it.error == true) {
                    showDetailInfoError()
                } else {
                    // Keeps only sections with a non-empty value, so values "abc", "" and null
                    // leave just "abc"; if none remain, the error view is shown instead.
                    val sections = it.sections?.filter { section -> !section.value.isNullOrEmpty() }
                    if (sections.isNullOrEmpty()) {
                        showDetailInfoError()
                    } else {
                        detailAdapter.setList(sections)
                    }
                }
            }
            // A false emission does nothing, so it never clears an error view already shown.
            detailInfoError.observe(viewLifecycleOwner) {
                if (it) {
                    showDetailInfoError()
                }
            }
        }
        activityVm.apply {
            // Same handling as above, for entities published by DetailVM.
            currentEntity.observe(viewLifecycleOwner) {
                if (it.error == true) {
                    showDetailInfoError()
                } else {
                    val sections =
                        it.sections?.filter { section -> !section.value.isNullOrEmpty() }
                    if (sections.isNullOrEmpty()) {
                        showDetailInfoError()
                    } else {
                        detailAdapter.setList(sections)
                    }
                }
            }
            detailInfoError.observe(viewLifecycleOwner) {
                if (it) {
                    showDetailInfoError()
                }
            }
        }
    }

    private fun showDetailInfoError() {
        // Sets the error layout as the empty view before clearing the list, so the empty list
        // displays that layout.
        detailAdapter.setEmptyView(R.layout.error_view_from_detail)
        detailAdapter.setList(emptyList())
    }


    private fun setupStateView() {
        // Binds the page state loader to the RecyclerView with custom empty and loading views.
        setIPageViewState(
            Loader.Builder(requireContext())
                .binding(binding.rv)
                .emptyView(DcEmptyView(requireContext()))
                .loadingView(DcLoadingView(requireContext()))
                .build()
        )
    }


}
