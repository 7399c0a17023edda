package ru.landedex.sossdk.server.services

import ru.landedex.sossdk.server.requests.SdkFileRequest
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911v2

/**
 * Each function builds a Sos911v2 request from the access token passed in. Nothing is kept between
 * calls.
 */
object ServiceUsageService {

    fun callArmedForces(
        accessToken: String,
        objId: String,
        msisdn: String,
        mtsGuid: String
    ) = SdkRequest(Sos911v2.Objects("$objId/call-armed-forces"), accessToken).apply {
        httpMethod = "POST"
        // The phone and guid go in params, while the GET lookups below use urlParams.
        params = mapOf("msisdn" to msisdn, "mtsguid" to mtsGuid)
    }

    /**
     * Список открытых вызовов по объекту
     *
     * @param objId идентификатор объекта
     */
    fun nonFinished(accessToken: String, objId: String) =
        SdkRequest(Sos911v2.Callouts("non-finished"), accessToken)
            .apply {
                httpMethod = "GET"
                // The object id goes in urlParams here, while the object calls embed it in the
                // path.
                urlParams = mapOf("objectId" to objId)
            }

    /**
     * Получение данных по вызову
     *
     * @param id идентификатор вызова
     */
    fun callouts(accessToken: String, id: String) =
        SdkRequest(Sos911v2.Callouts(), accessToken)
            .apply {
                httpMethod = "GET"
                urlParams = mapOf("id" to id)
            }

    /**
     * Отмена вызова.
     *
     * @param callId идентификатор вызова
     */
    fun cancel(accessToken: String, callId: String) =
        SdkRequest(Sos911v2.Callouts("$callId/cancel"), accessToken).apply {
            httpMethod = "POST"
        }

    /**
     * Подписанное соглашение
     *
     * @param objId идентификатор объекта
     */
    fun signedAgreement(accessToken: String, objId: String) =
        SdkFileRequest(Sos911v2.Objects("$objId/signed-agreement"), accessToken).apply {
            httpMethod = "GET"
        }

    /**
     * Ключевое слово по объекту
     *
     * @param objId идентификатор объекта
     */
    fun keyword(accessToken: String, objId: String) =
        SdkRequest(Sos911v2.Objects("$objId/keyword"), accessToken).apply {
            httpMethod = "GET"
        }

}
