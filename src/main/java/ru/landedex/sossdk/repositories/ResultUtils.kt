/*
 * Converts a ResponseInfo that wraps an ApiResult into a Kotlin Result, turning a server ErrorCode
 * into a typed exception through mapToException. mapToResult needs a payload on success.
 * mapToEmptyResult ignores the payload. Both fall back to a bare Exception when the code is
 * missing or has no mapping.
 */
package ru.landedex.sossdk.repositories

import com.briletec.requests.ResponseInfo
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.ErrorCode
import ru.landedex.sossdk.models.data
import ru.landedex.sossdk.models.errors.AuthorizedPersonListNotFound
import ru.landedex.sossdk.models.errors.AuthorizedPersonNotFound
import ru.landedex.sossdk.models.errors.CodeExpired
import ru.landedex.sossdk.models.errors.CodeNotExpiredYet
import ru.landedex.sossdk.models.errors.CustomerPhoneChangingRequestNotFound
import ru.landedex.sossdk.models.errors.InsufficientPermissions
import ru.landedex.sossdk.models.errors.InvalidAuthorizedPersonName
import ru.landedex.sossdk.models.errors.InvalidAuthorizedPersonPhoneFormat
import ru.landedex.sossdk.models.errors.InvalidCodeProvided
import ru.landedex.sossdk.models.errors.KeywordValidationFailed
import ru.landedex.sossdk.models.errors.NoPhonesSpecifiedForAuthorizedPerson
import ru.landedex.sossdk.models.errors.ParseResultError
import ru.landedex.sossdk.models.errors.PhoneValidationFailed
import ru.landedex.sossdk.models.errors.SecureObjectNotFound
import ru.landedex.sossdk.models.errors.UnspecifiedError

/**
 * A successful response without data yields a failure with [ParseResultError].
 */
fun <T : Any> ResponseInfo<ApiResult<T>>.mapToResult(): Result<T> {
    // The payload is read once and reused by both success branches below.
    val data = data()
    return if (isSuccess && data != null)
        Result.success(data)
    else if (isSuccess)
        Result.failure(ParseResultError())
    else
        Result.failure(this.data?.codeDescription?.mapToException() ?: Exception())
}



/**
 * Success depends only on isSuccess, so a successful response with no body still yields
 * Result.success(Unit).
 */
fun ResponseInfo<ApiResult<Any>>.mapToEmptyResult(): Result<Unit> {
    return if (isSuccess)
        Result.success(Unit)
    else
        Result.failure(data?.codeDescription?.mapToException() ?: Exception())
}

/**
 * Each listed code maps to its own exception class, for example CODE_EXPIRED to CodeExpired. Any
 * other code returns null, which the callers above replace with Exception().
 */
fun ErrorCode.mapToException(): Exception? =
    when (this) {
        ErrorCode.AUTHORIZED_PERSON_LIST_NOT_FOUND -> AuthorizedPersonListNotFound()
        ErrorCode.KEYWORD_VALIDATION_FAILED -> KeywordValidationFailed()
        ErrorCode.INSUFFICIENT_PERMISSIONS -> InsufficientPermissions()
        ErrorCode.UNSPECIFIED_ERROR -> UnspecifiedError()
        ErrorCode.SECURE_OBJECT_NOT_FOUND -> SecureObjectNotFound()
        ErrorCode.PHONE_VALIDATION_FAILED -> PhoneValidationFailed()
        ErrorCode.INVALID_CODE_PROVIDED -> InvalidCodeProvided()
        ErrorCode.CODE_EXPIRED -> CodeExpired()
        ErrorCode.CUSTOMER_PHONE_CHANGING_REQUEST_NOT_FOUND -> CustomerPhoneChangingRequestNotFound()
        ErrorCode.CODE_NOT_EXPIRED_YET -> CodeNotExpiredYet()
        ErrorCode.INVALID_AUTHORIZED_PERSON_NAME -> InvalidAuthorizedPersonName()
        ErrorCode.NO_PHONES_SPECIFIED_FOR_AUTHORIZED_PERSON -> NoPhonesSpecifiedForAuthorizedPerson()
        ErrorCode.INVALID_AUTHORIZED_PERSON_PHONE_FORMAT -> InvalidAuthorizedPersonPhoneFormat()
        ErrorCode.AUTHORIZED_PERSON_NOT_FOUND -> AuthorizedPersonNotFound()
        else -> null
    }
