package ru.telvolin.profile.core.http.request

import com.google.gson.annotations.SerializedName

enum class HttpMethod { GET, POST, PUT, PATCH, DELETE }

/** A request: method, full URL, headers and a body sent as JSON (none when null). */
class HttpRequest(val method: HttpMethod, val url: String, val headers: Map<String, String>, val body: Any?)

enum class PatchOperation {
    @SerializedName("add") ADD,
    @SerializedName("replace") REPLACE,
    @SerializedName("remove") REMOVE,
}

/** One JSON Patch (RFC 6902) operation. */
class JsonPatchOperation(val op: PatchOperation, val path: String, val value: Any?)

/** A JSON Patch document: it is sent as the array of its operations. */
class JsonPatchBody(val operations: List<JsonPatchOperation>)
