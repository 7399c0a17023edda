/*
 * Lists the error codes a server reply can carry; Gson fills ApiResult.codeDescription by matching
 * the exact annotated strings.
 */
package ru.landedex.sossdk.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each constant by its SerializedName string, not by its Kotlin name or position.
 * Constants can therefore be renamed or reordered without changing parsing, but each annotated
 * string must stay exactly as the server sends it. A string that matches no entry deserializes to
 * null instead of throwing, so codeDescription can be null even when the reply carries a code.
 */
enum class ErrorCode {
    @SerializedName("NoServiceConnectionRequestsFoundForObject")
    NO_SERVICE_CONNECTION_REQUESTS_FOUND_FOR_OBJECT,
    @SerializedName("ServiceConnectionRequestNotFound")
    SERVICE_CONNECTION_REQUEST_NOT_FOUND,
    @SerializedName("MandatoryArgumentMissing")
    MANDATORY_ARGUMENT_MISSING,
    @SerializedName("GuardianApiFailure")
    GUARDIAN_API_FAILURE,
    @SerializedName("IncorrectAddress")
    INCORRECT_ADDRESS,
    @SerializedName("RemoteApiCallFailed")
    REMOTE_API_CALL_FAILED,
    @SerializedName("RemoteApiTimeout")
    REMOTE_API_TIMEOUT,
    @SerializedName("NotAvailableAtCurrentStatus")
    NOT_AVAILABLE_AT_CURRENT_STATUS,
    @SerializedName("SpecifiedEmptyFile")
    SPECIFIED_EMPTY_FILE,
    @SerializedName("AttachmentIsTooLarge")
    ATTACHMENT_IS_TOO_LARGE,
    @SerializedName("UploadToStorageFailed")
    UPLOAD_TO_STORAGE_FAILED,
    @SerializedName("MissingSignatureSample")
    MISSING_SIGNATURE_SAMPLE,
    @SerializedName("GetStorageObjectFailed")
    GET_STORAGE_OBJECT_FAILED,
    @SerializedName("AttachmentNotFound")
    ATTACHMENT_NOT_FOUND,
    @SerializedName("UnexpectedPaymentMethod")
    UNEXPECTED_PAYMENT_METHOD,
    @SerializedName("UnexpectedPlatform")
    UNEXPECTED_PLATFORM,
    @SerializedName("InvalidArgument")
    INVALID_ARGUMENT,
    @SerializedName("MercuryApiError")
    MERCURY_API_ERROR,
    @SerializedName("PaymentAttemptNotFound")
    PAYMENT_ATTEMPT_NOT_FOUND,
    @SerializedName("PaymentFailed")
    PAYMENT_FAILED,
    @SerializedName("SpecifiedHomePhone")
    SPECIFIED_HOME_PHONE,
    @SerializedName("InvalidEmail")
    INVALID_EMAIL,
    @SerializedName("MissingContactData")
    MISSING_CONTACT_DATA,
    @SerializedName("OwnershipDocsMissing")
    OWNERSHIP_DOCS_MISSING,
    @SerializedName("OwnershipDocsMessed")
    OWNERSHIP_DOCS_MESSED,
    @SerializedName("InvalidOwnershipDocsKind")
    INVALID_OWNERSHIP_DOCS_KIND,
    @SerializedName("MissingPassportData")
    MISSING_PASSPORT_DATA,
    @SerializedName("PendingVerificationCodeNotFound")
    PENDING_VERIFICATION_CODE_NOT_FOUND,
    @SerializedName("VerificationCodeInvalid")
    VERIFICATION_CODE_INVALID,
    @SerializedName("VerificationCodeExpired")
    VERIFICATION_CODE_EXPIRED,
    @SerializedName("LifeSafetyApiError")
    LIFE_SAFETY_API_ERROR,
    /**
     * The Kotlin name has an underscore after M1 that the wire string lacks; only the annotation
     * decides the match.
     */
    @SerializedName("M1GateApiFailure")
    M1_GATE_API_FAILURE,
    @SerializedName("SecureObjectNotFound")
    SECURE_OBJECT_NOT_FOUND,
    @SerializedName("DocumentNotRecognized")
    DOCUMENT_NOT_RECOGNIZED,
    @SerializedName("BuildingSignedAgreementNotCompleted")
    BUILDING_SIGNED_AGREEMENT_NOT_COMPLETED,
    @SerializedName("InsufficientPermissions")
    INSUFFICIENT_PERMISSIONS,
    @SerializedName("AuthorizedPersonListNotFound")
    AUTHORIZED_PERSON_LIST_NOT_FOUND,
    @SerializedName("KeywordValidationFailed")
    KEYWORD_VALIDATION_FAILED,
    @SerializedName("UnspecifiedError")
    UNSPECIFIED_ERROR,
    @SerializedName("PhoneValidationFailed")
    PHONE_VALIDATION_FAILED,
    @SerializedName("InvalidCodeProvided")
    INVALID_CODE_PROVIDED,
    /**
     * CodeExpired is a different string from VerificationCodeExpired and maps to a different
     * constant, so a check for one never matches the other.
     */
    @SerializedName("CodeExpired")
    CODE_EXPIRED,
    @SerializedName("CustomerPhoneChangingRequestNotFound")
    CUSTOMER_PHONE_CHANGING_REQUEST_NOT_FOUND,
    @SerializedName("CodeNotExpiredYet")
    CODE_NOT_EXPIRED_YET,
    @SerializedName("InvalidAuthorizedPersonName")
    INVALID_AUTHORIZED_PERSON_NAME,
    @SerializedName("NoPhonesSpecifiedForAuthorizedPerson")
    NO_PHONES_SPECIFIED_FOR_AUTHORIZED_PERSON,
    @SerializedName("InvalidAuthorizedPersonPhoneFormat")
    INVALID_AUTHORIZED_PERSON_PHONE_FORMAT,
    @SerializedName("AuthorizedPersonNotFound")
    AUTHORIZED_PERSON_NOT_FOUND
}
