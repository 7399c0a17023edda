/*
 * Contract for starting, polling and cancelling an SOS call. The fake and network implementations
 * both return the server's ResponseInfo wrapped in ApiResult.
 */
package ru.landedex.sossdk.repositories.sos

import com.briletec.requests.ResponseInfo
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.sos.SosCall

interface SosRepository {
    suspend fun callArmedForces(objId: String, msisdn: String, mtsGuid: String): ResponseInfo<ApiResult<String>>
    /**
     * Актуальный nonCompleteCall
     */
    suspend fun nonFinished(objId: String): ResponseInfo<ApiResult<SosCall>>
    /**
     * Получение данных вакта по отправленному ранее запросу
     */
    suspend fun getCallouts(id: String): ResponseInfo<ApiResult<SosCall>>
    /**
     * The payload type is Any?, so no specific body is required.
     */
    suspend fun cancel(id: String): ResponseInfo<ApiResult<Any?>>
}
