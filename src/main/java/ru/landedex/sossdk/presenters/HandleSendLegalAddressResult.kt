/*
 * On a successful legal address event shows the next step, otherwise shows its error.
 */
package ru.landedex.sossdk.presenters

import ru.landedex.sossdk.models.sos.ActEvent

internal fun SosServiceActivatorPresenter.handleSendLegalAddressResult(event: ActEvent) {
    if (event.isSuccess) {
        showNextStep()
    }
    else {
        showErrorBy(event)
    }
}
