/*
 * Opens the payment SDK's activity for a given payment session and reacts to outcomes reported
 * back by initPayment. change builds the init options from the session ID and the current ID
 * token. onPaymentAction maps each PaymentResult to a response, and only OPEN_HELP navigates.
 */
package ru.dortavo.smarthome.features.enablementplatform.pay

import javax.inject.Inject

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPaySessionOptions
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.profile.ProfileDependencies

class ChangePaymentMethodViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val idTokenValidator: IdTokenValidator,
    private val externalScreens: ProfileDependencies.ExternalScreens,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * getOrNull turns a failed token lookup into a null idToken, so the SDK activity still opens
     * without one.
     */
    fun change(paymentSessionId: String) {
        MTSPaySdk.openMTSPayActivity(
            payInitOptions = MTSPayInitOptions(
                idToken = idTokenValidator.getIdToken().getOrNull(),
                isWebDebug = true, isDebug = true,
                sessionOptions = MTSPaySessionOptions(sessionId = paymentSessionId),
            )
        )
    }

    fun onPaymentAction(action: PaymentResult) {
        when (action) {
            // SUCCESS is accepted here but triggers nothing.
            PaymentResult.SUCCESS -> Unit
            PaymentResult.OPEN_HELP -> router.navigateTo(externalScreens.mtsHelpScreen())
        }
    }
}
