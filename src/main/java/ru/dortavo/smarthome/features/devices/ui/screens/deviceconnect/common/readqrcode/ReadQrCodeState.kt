/*
 * A closed set of four scan phases, each carrying the torch flag, so observers can match every
 * phase exhaustively and keep the torch indicator current.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode

sealed class ReadQrCodeState(open val isTorchOn: Boolean) {
    data class ShowNeedPermission(override val isTorchOn: Boolean) : ReadQrCodeState(isTorchOn)

    data class Start(override val isTorchOn: Boolean) : ReadQrCodeState(isTorchOn)

    data class Stop(override val isTorchOn: Boolean) : ReadQrCodeState(isTorchOn)

    data class Success(override val isTorchOn: Boolean) : ReadQrCodeState(isTorchOn)
}
