/*
 * Shows the screen that ends an in/out-home script setup. It binds the layout, sends primary
 * button taps to the view model, and redraws the title, text and button label from each state the
 * view model emits.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.databinding.FragmentScriptInOutHomeSetupCompleteBinding
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder

class ScriptSetupCompleteFragment: BaseFragment<ScriptSetupCompleteViewModel>(
    ScriptSetupCompleteViewModel::class,
    R.layout.fragment_script_in_out_home_setup_complete
) {

    /**
     * Assigned at the end of onViewCreated, while the listener and collector capture the local
     * binding instead.
     */
    private var views: FragmentScriptInOutHomeSetupCompleteBinding? = null

    override fun injectDependencies() {
        ScriptsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = FragmentScriptInOutHomeSetupCompleteBinding.bind(view)

        views.esInOutHomeScripts.primaryButton.setOnSingleClickListener {
            viewModel.handleOnConfirmClick()
        }

        // Nothing renders until the view model has built its state from the arguments, because its
        // flow skips the initial null.
        collectOnStart(viewModel.state) { state ->
            views.esInOutHomeScripts.title = state.title
            views.esInOutHomeScripts.text = state.subTitle

            views.esInOutHomeScripts.primaryButton.text = state.confirmationButtonLabel
        }

        this.views = views
    }

}
