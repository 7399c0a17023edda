/*
 * Gson model of a script, with snake_case JSON keys mapped by @SerializedName. The listing
 * endpoint decodes it, and the PUT update sends it back whole.
 */
package ru.dortavo.smarthome.features.scripts.data.remote.model

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.trigger.ScriptTriggerRemote

/**
 * Nullable fields such as category, properties, sendPush and pushText mark values the JSON may
 * omit or send as null. Non-null ones such as actions and turnOffAfter are read as given by the
 * server and sent back unchanged on update.
 */
data class ScriptRemote(
    @SerializedName("script_id")
    val id: String,
    @SerializedName("location_id")
    val locationId: String,
    @SerializedName("script_name")
    val name: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("properties")
    val properties: List<PropertyRemote>?,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("script_icon")
    val scriptIconId: String?,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("turn_off_after")
    val turnOffAfter: Int,
    @SerializedName("actions")
    val actions: List<ScriptActionRemote>,
    @SerializedName("is_send_push")
    val sendPush: Boolean?,
    @SerializedName("push_text")
    val pushText: String?,
    @SerializedName("triggers")
    val triggers: List<ScriptTriggerRemote> = emptyList(),
)
