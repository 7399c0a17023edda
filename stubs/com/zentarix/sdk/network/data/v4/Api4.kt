// Stand-in for the Zentarix network SDK core (absent): API v4 error body and event source.
package com.zentarix.sdk.network.data.v4

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.common.ApiBaseError

data class Api4Error(
    val code: Int,
    @SerializedName("code_alias") val codeAlias: String,
    val message: String?,
    val details: JsonObject?,
) : ApiBaseError {
    /** v4 reports credential problems with codes of the 1xxxx "auth" family (e.g. 10001 invalid session). */
    override val isAuthError: Boolean get() = code in 10000..10003
}

data class EventSource(val type: String, val id: String)
