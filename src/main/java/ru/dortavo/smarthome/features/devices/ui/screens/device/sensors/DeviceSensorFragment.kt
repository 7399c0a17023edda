/*
 * Binds the sensor screen to its view model. History rows go into one GroupieAdapter, and
 * RecyclerListContentHandler drives that adapter and the list, empty, progress and error views
 * from viewModel.state. Reaching the end of the list asks the view model for the next page. Three
 * more flows, collected from start, switch the history hint and the bottom pagination spinner, and
 * open a low-battery card.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.setOnScrollEndListener
import ru.dortavo.smarthome.databinding.FragmentDeviceSensorBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

/**
 * Screen of a leak, opening, motion, smoke or gas sensor: the sensor card (state, battery, alarm
 * reset button) followed by the sensor's event history, loaded page by page.
 */
class DeviceSensorFragment : BaseFragment<DeviceSensorViewModel>(
    DeviceSensorViewModel::class,
    R.layout.fragment_device_sensor,
) {

    private val binding by viewBinding(FragmentDeviceSensorBinding::class.java)
    /**
     * Created once per fragment instance, so the same adapter outlives the view and is attached
     * again to each new recycler in onViewCreated.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()

        with(binding) {
            rvNotifications.adapter = adapter
            // Fires each time the list is scrolled to its end; this line does not filter repeated
            // calls while a page is still loading.
            rvNotifications.setOnScrollEndListener { viewModel.loadNextEventPage() }
            // The handler gets the view's lifecycle owner rather than the fragment's, and its
            // error action forces a full sync with sync(true).
            RecyclerListContentHandler(
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                recycler = rvNotifications,
                emptyView = emptyScreenDeviceNotifications,
                progressView = progress,
                errorAction = { viewModel.sync(true) },
            ).handle(viewModel.state)
        }

        collectOnStart(viewModel.showNotificationsHint) { binding.tvHistoryHint.isVisible = it }
        collectOnStart(viewModel.showPaginationLoading) { binding.progressRv.isVisible = it }
        // The emitted value is ignored: every emission opens a new modal card.
        collectOnStart(viewModel.showLowBatteryCardFlow) { showLowBatteryCard() }
    }

    private fun showLowBatteryCard() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.device_low_battery_charge))
            primaryButtonText(getString(R.string.understood))
            // The only button just closes the card; it triggers no action in the view model.
            primaryButtonClickListener { dismissMTSModalCard() }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }
}
