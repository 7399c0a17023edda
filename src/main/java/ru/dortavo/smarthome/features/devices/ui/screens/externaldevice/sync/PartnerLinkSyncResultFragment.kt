/*
 * Shows the result of syncing a partner link. The image, texts, main button and optional close
 * button all come from uiState, while a separate errorEvent stream shows or hides an error view.
 * Every tap, including the error view's action, is sent back through viewModel.onActionEvent, so
 * the fragment decides no outcome itself.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync

import android.os.Bundle
import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentPartnerLinkSyncBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.SyncExternalDevicesResultAction

class PartnerLinkSyncResultFragment : BaseFragment<PartnerLinkSyncResultViewModel>(PartnerLinkSyncResultViewModel::class, R.layout.fragment_partner_link_sync), OnBackPressedHandler {

    private val binding: FragmentPartnerLinkSyncBinding by viewBinding(FragmentPartnerLinkSyncBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two streams are collected independently. A new uiState redraws the content without
        // touching the error view, and an error event changes only the error view.
        collectOnStart(viewModel.uiState, action = ::updateUi)
        collectOnStart(viewModel.errorEvent, action = ::updateErrorUi)
    }

    private fun updateErrorUi(errorAction: SyncExternalDevicesResultAction?) {
        val esPartnerLinkSyncError = binding.esPartnerLinkSyncError

        // A null action means no error is pending, so the error view is hidden.
        if (errorAction == null) {
            esPartnerLinkSyncError.hide()
        } else {
            // The first callback re-sends the error's action as an ordinary action event, and the
            // second clears the error through onErrorClose.
            esPartnerLinkSyncError.configure(
                { viewModel.onActionEvent(errorAction) },
                { viewModel.onErrorClose() },
            )
            esPartnerLinkSyncError.show()
        }
    }

    private fun updateUi(state: PartnerLinkSyncResultUi) {
        with(binding) {
            ibPartnerLinkSyncClose.isVisible = state.onCloseAction != null

            // With a close action, the button is shown and wired to it. Without one, the button
            // ends up invisible but still keeps its space in the layout.
            if (state.onCloseAction != null) {
                ibPartnerLinkSyncClose.isVisible = true
                ibPartnerLinkSyncClose.setOnSingleClickListener { viewModel.onActionEvent(state.onCloseAction) }
            } else {
                ibPartnerLinkSyncClose.isInvisible = true
            }

            // A null image leaves the current drawable unchanged, so the image from an earlier
            // state stays on screen.
            state.image?.let { ivPartnerLinkSync.setImageResource(it) }
            tvPartnerLinkSyncTitle.text = state.title.resolveText(resources)
            tvPartnerLinkSyncDescription.text = state.description.resolveText(resources)
            // A null additional description clears this text.
            tvPartnerLinkSyncAdditionalDescription.text = state.additionalDescription?.resolveText(resources)

            btnPartnerLinkSync.apply {
                text = state.action.text.resolveText(resources)
                typeState = state.action.style
                // The command comes from the state being drawn, so each tap sends the action of
                // the state that set up this listener.
                setOnSingleClickListener { viewModel.onActionEvent(state.action.command) }
            }
        }
    }

    /**
     * Returns true for every back press and does nothing else.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
