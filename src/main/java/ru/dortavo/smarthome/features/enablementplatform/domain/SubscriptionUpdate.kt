/*
 * Carries a payment status and the paid-period end as text, which may be null.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

data class SubscriptionUpdate(
    val paymentStatus: String,
    val paidPeriodTo: String?
)
