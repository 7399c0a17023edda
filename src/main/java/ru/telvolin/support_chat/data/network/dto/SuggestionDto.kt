/*
 * Single reply suggestion from JSON: its kind, its display text and an optional link, which may be
 * null.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class SuggestionDto(
    @SerializedName("type")
    val type: SuggestionTypeDto,
    @SerializedName("text")
    val text: String,
    @SerializedName("link")
    val link: String?
)
