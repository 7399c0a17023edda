/*
 * Authentication request body sent over the network, carrying identity, channel, app and device
 * details plus optional settings. Every field is private with no accessor, so Kotlin code can
 * build it but never read it back; Gson reaches the fields through reflection.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class SlaveAuthenticationMessageDto(
    @SerializedName("id")
    private val id: String,
    @SerializedName("idToken")
    private val idToken: String,
    @SerializedName("slaveId")
    private val slaveId: String?,
    @SerializedName("channelName")
    private val channelName: String,
    @SerializedName("appVersion")
    private val appVersion: String?,
    @SerializedName("osVersion")
    private val osVersion: String?,
    @SerializedName("referrer")
    private val referrer: String?,
    @SerializedName("settings")
    private val settings: AuthMessageSettingsDto?,
) {
    /**
     * These body properties have no constructor parameter, so every instance sends the same osType
     * and chatVersion values.
     */
    @SerializedName("osType")
    private val osType: String = "ANDROID"

    @SerializedName("chatVersion")
    private val chatVersion: String = "3.11.0"
}
