/*
 * Gson-mapped contact record whose email, id, name and phone each bind to the JSON key of the same
 * name.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the payload leaves null rather than failing
 * parsing.
 */
data class ContactRemote(
    @SerializedName("email")
    val email: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?
)
