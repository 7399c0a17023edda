/*
 * Feature names used by AuthFeaturesDto. Gson reads and writes each constant by its camel-case
 * SerializedName, not by the constant's own name.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A JSON name with no matching constant makes Gson yield null, and AuthFeaturesDto.featureName can
 * hold that null.
 */
enum class FeatureNameDto {
    @SerializedName("sendFile")
    SEND_FILE,

    @SerializedName("sendLogs")
    SEND_LOGS,

    @SerializedName("sendMessage")
    SEND_MESSAGE,

    @SerializedName("shouldClearHistoryDB")
    SHOULD_CLEAR_HISTORY_DB,

    @SerializedName("shouldShowOperatorNameAndAvatar")
    SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR,

    @SerializedName("canSendStatusOnline")
    CAN_SEND_STATUS_ONLINE,

    @SerializedName("canSendStatusTyping")
    CAN_SEND_STATUS_TYPING,
}
