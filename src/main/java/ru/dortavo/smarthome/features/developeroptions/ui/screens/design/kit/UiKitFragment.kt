/*
 * Shows the design kit list. The fragment is injected through the developer options screen
 * component, then feeds the view model's items into a Groupie adapter on the recycler. A content
 * handler tied to the view lifecycle switches between the list, the empty view and the progress
 * view.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit

import android.os.Bundle
import android.view.View

import com.xwray.groupie.GroupieAdapter

import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitBinding

class UiKitFragment : BaseFragment<UiKitViewModel>(
    UiKitViewModel::class,
    R.layout.fragment_ui_kit,
) {

    /**
     * Lazy and owned by the fragment, so the same adapter is reattached to each new RecyclerView
     * when the view is recreated.
     */
    private val adapter by lazy { GroupieAdapter() }
    private val binding by viewBinding(FragmentUiKitBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(screen = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvUiKit.adapter = adapter
            // Card layering applies only to rows of the item_ui_kit view type, which is the layout
            // every KitItemUi returns.
            rvUiKit.addItemDecoration(SectionCardLayerDecoration(rvUiKit.context, viewTypes = *intArrayOf(R.layout.item_ui_kit)))

            // errorAction is empty, so an error state triggers no action of its own.
            RecyclerListContentHandler(
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                recycler = rvUiKit,
                emptyView = esUiKit,
                progressView = pbUiKit,
                errorAction = {},
            ).handle(viewModel.items.asContentState())
        }
    }
}
