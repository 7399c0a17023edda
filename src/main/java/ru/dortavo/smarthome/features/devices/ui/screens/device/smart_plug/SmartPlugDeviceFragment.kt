/*
 * Shows a smart plug's state switch and, when the plug is connected, a block of its voltage,
 * amperage and consumption. Content reaches it through the ContentHandler callbacks. showProgress,
 * showError and showContent each set the visibility of the error view, progress, switch, data
 * helpers and light background, so whichever runs last decides the screen. Taps on the switch go
 * to the view model. In the no-connection state, taps on the switch text open one of two dialogs.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentSmartPlugBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

/**
 * Экран просмотра состояния умной розетки:
 * Включено / Выключено / Недоступно
 * а также показывается текущее напряжение, ток и потребление для варианта, когда устройство подключено.
 */
class SmartPlugDeviceFragment : BaseFragment<SmartPlugDeviceViewModel>(
    SmartPlugDeviceViewModel::class,
    R.layout.fragment_smart_plug
), ContentHandler<SmartPlugDeviceUi> {

    /**
     * Sends errors to BaseFragment's handling.
     */
    override fun onError(throwable: Throwable) = super<BaseFragment>.onError(throwable)

    private val binding by viewBinding(FragmentSmartPlugBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the screen event once each time the view is created.
        viewModel.trackScreenEvent()

        // The switch's callback value is passed unchanged to switchDeviceState.
        binding.stateSwitchButton.setOnButtonClickListener {
            viewModel.switchDeviceState(it)
        }

        // Starts delivering deviceInfo to this fragment's show callbacks.
        handle(viewModel.deviceInfo)
    }

    /**
     * Progress is hidden whenever content arrives. The switch state is set before the branch, so
     * both the offline and the connected layout show it.
     */
    override fun showContent(isInProgress: Boolean, content: SmartPlugDeviceUi) {
        with(binding) {
            stateSwitchButton.setState(content.deviceStateSwitch)
            progress.hide()

            // With no connection, the data block and light background stay hidden, and the return
            // skips the connected layout below.
            if (content.deviceStateSwitch == DeviceStateSwitch.State.NO_CONNECTION) {
                // Устройство недоступно, показывается только переключатель без блока с данными
                errorView.hide()
                stateSwitchButton.show()
                smartSocketDataHelpers.hide()
                lightBackground.hide()

                // если устройство не в сети, надо показать другое сообщение в диологе с подтверждением
                stateSwitchButton.setTextClickListener {
                    // The listener keeps the content from this call: isUnavailable selects the
                    // unavailable dialog, and otherwise the offline modal is shown.
                    if (content.isUnavailable) {
                        viewModel.showDeviceUnavailable()
                    } else {
                        viewModel.showDeviceOfflineModal()
                    }
                }
                return
            }

            // В противном случае -- устройство подключено
            errorView.hide()
            stateSwitchButton.show()
            lightBackground.show()

            // показывается отображение с данными по устройству
            if (content.socketDataUi != null) {
                smartSocketDataHelpers.show()
                smartSocketDataBlock.setDeviceParameters(
                    firstParameter = content.socketDataUi.voltage,
                    secondParameter = content.socketDataUi.amperage,
                    thirdParameter = content.socketDataUi.consumption
                )
            } else {
                smartSocketDataHelpers.hide()
            }
        }
    }

    /**
     * Only the error view remains visible; the switch, data block and background are hidden.
     */
    override fun showError(error: Throwable) {
        with(binding) {
            errorView.show()
            progress.hide()
            stateSwitchButton.hide()
            smartSocketDataHelpers.hide()
            lightBackground.hide()
        }
    }

    /**
     * Same as showError, but with progress shown in place of the error view.
     */
    override fun showProgress() {
        with(binding) {
            errorView.hide()
            progress.show()
            stateSwitchButton.hide()
            smartSocketDataHelpers.hide()
            lightBackground.hide()
        }
    }
}
