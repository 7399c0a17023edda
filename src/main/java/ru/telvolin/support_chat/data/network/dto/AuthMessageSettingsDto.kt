/*
 * Gson settings block nested in AuthenticationMessageDto, carrying boolean switches for greeting
 * handling, push notifications, the read-message format and VPN.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * When Kotlin code builds this without them, read format V2 defaults to off and V3 to on. The
 * other three flags must always be passed.
 */
class AuthMessageSettingsDto(
    @SerializedName("shouldBotIgnoreGreeting")
    private val shouldBotIgnoreGreeting: Boolean,
    @SerializedName("isUserPushNotificationDisabled")
    private val isUserPushNotificationDisabled: Boolean,
    @SerializedName("shouldUseReadMessageFormatV2")
    private val shouldUseReadMessageFormatV2: Boolean = false,
    @SerializedName("shouldUseReadMessageFormatV3")
    private val shouldUseReadMessageFormatV3: Boolean = true,
    @SerializedName("isUserVpnEnabled")
    private val isUserVpnEnabled: Boolean
)
