/*
 * Shows kettle controls: an on/off switch and a tea mode row, each forwarding taps to the view
 * model. Content arrives through ContentHandler from viewModel.deviceInfo. Each showContent call
 * redraws the switch state and mode label from a KettleControlUi, and hides the mode row while the
 * device is offline.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.databinding.FragmentKettleControlBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class KettleControlFragment : BaseFragment<KettleControlViewModel>(
    KettleControlViewModel::class,
    R.layout.fragment_kettle_control,
), ContentHandler<KettleControlUi> {

    private val binding by viewBinding(FragmentKettleControlBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment?.view as? SwipeRefreshLayout)?.isEnabled = false

        kettleControlStateSwitchButton.setOnButtonClickListener {
            viewModel.switchDeviceState(it)
        }
        kettleControlMode.setOnSingleClickListener {
            viewModel.setKettleMode()
        }

        handle(viewModel.deviceInfo)
    }

    override fun showContent(isInProgress: Boolean, content: KettleControlUi) {
        with(binding) {
            kettleControlStateSwitchButton.setState(content.deviceStateSwitch)
            tvKettleControlMode.text = getString(content.teaModeRes)

            kettleControlMode.isVisible = content.isOnline
        }
    }

    override fun onError(throwable: Throwable) {
        super<BaseFragment>.onError(throwable)
    }

    /**
     * Errors reported through showError are passed to the view model rather than shown here.
     */
    override fun showError(error: Throwable) {
        viewModel.showError(error)
    }
}
