/*
 * Retrofit calls that turn search text into address suggestions and a latitude/longitude pair into
 * one address.
 */
package ru.dortavo.smarthome.features.location.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface AddressRest {

    @GET("$ADDRESS/suggest")
    suspend fun getAddressSuggestions(@Query("query") filter: String): List<AddressSuggestRemote>

    @GET("$ADDRESS/geo")
    suspend fun resolveAddress(@Query("lat") latitude: Double, @Query("lon") longitude: Double): AddressSuggestRemote

    companion object {

        private const val GEO = "geo/api/v1"
        /**
         * Both paths sit under geo/api/v1/address, e.g. geo/api/v1/address/suggest.
         */
        private const val ADDRESS = "$GEO/address"
    }
}
