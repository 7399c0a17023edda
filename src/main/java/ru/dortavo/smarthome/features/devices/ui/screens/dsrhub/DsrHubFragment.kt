/*
 * Shows one hub device by collecting the view model's nullable state and drawing either the device
 * card or an error view. A success fills in the toolbar, image, status text and icons, and wires
 * the toolbar menu and the info icon back to the view model for settings and the no-connection
 * modal. The imageLoader field is filled in by injectDependencies through the devices screen
 * component.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentDsrHubBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

class DsrHubFragment : BaseFragment<DsrHubViewModel>(
    viewModelClass = DsrHubViewModel::class,
    layoutId = R.layout.fragment_dsr_hub,
) {

    private val binding: FragmentDsrHubBinding by viewBinding()

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(screen = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's state starts as null. Null is skipped, so nothing changes until the
        // first result arrives.
        collectOnStart(flow = viewModel.ui) { state ->
            when (state) {
                null -> Unit
                is DsrHubUiState.Success -> {
                    showSuccessState(state)
                }
                else -> {
                    showError()
                }
            }
        }
    }

    private fun showSuccessState(state: DsrHubUiState.Success) {
        // The error view may still be showing from an earlier error, so it is hidden on
        // every success.
        binding.esDsrHubSomethingWrong.hide()

        with(binding.nbDsrHubToolbar) {
            title = state.deviceName
            subtitle = state.roomName
            // The listener does not check which item was clicked, so any menu item opens settings.
            setOnMenuItemClickListener { viewModel.showSettings() }
        }

        // The icon URL is loaded into the same image view that the request is bound to.
        imageLoader
            .with(binding.ivDsrHubImage)
            .load(state.iconUrl)
            .deviceImageError()
            .into(binding.ivDsrHubImage)

        // Both the Wi-Fi-off icon and the info icon follow isOnline. For example, isOnline = false
        // shows both icons and sets the status to the no-connection text.
        binding.ivDsrHubWifiOff.isVisible = !state.isOnline
        binding.tvDsrHubStatus.text = if (state.isOnline) {
            getString(R.string.works)
        } else {
            getString(R.string.dsr_hub_no_connection)
        }

        binding.ivDsrHubInfo.isVisible = !state.isOnline
        // The listener is set again on every success, even while the icon is hidden.
        binding.ivDsrHubInfo.setOnSingleClickListener {
            viewModel.onNoConnectionInfoRequested()
        }
    }

    private fun showError() {
        binding.esDsrHubSomethingWrong.show()
    }
}
