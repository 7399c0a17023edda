/*
 * Callable that pushes mandatory payment info into the tools box, turning the commission data into
 * text with createCommissionDescription.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.ext.createCommissionDescription
import ru.telvolin.paysdk.presentation.pay.model.MandatoryInfo
import ru.telvolin.paysdkuikit.paymenttoolsbox.MtsPaySdkUiKitPaymentToolsBox

// Комиссии: выставляет текст комиссии и показывает его, только если есть данные о комиссии
internal class CommissionTextUpdater(
    private val thisApply: MtsPaySdkUiKitPaymentToolsBox
) : (MandatoryInfo) -> Unit {
    override fun invoke(mandatoryInfo: MandatoryInfo) {
        mandatoryInfo.paymentMandatoryInfo?.let {
            thisApply.setCommissionText(it.createCommissionDescription())
        }
        // Runs even when the commission data is null, so text set by an earlier call gets hidden
        // instead of staying visible.
        thisApply.setCommissionTextVisibility(mandatoryInfo.paymentMandatoryInfo != null)
    }
}
