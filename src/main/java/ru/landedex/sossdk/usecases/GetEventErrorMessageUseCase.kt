/*
 * Turns an ActEvent into a localized error message, choosing a dedicated string for each listed
 * failure event.
 */
package ru.landedex.sossdk.usecases

import com.briletec.ui.utils.string

import ru.landedex.sossdk.R
import ru.landedex.sossdk.models.sos.ActEvent

internal class GetEventErrorMessageUseCase {

    /**
     * Any subtype without its own branch, including events that are not errors, falls through to
     * the common error text, so a new error event needs a branch here to get specific wording.
     */
    operator fun invoke(event: ActEvent): String = when (event) {
        is ActEvent.ConnectionError -> string(R.string.sos_sdk_error_connection)
        is ActEvent.IncorrectAddress -> string(R.string.sos_sdk_error_incorrect_address)
        is ActEvent.AttachmentIsTooLarge -> string(R.string.sos_sdk_error_attachment_is_too_large)
        is ActEvent.PaymentFailed -> string(R.string.sos_sdk_error_payment_process)
        is ActEvent.SpecifiedHomePhone -> string(R.string.sos_sdk_error_incorrect_number)
        is ActEvent.InvalidEmail -> string(R.string.sos_sdk_error_incorrect_email)
        is ActEvent.InvalidOwnershipDocsKind -> string(R.string.sos_sdk_error_incorrect_document_type)
        else -> string(R.string.sos_sdk_error_common)
    }
}
