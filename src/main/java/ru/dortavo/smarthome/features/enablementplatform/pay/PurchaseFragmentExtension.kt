/*
 * Connects a fragment to payment SDK activity results and forwards them to
 * ChangePaymentMethodViewModel. The receiver comes from registerForActivityResult and is handed to
 * the SDK through addResultCaller, so initPayment must run while the fragment can still register,
 * before it is started.
 */
package ru.dortavo.smarthome.features.enablementplatform.pay

import ru.telvolin.paysdk.MTSPayActivityResultContract
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

internal fun <VM : BaseViewModel> BaseFragment<VM>.initPayment(
    viewModel: ChangePaymentMethodViewModel
) {
    val payResultReceiver = registerForActivityResult(MTSPayActivityResultContract()) { result ->
        MTSPaySdk.release()
        when (result.resultType) {
            MTSPayResultType.PAY_SUCCESS -> viewModel.onPaymentAction(PaymentResult.SUCCESS)
            MTSPayResultType.PAY_USER_CANCEL, MTSPayResultType.PAY_ERROR, MTSPayResultType.PAY_MINI_WIDGET_ACTION -> Unit
        }
        // Action code 2 requests the help screen
        if (result.actionMessage?.action == 2) {
            // This check is separate from resultType, so help can open after any outcome,
            // including PAY_SUCCESS.
            viewModel.onPaymentAction(PaymentResult.OPEN_HELP)
        }
    }
    MTSPaySdk.addResultCaller(payResultReceiver)
}
