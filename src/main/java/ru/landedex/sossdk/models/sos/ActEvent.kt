/*
 * Models the outcome of an SOS request action as a closed set of events. Each event carries an
 * isSuccess flag, so callers can check for success without matching every case.
 */
package ru.landedex.sossdk.models.sos

import ru.landedex.sossdk.models.ErrorCode

sealed class ActEvent(val isSuccess: Boolean) {
    data object RequestCreated : ActEvent(isSuccess = true)

    data object RequestReceived : ActEvent(isSuccess = true)

    /**
     * Both fields are nullable, so a server error may arrive without a code or a message.
     */
    class ServerError(val code: ErrorCode?, val msg: String?) : ActEvent(isSuccess = false)

    data object IncorrectAddress : ActEvent(isSuccess = false)

    data object InvalidEmail : ActEvent(isSuccess = false)

    data object InvalidOwnershipDocsKind: ActEvent(isSuccess = false)

    data object AttachmentIsTooLarge : ActEvent(isSuccess = false)

    data object InternalError : ActEvent(isSuccess = false)

    /**
     * NotRequired counts as a success.
     */
    data object NotRequired : ActEvent(isSuccess = true)

    data object PaymentFailed : ActEvent(isSuccess = false)

    data object VerificationCodeExpired : ActEvent(false)

    data object VerificationCodeInvalid : ActEvent(false)

    data object SpecifiedHomePhone : ActEvent(false)

    /**
     * Unlike ServerError, this always carries a non-null Int code.
     */
    class ConnectionError(val code: Int) : ActEvent(false)

    data object ParseResultError : ActEvent(false)

    data object Sent : ActEvent(true)
}
