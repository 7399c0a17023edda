/*
 * Shows a connection screen that follows its view model's state. After the view is created it
 * collects the state, and for each non-null value, through onMain, it updates the toolbar back
 * icon, title, text, primary button and progress bar. Title, text and button are hidden whenever
 * their value is null. Primary button taps go back to the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.databinding.FragmentDsrAccessPointConnectionBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DsrAccessPointConnectionFragment() : BaseFragment<DsrAccessPointConnectionViewModel>(
    DsrAccessPointConnectionViewModel::class,
    R.layout.fragment_dsr_access_point_connection,
) {

    private val binding by viewBinding(FragmentDsrAccessPointConnectionBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null states are skipped, so the screen keeps whatever the last non-null state drew.
        viewModel.getState().collectOnStart {
            onMain {
                it?.let { state -> binding.drawBaseState(state) }
            }
        }
    }

    private fun FragmentDsrAccessPointConnectionBinding.drawBaseState(state: State) {
        nbDsrAccessPointConnectionToolbar.backIconEnabled = state.showBackIcon
        with(tvDsrAccessPointConnectionTitle) {
            text = state.title
            isGone = state.title == null
        }
        with(tvDsrAccessPointConnectionText) {
            text = state.text
            isGone = state.text == null
        }
        with(btnDsrAccessPointConnectionPrimary) {
            setText(state.primaryButtonText)
            isGone = state.primaryButtonText == null
            // The listener is set again on every drawn state.
            setOnSingleClickListener { viewModel.onPrimaryButtonClicked() }
        }
        // Posting queues the progress visibility change on the view, so it is applied after the
        // other fields.
        pbDsrAccessPointConnection.post {
            pbDsrAccessPointConnection.isVisible = state.showProgress
        }
    }
}
