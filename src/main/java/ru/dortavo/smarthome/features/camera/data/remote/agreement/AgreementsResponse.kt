/*
 * Wraps the agreements list of a response, which is null when the key is absent.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

data class AgreementsResponse(
    @SerializedName("agreements")
    val agreements: List<AgreementRemote>?,
)
