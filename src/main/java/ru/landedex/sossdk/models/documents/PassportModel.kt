/*
 * Read-only passport data for Gson, with every field nullable and defaulting to null.
 */
package ru.landedex.sossdk.models.documents

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class PassportModel(
        val fullName: String? = null,
        val birthDate: Calendar? = null,
        @SerializedName("serieAndNumber")
        val serialAndNumber: String? = null,
        val issuedBy: String? = null,
        val issuedAt: Calendar? = null,
        val issuerCode: String? = null
)
