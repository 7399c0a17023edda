/*
 * Gson-mapped description of a serviced object, with its address, phone, intercom code, flags
 * about animals and a vacuum cleaner, and the panels installed there as a nested PanelRemote list.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.camera.data.remote.ItemRemote

/**
 * The panels property reads the capitalised JSON key "Panels", so the annotation, not the property
 * name, has to match the payload.
 */
data class ObjectRemote(
    @SerializedName("address")
    val address: String?,
    @SerializedName("animal")
    val animal: ItemRemote?,
    @SerializedName("hasAnimals")
    val hasAnimals: Boolean?,
    @SerializedName("hasVacuumCleaner")
    val hasVacuumCleaner: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("intercomCode")
    val intercomCode: String?,
    @SerializedName("moreThanTwoAnimals")
    val moreThanTwoAnimals: Boolean?,
    @SerializedName("Panels")
    val panels: List<PanelRemote>?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("typeId")
    val typeId: Int?
)
