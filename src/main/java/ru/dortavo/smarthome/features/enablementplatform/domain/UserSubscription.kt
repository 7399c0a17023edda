/*
 * Models a user's subscription as a closed set of variants: a full record for a known
 * subscription, an SOS-specific record with its own onboarding status, and a single
 * free-subscription object. Each nested enum pairs its constants with a serialized string, so
 * mapping code can turn wire values into constants and back. When a `when` branches over the
 * variants, it can be exhaustive without an else branch.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

sealed class UserSubscription {

    /**
     * Holds both the general Status and the SOS onboarding status in one record. The type field
     * tells whether it describes a camera or an SOS-button service.
     */
    data class KnownSubscription(
        val id: String,
        val subscription: Subscription?,
        val status: Status,
        val paymentStatus: PaymentStatus,
        val sosStatus: Sos.Status,
        val scopeId: String,
        val isCancelled: Boolean,
        val paidPeriodTo: String,
        val currency: Currency,
        val type: Type,
        val nextChargeDate: String,
        val availableCallouts: Int?,
        val calloutsLimit: Int?,
        val lastChargeStatus: ChargeStatus,
        val nextChargeAmount: Float?,
        val isFree: Boolean
    ) : UserSubscription()

    /**
     * Inside this class, the plain name Status means the nested SOS enum. That is why status is
     * written as UserSubscription.Status, while sosStatus takes the nested one.
     */
    data class Sos(
        val id: String,
        val scopeId: String,
        val isCancelled: Boolean,
        val availableCallouts: Int?,
        val calloutsLimit: Int?,
        val status: UserSubscription.Status,
        val paymentStatus: PaymentStatus,
        val lastChargeStatus: ChargeStatus,
        val nextChargeDate: String?,
        val sosStatus: Status,
        val applicationId: String?
    ) : UserSubscription() {

        enum class Status(val serializedName: String) {
            CLARIFYING_ADDRESS("clarifyingAddress"),
            CHOOSING_OWNERSHIP_DOCS_KIND("choosingOwnershipDocsKind"),
            PROVIDING_PASSPORT("providingPassport"),
            PROVIDING_CONTACTS("providingContacts"),
            PROVIDING_OWNERSHIP_DOCS("providingOwnershipDocs"),
            PROVIDING_LEGAL_ADDRESS("providingLegalAddress"),
            ACQUIRING_CONFIRMATION("acquiringConfirmation"),
            REVIEWING_TERMS_OF_SERVICE("reviewingTermsOfService"),
            CHECKING_PHONE("checkingPhone"),
            VERIFYING_DOCS("verifyingDocs"),
            DOCS_VERIFIED("docsVerified"),
            ALARM_ACCEPTED("alarmAccepted"),
            SERVICE_CONNECTED("serviceConnected"),
            SERVICE_NOT_AVAILABLE("serviceNotAvailable"),
            SERVICE_ACTIVATED("serviceActivated"),
            SERVICE_DEACTIVATED("serviceDeactivated"),
            NO_SUBSCRIPTION("")
        }

        companion object {
            /**
             * Lists the onboarding steps counted as still in progress, and it includes
             * SERVICE_NOT_AVAILABLE. DOCS_VERIFIED, ALARM_ACCEPTED, SERVICE_CONNECTED,
             * SERVICE_ACTIVATED, SERVICE_DEACTIVATED and NO_SUBSCRIPTION are left out. Its order
             * differs from the declaration order, so only membership checks fit it.
             */
            val subscriptionProcessingStatuses = arrayOf(
                Status.CLARIFYING_ADDRESS,
                Status.CHOOSING_OWNERSHIP_DOCS_KIND,
                Status.PROVIDING_OWNERSHIP_DOCS,
                Status.PROVIDING_LEGAL_ADDRESS,
                Status.PROVIDING_PASSPORT,
                Status.PROVIDING_CONTACTS,
                Status.ACQUIRING_CONFIRMATION,
                Status.REVIEWING_TERMS_OF_SERVICE,
                Status.CHECKING_PHONE,
                Status.VERIFYING_DOCS,
                Status.SERVICE_NOT_AVAILABLE
            )
        }
    }

    /**
     * A singleton with no fields; its constants give a fixed id and name string to stand for the
     * free plan.
     */
    object FreeSubscription : UserSubscription() {
        const val FREE_SUBSCRIPTION_ID = "FREE_SUBSCRIPTION_ID"
        const val FREE_SUBSCRIPTION_NAME = "FREE_SUBSCRIPTION_NAME"
    }

    enum class Currency(val serializedName: String) { RUB("rub"), EUR("eur"), USD("usd") }

    enum class ChargeStatus(val serializedName: String) {
        SUCCESS("success"),
        FAILED("failed")
    }

    enum class Status(val serializedName: String) {
        INIT("init"),
        ACTIVE("active"),
        SUSPENDED("suspended"),
        REJECTED("rejected"),
        TERMINATED("terminated"),
        CONNECTING("connecting"),
        COMPLETED("completed"),
        INACTIVE("inactive");

        /**
         * Builds a new list on each call and returns true only for INIT, ACTIVE and SUSPENDED. For
         * example, CONNECTING or COMPLETED yields false.
         */
        fun hasSosButtonInLocation(): Boolean {
            return listOf(
                INIT, ACTIVE, SUSPENDED
            ).contains(this)
        }
    }

    /**
     * Several serialized names here also appear in Status, such as "init", "completed",
     * "suspended" and "terminated". A lookup must therefore search the enum that matches the field
     * it reads.
     */
    enum class PaymentStatus(val serializedName: String) {
        INIT("init"),
        PAYMENT_WAITING("paymentWaiting"),
        PAYMENT_REQUIRED("paymentRequired"),
        PAYMENT_ERROR("paymentError"),
        COMPLETED("completed"),
        NO_REQUEST(""),
        SUSPENDED("suspended"),
        TRIAL("trial"),
        TERMINATED("terminated")
    }

    enum class Type(val serializedName: String) {
        CAMERA("camera"),
        SOS_BUTTON("sosButton")
    }
}
