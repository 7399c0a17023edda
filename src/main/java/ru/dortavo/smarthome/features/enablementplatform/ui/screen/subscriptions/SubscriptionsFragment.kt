/*
 * Lists subscriptions from the view model's state. Each state emitted through collectOnStart shows
 * or hides the empty-state view, shows or dismisses a progress dialog found by its tag, and passes
 * any non-null item list to the Groupie adapter. The empty view's primary button asks the view
 * model to go back.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.xwray.groupie.GroupieAdapter

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.screens.ProgressOverlayDialog
import ru.dortavo.smarthome.databinding.FragmentSubscriptionsBinding
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder

internal class SubscriptionsFragment :
    BaseFragment<SubscriptionsViewModel>(
        viewModelClass = SubscriptionsViewModel::class,
        layoutId = R.layout.fragment_subscriptions
    ) {

    private val binding: FragmentSubscriptionsBinding by viewBinding(FragmentSubscriptionsBinding::class.java)
    /**
     * Kept as a fragment field, so it outlives the view and is reattached to each new
     * RecyclerView.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() = EnablementPlatformComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.esSubscriptions.primaryButton.setOnSingleClickListener {
            viewModel.goBack()
        }
        with(binding.rvSubscriptions) {
            adapter = this@SubscriptionsFragment.adapter
            // Avoids stacking a second decoration on the same RecyclerView; the decoration covers
            // only rows of the right-icon cell layout.
            if (itemDecorationCount == 0) {
                val itemDecoration = SectionCardLayerDecoration(
                    context = context,
                    viewTypes = *intArrayOf(R.layout.item_cell_with_right_icon)
                )
                addItemDecoration(itemDecoration)
            }
        }
        collectOnStart(viewModel.state) { (isLoading, isEmptyVisible, items) ->
            binding.esSubscriptions.visibility = if (isEmptyVisible) View.VISIBLE else View.GONE
            if (isLoading) showProgressOverlayDialog() else dismissProgressOverlayDialog()
            // A null list leaves the current items in place.
            items?.let {
                adapter.updateAsync(it)
            }
        }
    }

    private fun showProgressOverlayDialog() {
        // The tag check stops repeated loading states from stacking dialogs; showNow adds the
        // dialog at once, so the next check sees it.
        if (childFragmentManager.findFragmentByTag("ProgressOverlayDialog") != null) return
        ProgressOverlayDialog.create()
            .showNow(childFragmentManager, "ProgressOverlayDialog")
    }

    private fun dismissProgressOverlayDialog() {
        val fragment = childFragmentManager.findFragmentByTag("ProgressOverlayDialog")
        // A non-loading state does nothing when no dialog is shown.
        if (fragment != null) {
            (fragment as DialogFragment).dismissNow()
        }
    }
}
