/*
 * Shows the SMS verification progress indicator; its signature fits a flow start hook, which
 * passes in the flow's collector.
 */
package ru.landedex.sossdk.presenters

import kotlinx.coroutines.flow.FlowCollector
import ru.landedex.sossdk.models.sos.ActEvent

internal class SendSmsCodeStartProgress(private val presenter: SosServiceActivatorPresenter) {

    suspend operator fun invoke(collector: FlowCollector<ActEvent>) {
        presenter.viewState.startSmsVerificationProgress()
    }
}
