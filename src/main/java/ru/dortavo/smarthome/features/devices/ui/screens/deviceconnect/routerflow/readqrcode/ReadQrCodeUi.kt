/*
 * Screen states for the router QR scanner. Every state carries the torch flag, so the fragment can
 * set the flashlight to match whichever state arrives.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode

sealed class ReadQrCodeUi(open val isTorchOn: Boolean) {
    data class Start(override val isTorchOn: Boolean) : ReadQrCodeUi(isTorchOn)
    data class Stop(override val isTorchOn: Boolean) : ReadQrCodeUi(isTorchOn)
    data class ShowNeedPermission(override val isTorchOn: Boolean) : ReadQrCodeUi(isTorchOn)
    data class RequestError(override val isTorchOn: Boolean) : ReadQrCodeUi(isTorchOn)
    data class QrCodeError(override val isTorchOn: Boolean) : ReadQrCodeUi(isTorchOn)
}
