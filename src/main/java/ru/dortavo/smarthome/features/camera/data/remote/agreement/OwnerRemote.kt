/*
 * Gson-mapped owner record holding a name, email, home, mobile and work phones and a numeric
 * typeId, each nullable so missing keys yield null.
 */
package ru.dortavo.smarthome.features.camera.data.remote.agreement

import com.google.gson.annotations.SerializedName

data class OwnerRemote(
    @SerializedName("email")
    val email: String?,
    @SerializedName("homePhone")
    val homePhone: String?,
    @SerializedName("mobilePhone")
    val mobilePhone: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("typeId")
    val typeId: Int?,
    @SerializedName("workPhone")
    val workPhone: String?
)
