/*
 * Gson record of an operator's photo URL and name, both private, nullable and null by default.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class OperatorDto(
    @SerializedName("photo_url")
    private var photoUrl: String? = null,

    @SerializedName("name")
    private var name: String? = null
)
