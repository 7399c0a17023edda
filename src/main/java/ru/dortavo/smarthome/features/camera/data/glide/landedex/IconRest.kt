/*
 * Retrofit endpoint that fetches one image's data by numeric id at a requested width.
 */
package ru.dortavo.smarthome.features.camera.data.glide.landedex

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IconRest {
    @GET("v11/images/{id}")
    fun getIconData(
        @Path("id") id: Int,
        @Query("width") width: Int,
    ): Call<ImageData>
}
