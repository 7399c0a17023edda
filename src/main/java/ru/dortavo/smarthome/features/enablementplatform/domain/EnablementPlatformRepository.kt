/*
 * Contract for the feature's subscription data: the catalog, the user's subscriptions per scope,
 * the SOS subset, and calls that change a subscription's tariff, status or payment. Only
 * getSosSubscriptionsCache and trackSosSubscriptions are non-suspending, so the rest must run in a
 * coroutine.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

import kotlinx.coroutines.flow.Flow

interface EnablementPlatformRepository {

    fun getSosSubscriptionsCache(): List<UserSubscription.Sos>

    /**
     * Failure comes back inside the Result here, unlike the other suspend calls, whose signatures
     * carry no error value.
     */
    suspend fun syncSubscriptionsCatalog(): Result<Unit>

    suspend fun getFreeSubscription(): Subscription

    suspend fun getSubscriptions(): List<Subscription>

    suspend fun getUserSubscription(scopeId: String): UserSubscription

    suspend fun setUserSubscription(
        subscriptionId: String,
        scopeId: String,
        deviceId: String,
        deviceType: Int?,
    ): SubscriptionUpdate

    /**
     * The scopeId defaults to null here and in the next two methods. The SOS result is nullable,
     * so callers must handle its absence.
     */
    suspend fun getSosSubscription(scopeId: String? = null): UserSubscription.Sos?

    suspend fun getSosSubscriptions(scopeId: String? = null): List<UserSubscription.Sos>

    fun trackSosSubscriptions(): Flow<List<UserSubscription.Sos>>

    suspend fun getAllUserSubscriptions(scopeId: String? = null): List<UserSubscription>

    suspend fun changeTariff(
        userSubscriptionId: String,
        subscriptionId: String,
    )

    suspend fun cancelSubscription(subscriptionId: String)

    suspend fun resumeSubscription(subscriptionId: String)

    suspend fun moveToPaymentWaitingSubscription(subscriptionId: String)

    suspend fun createSubscriptionOffer(
        userSubscriptionId: String,
        subscriptionId: String,
        keepPaymentStatus: Boolean? = null,
    ): String

    suspend fun changePaymentMethod(subscriptionId: String): String

    suspend fun doChargeSubscription(subscriptionId: String)
}
