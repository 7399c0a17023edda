/*
 * Describes one agreement as it arrives in JSON and is read by Gson, which matches each property
 * to the key in its @SerializedName annotation. Nested objects such as the contacts, owner,
 * location, status and time zone are parsed into their own remote types in the same pass, and the
 * objects list holds one ObjectRemote per entry.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote
import ru.dortavo.smarthome.features.camera.data.remote.ItemRemote

/**
 * Only id, panelId and publicId have non-null types. Every other property is nullable, so a key
 * that is absent or null in the JSON leaves that property null, and callers must handle that case.
 */
data class AgreementRemote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("panelId")
    val panelId: Int,
    @SerializedName("publicId")
    val publicId: String,
    @SerializedName("billingIsDoneByPartner")
    val billingIsDoneByPartner: Boolean?,
    @SerializedName("billingPartner")
    val billingPartner: String?,
    @SerializedName("armingStatus")
    val armingStatus: Int?,
    @SerializedName("avatar")
    val avatar: LandedexImageRemote?,
    @SerializedName("established")
    val established: Long?,
    @SerializedName("financier")
    val financier: ContactRemote?,
    @SerializedName("hasDefaultPhoto")
    val hasDefaultPhoto: Boolean?,
    @SerializedName("isMainUser")
    val isMainUser: Boolean?,
    @SerializedName("kind")
    val kind: ItemRemote?,
    @SerializedName("location")
    val location: LatLongRemote?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("objects")
    val objects: List<ObjectRemote>?,
    @SerializedName("originalPhoto")
    val originalPhoto: LandedexImageRemote?,
    @SerializedName("owner")
    val owner: OwnerRemote?,
    @SerializedName("primaryContact")
    val primaryContact: ContactRemote?,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("status")
    val status: ItemRemote?,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfoRemote?,
    @SerializedName("timeZone")
    val timeZone: TimeZoneRemote?,
)
