/*
 * A premium subscription as the UI uses it, with both statuses parsed from server strings.
 */
package ru.telvolin.profile.data.model

/** The user's premium subscription. */
data class PremiumInfo(
    val name: String,
    val icon: String,
    val description: String,
    val status: Status,
    val subscriptionStatus: SubscriptionStatus,
) {
    /**
     * Status alone decides: a TRIAL subscription whose status is inactive is not premium.
     */
    val isPremium: Boolean get() = status == Status.ACTIVE

    enum class Status(val value: String?) {
        ACTIVE("active"), INACTIVE("inactive"), UNKNOWN(null);

        companion object {
            /**
             * The match ignores case, and the null-valued UNKNOWN never matches, so "ACTIVE" gives
             * ACTIVE while null or "expired" gives UNKNOWN.
             */
            fun of(value: String?): Status = entries.firstOrNull { it.value != null && it.value.equals(value, true) } ?: UNKNOWN
        }
    }

    enum class SubscriptionStatus(val value: String?) {
        ACTIVE("active"), TRIAL("trial"), NO_SUBSCRIPTION("no_subscription"), UNKNOWN(null);

        companion object {
            /**
             * Unlike Status, an unmatched value gives NO_SUBSCRIPTION.
             */
            fun of(value: String?): SubscriptionStatus =
                entries.firstOrNull { it.value != null && it.value.equals(value, true) } ?: NO_SUBSCRIPTION
        }
    }

    companion object {
        val DEFAULT = PremiumInfo("", "", "", Status.UNKNOWN, SubscriptionStatus.NO_SUBSCRIPTION)
    }
}
