/*
 * Name-value pair that Gson writes under the keys name and value; value may hold any type or null.
 */
package ru.dortavo.smarthome.core.database.device

import com.google.gson.annotations.SerializedName

data class PropertyLocal(
    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: Any?
)
