/*
 * Retrofit declarations for the notifications API: a suspending paged events query and a preview
 * fetch by absolute URL.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NotificationsRest {
    /**
     * Retrofit repeats category and deviceTypeId once per list element, and a null list adds no
     * parameter.
     */
    @GET("events")
    suspend fun getNotificationsEvents(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any?>,
        @Query("category") categories: List<String>? = null,
        @Query("deviceTypeId") typeIds: List<Int>? = null
    ) : NotificationsRemote

    @GET
    fun getPreviews(@Url url: String): Call<PreviewsRemote>
}
