package ru.telvolin.profile.data.api.model

import com.google.gson.annotations.SerializedName

/** The error body of a failed request. */
data class ErrorDetails(
    @SerializedName("error") val error: String? = null,
    @SerializedName("error_description") val description: String? = null,
)
