/*
 * Gson authentication payload carrying the id, the id token, the channel name, client and OS
 * details, a referrer and optional settings.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * osType and chatVersion fall back to fixed defaults when a Kotlin caller omits them. appVersion,
 * osVersion, referrer and settings may be null.
 */
class AuthenticationMessageDto(
    @SerializedName("id")
    private val id: String,
    @SerializedName("idToken")
    private val idToken: String,
    @SerializedName("channelName")
    private val channelName: String,
    @SerializedName("appVersion")
    private val appVersion: String?,
    @SerializedName("osType")
    private val osType: String = "ANDROID",
    @SerializedName("osVersion")
    private val osVersion: String?,
    @SerializedName("chatVersion")
    private val chatVersion: String = "3.11.0",
    @SerializedName("referrer")
    private val referrer: String?,
    @SerializedName("settings")
    private val settings: AuthMessageSettingsDto?
)
