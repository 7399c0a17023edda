/*
 * Parses a JSON operation result in two passes. The first pass reads the event field from a
 * generic JsonObject, and the second uses Gson to parse the same string into the ResultHandlerData
 * subclass chosen by that event.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases

import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import ru.dortavo.smarthome.features.enablementplatform.domain.ResultHandlerData

/**
 * Преобразует json с результатом операции в ResultHandlerData
 */
class GetResultHandlerDataFromJsonUseCase @Inject constructor(
    private val gson: Gson
) {

    operator fun invoke(jsonResultHandlerData: String): ResultHandlerData {
        val jsonObject = gson.fromJson(jsonResultHandlerData, JsonObject::class.java)
        // A missing event field makes get return null and asString fail, so the input must carry
        // that field.
        val eventType = jsonObject.get("event").asString

        // Matching is exact and case-sensitive. Any other value, such as "REFUNDED", falls back to
        // ResultHandlerEventIsNotRecognized rather than throwing.
        val classToConvert = when (eventType) {
            "IS_PAID" -> ResultHandlerData.ResultHandlerIsPaidData::class.java
            "ORDER_IS_NOT_CREATED" -> ResultHandlerData.ResultHandlerOrderIsNotCreatedData::class.java
            "ERROR" -> ResultHandlerData.ResultHandlerErrorData::class.java
            "IS_NOT_PAID" -> ResultHandlerData.ResultHandlerIsNotPaidData::class.java
            else -> ResultHandlerData.ResultHandlerEventIsNotRecognized::class.java
        }
        return gson.fromJson(jsonResultHandlerData, classToConvert)
    }
}
