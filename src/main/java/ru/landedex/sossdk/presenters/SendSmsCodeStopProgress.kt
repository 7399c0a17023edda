/*
 * Hides the SMS verification progress indicator; its signature fits a flow completion hook, which
 * passes the collector and a possible cause.
 */
package ru.landedex.sossdk.presenters

import kotlinx.coroutines.flow.FlowCollector
import ru.landedex.sossdk.models.sos.ActEvent

internal class SendSmsCodeStopProgress(private val presenter: SosServiceActivatorPresenter) {

    suspend operator fun invoke(collector: FlowCollector<ActEvent>, e: Throwable?) {
        presenter.viewState.stopSmsVerificationProgress()
    }
}
