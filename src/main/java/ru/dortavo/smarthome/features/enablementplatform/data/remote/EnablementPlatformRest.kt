/*
 * Retrofit interface to the subscription provider API, used to read the catalog and user
 * subscriptions, set a subscription, create offers and edit subscriptions.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface EnablementPlatformRest {
    @GET("provider/api/v1/subscriptions")
    suspend fun getSubscriptionsCatalog(): List<SubscriptionRemote>

    @GET("provider/api/v1/subscriptions/user")
    suspend fun getUserSubscriptions(@Query("scopeId") scopeId: String?): List<UserSubscriptionRemote>

    @POST("provider/api/v1/subscriptions/user")
    suspend fun setUserSubscription(
        @Body requestBody: SubscriptionUpdateRequest
    ): SubscriptionUpdateResponse

    @POST("provider/api/v1/subscriptions/offer")
    suspend fun createSubscriptionOffer(
        @Body requestBody: OfferRequest
    ): OfferIdRemote

    /**
     * Returning Response<Unit> lets callers check the HTTP status themselves, without an exception
     * on a non-2xx reply.
     */
    @PUT("provider/api/v1/subscriptions/user")
    suspend fun editSubscription(
        @Body body: EditRequest
    ): Response<Unit>

    /**
     * Uses the same PUT path as editSubscription, and only the body shape differs, so the
     * subscriptionAction field tells the two requests apart.
     */
    @PUT("provider/api/v1/subscriptions/user")
    suspend fun changePaymentMethod(
        @Body body: ChangePaymentMethodRequest
    ): ChangePaymentMethodResponse
}
