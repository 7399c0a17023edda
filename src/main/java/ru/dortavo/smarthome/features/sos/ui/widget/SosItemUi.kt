/*
 * Holds an SOS subscription status together with its tap and close handlers.
 */
package ru.dortavo.smarthome.features.sos.ui.widget

import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

data class SosItemUi(
    val status: UserSubscription.Sos.Status,
    val onClick: () -> Unit,
    val onCloseClick: () -> Unit
)
