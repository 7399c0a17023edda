/*
 * Holds a camera's tariff as parsed by Gson and converts it into the domain TariffDetails.
 */
package ru.dortavo.smarthome.features.camera.data.remote.tariff

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails

data class TariffDetailsRemote(
  @SerializedName("code") val code: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("description") val description: String?,
  @SerializedName("price") val price: Float,
)

/**
 * The caller supplies the camera id, since none of the JSON fields carry one.
 */
fun TariffDetailsRemote.toDomain(
  cameraId: Int,
): TariffDetails = TariffDetails(
  cameraId,
  code,
  name,
  description,
  price,
)
