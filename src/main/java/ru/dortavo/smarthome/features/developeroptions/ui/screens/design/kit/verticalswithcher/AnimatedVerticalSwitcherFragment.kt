/*
 * Shows the animated vertical switcher on a screen of its own, using the items its view model
 * holds. Injection comes from the developer-options screen component, and the items go into the
 * switcher once the view has been created.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcher
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitVerticalSwitcherBinding

class AnimatedVerticalSwitcherFragment :
    BaseFragment<AnimatedVerticalSwitcherViewModel>(AnimatedVerticalSwitcherViewModel::class, R.layout.fragment_ui_kit_vertical_switcher) {

    private val binding by viewBinding(FragmentUiKitVerticalSwitcherBinding::class.java)

    /**
     * Fills this fragment's injected members from the shared screen component held by
     * DeveloperOptionsComponentHolder.
     */
    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding and view model are ready, and runs on each view
        // creation, so a recreated view gets the items again.
        binding.switcherUiKitVertical.set(items = viewModel.items)
    }
}
