/*
 * Turns an HTTP error body into a NetworkError. The text is parsed with Gson's JsonParser, and
 * malformed JSON becomes a JsonMalformedError. A parsed element is deserialized into errorClass
 * only if it is an object whose members have the types that class expects. Such an object goes to
 * errorFactory, which decides between an auth error and a regular error. Anything else, including
 * any errorClass other than the three checked ones, becomes a GenericError built from the JSON
 * text.
 */
package com.zentarix.sdk.network.service

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.JsonMalformedError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.auth.Api5AuthError

/**
 * Creates [NetworkError] subclasses from json.
 */
class ErrorParser<T : ApiBaseError>(
    private val errorClass: Class<T>,
    private val errorFactory: ApiErrorFactory<in T>,
    private val gson: Gson,
) {
    internal fun parseResponse(
        jsonString: String,
        httpCode: Int,
    ): NetworkError {
        // On invalid JSON, parseString throws JsonSyntaxException, and the return inside the catch
        // hands the raw body to JsonMalformedError unchanged.
        val jsonElement =
            try {
                JsonParser.parseString(jsonString)
            } catch (ex: JsonSyntaxException) {
                return JsonMalformedError(httpCode, jsonString)
            }
        return parseResponse(jsonElement, httpCode)
    }

    internal fun parseResponse(
        jsonElement: JsonElement,
        httpCode: Int,
    ): NetworkError {
        // Only objects that pass the shape check reach Gson. Arrays, primitives, JSON null and
        // objects with a wrong member type all fall through to the generic error below.
        if (jsonElement is JsonObject && jsonElement.isValid()) {
            val error: T = gson.fromJson(jsonElement, errorClass)
            return errorFactory.createError(httpCode, error)
        }

        // The errorCode is "UNEXPECTED_ERROR_" plus the hex of this text's hash, so identical
        // bodies get identical codes. A negative hash prints as eight hex digits, because
        // toHexString treats the int as unsigned.
        val contentString = jsonElement.toString()

        return GenericError(
            httpCode = httpCode,
            errorCode = "UNEXPECTED_ERROR_${Integer.toHexString(contentString.hashCode())}",
            errorMessage = contentString,
        )
    }

    private fun JsonObject.hasString(memberName: String) = this.get(memberName) is JsonPrimitive && this.get(memberName).asJsonPrimitive.isString

    /**
     * A member passes when it is absent (get returns null), an explicit JSON null, or a string.
     */
    private fun JsonObject.hasStringOrNull(memberName: String) =
        this.get(memberName) == null || this.get(memberName) is JsonNull || this.get(memberName) is JsonPrimitive && this.get(memberName).asJsonPrimitive.isString

    private fun JsonObject.hasNumber(memberName: String) = this.get(memberName) is JsonPrimitive && this.get(memberName).asJsonPrimitive.isNumber

    private fun JsonObject.hasNumberOrNull(memberName: String) =
        this.get(memberName) == null || this.get(memberName) is JsonNull || this.get(memberName) is JsonPrimitive && this.get(memberName).asJsonPrimitive.isNumber

    private fun JsonObject.hasJsonObject(memberName: String) = this.get(memberName) is JsonObject

    /**
     * For example, with Api5AuthError, {"error":"x","retry_in":"5"} fails because retry_in is a
     * string rather than a number. {"error":"x"} passes because the other three members may be
     * absent.
     */
    private fun JsonObject.isValid(): Boolean =
        when {
            // Api v5 Api5Error
            errorClass == Api5Error::class.java ->
                hasString("code") &&
                    hasString("message")
            // Api v5 Api5AuthError
            errorClass == Api5AuthError::class.java ->
                hasString("error") &&
                    hasStringOrNull("error_description") &&
                    hasStringOrNull("reason") &&
                    hasNumberOrNull("retry_in")
            // Api v4
            errorClass == Api4Error::class.java ->
                hasNumber("code") &&
                    hasString("code_alias") &&
                    hasStringOrNull("message") &&
                    hasJsonObject("details")
            else -> false
        }
}
