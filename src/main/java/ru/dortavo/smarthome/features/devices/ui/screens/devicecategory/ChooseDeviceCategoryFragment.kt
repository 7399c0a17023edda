/*
 * Shows device categories as a grid and switches between the list, an error view and a progress
 * indicator. onViewCreated sets up the adapter, decorator, grid spans and close click, then passes
 * the view model's state to handle. The ContentHandler callbacks showContent and showError each
 * make one view visible and hide the other two. Retry asks the view model to sync and turns the
 * reload button into a loading state.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentChooseDeviceCategoryBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.ChooseDeviceCategoryDecorator
import timber.log.Timber

class ChooseDeviceCategoryFragment : BaseFragment<ChooseDeviceCategoryViewModel>(
    viewModelClass = ChooseDeviceCategoryViewModel::class,
    layoutId = ru.dortavo.smarthome.R.layout.fragment_choose_device_category
), ContentHandler<List<Group>> {

    private val binding by viewBinding<FragmentChooseDeviceCategoryBinding>()
    private val adapter = GroupieAdapter()

    /**
     * BaseFragment and ContentHandler both declare onError, so Kotlin requires an override that
     * picks which one to use; this one uses BaseFragment's.
     */
    override fun onError(throwable: Throwable) = super<BaseFragment>.onError(throwable)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        viewModel.trackScreenEvent()
        rvContent.adapter = adapter
        rvContent.addItemDecoration(ChooseDeviceCategoryDecorator())

        // The grid has CategoryViewType.spanCount columns, and each item's spanSize sets how many
        // of those columns it fills.
        val layoutManager = GridLayoutManager(requireContext(), CategoryViewType.spanCount)
        // View types without a matching category take the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The view type returned by the adapter is used directly as an index into
                // CategoryViewType.entries, so this relies on the adapter set above.
                val viewType = rvContent.adapter!!.getItemViewType(position)

                // With three entries, view types 0 to 2 use their entry's spanSize, and view type
                // 3 fills all spanCount columns.
                return if (viewType >= CategoryViewType.entries.size) {
                    CategoryViewType.spanCount
                } else {
                    CategoryViewType.entries[viewType].spanSize
                }
            }
        }
        rvContent.layoutManager = layoutManager

        ivClose.setOnSingleClickListener { viewModel.onCloseClick() }

        // This runs last, so the list is fully configured before any state reaches it.
        handle(viewModel.state)
    }

    override fun showContent(isInProgress: Boolean, content: List<Group>) {
        with(binding) {
            rvContent.show()
            // Groupie's updateAsync works out the differences from the current items in the
            // background and then applies them.
            adapter.updateAsync(content)
            errorView.hide()
            progress.hide()
        }
    }

    /**
     * Fills in the error view's texts, image and a reload button wired to retrySync, then hides
     * the list and progress.
     */
    override fun showError(error: Throwable) {
        with(binding) {
            Timber.e(error)
            errorView.title = getString(ru.dortavo.smarthome.R.string.something_went_wrong_title)
            errorView.text = getString(ru.dortavo.smarthome.R.string.something_went_wrong_description)
            errorView.image = ResourcesProvider.getDrawableRes(binding.context, ru.dortavo.smarthome.R.drawable.ic_default_error)
            errorView.primaryButton.handle(
                action = ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.something_went_wrong_reload),
                    onClick = { retrySync() }
                )
            )

            errorView.show()
            rvContent.hide()
            progress.hide()
        }
    }

    private fun retrySync() {
        viewModel.sync()
        // Swaps the reload action for a loading one with an empty click handler, so repeated taps
        // do nothing until showError binds the button again.
        binding.errorView.primaryButton.handle(
            action = ActionUi(
                shouldSkipDialogDismiss = true,
                isLoading = true,
                onClick = {}
            )
        )
    }
}
