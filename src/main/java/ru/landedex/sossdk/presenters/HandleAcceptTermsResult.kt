/*
 * On a successful terms event shows the next step, otherwise shows the event's error.
 */
package ru.landedex.sossdk.presenters

import ru.landedex.sossdk.models.sos.ActEvent

internal fun SosServiceActivatorPresenter.handleAcceptTermsResult(event: ActEvent) {
    if (event.isSuccess) {
        showNextStep()
    }
    else {
        showErrorBy(event)
    }
}
