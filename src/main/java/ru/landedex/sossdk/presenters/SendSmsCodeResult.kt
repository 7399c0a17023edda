/*
 * Handles the final event of an SMS code check: success moves the view on to document validation
 * with the activator's request id and access token, and failure shows an error text picked by
 * event kind.
 */
package ru.landedex.sossdk.presenters

import com.briletec.ui.utils.string
import ru.landedex.sossdk.R
import ru.landedex.sossdk.models.sos.ActEvent

internal class SendSmsCodeResult(private val presenter: SosServiceActivatorPresenter) {

    suspend operator fun invoke(event: ActEvent) {
        if (event.isSuccess) {
            presenter.viewState.showDocumentValidation(presenter.activator.requestId ?: "", presenter.args.accessToken)
        } else {
            presenter.viewState.showSmsVerificationError(
                when (event) {
                    // Invalid and expired codes get their own messages, and every other failure
                    // uses the presenter's errorBy text.
                    ActEvent.VerificationCodeInvalid -> string(R.string.sos_sdk_invalid_code)
                    ActEvent.VerificationCodeExpired -> string(R.string.sos_sdk_has_no_time_for_code)
                    else -> presenter.errorBy(event)
                }
            )
        }
    }
}
