/*
 * Gson model of a favourite script that serves directly as the domain FavoriteScript, with
 * script_id, script_name and script_icon filling its properties.
 */
package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.location.domain.FavoriteScript

data class FavoriteScriptRemote(

    @SerializedName("script_id")
    override val id: String,

    @SerializedName("script_name")
    override val name: String,

    @SerializedName("script_icon")
    override val iconId: String?,

) : FavoriteScript
