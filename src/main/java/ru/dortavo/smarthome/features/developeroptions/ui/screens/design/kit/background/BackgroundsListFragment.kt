/*
 * Shows the fixed list of background drawables from BackgroundsListViewModel in vpUiKitBackgrounds
 * through BackgroundItemAdapter. The base fragment receives the view model class and the layout.
 * injectDependencies fills the fragment from the screen component, and onViewCreated attaches the
 * adapter once the view exists.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitBackgroundsBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.content.BackgroundItemAdapter

class BackgroundsListFragment : BaseFragment<BackgroundsListViewModel>(
    BackgroundsListViewModel::class,
    R.layout.fragment_ui_kit_backgrounds
) {

    private val binding by viewBinding(FragmentUiKitBackgroundsBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder
            .screenComponent
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter keeps this list and never receives change notifications, which matches items
        // being built once when the view model is created.
        binding.vpUiKitBackgrounds.adapter = BackgroundItemAdapter(viewModel.items)
    }
}
