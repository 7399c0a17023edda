/*
 * Builds requests about a service connection for an object. newRequest posts a new connection
 * request to the Sos911v2 API, while status and cost are GETs against the Sos911 service path. The
 * three builders share no state and can be called in any order.
 */
package ru.landedex.sossdk.server.services

import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911
import ru.landedex.sossdk.server.requests.Sos911v2

object ServiceConnectionInformationService {

    /**
     * objectId goes in the body as "objId" alongside msisdn and mtsguid, whereas status sends the
     * same id as a URL parameter.
     */
    fun newRequest(accessToken: String, objectId: String, msisdn: String, mtsguid: String): SdkRequest {
        return SdkRequest(Sos911v2.Service("connection/request"), accessToken).apply {
            httpMethod = "POST"
            setParams(mapOf("objId" to objectId, "msisdn" to msisdn, "mtsguid" to mtsguid))
        }
    }

    fun status(accessToken: String, objectId: String): SdkRequest {
        return SdkRequest(Sos911.Service("connection-status"), accessToken).apply {
            httpMethod = "GET"
            setUrlParams(mapOf("objId" to objectId))
        }
    }

    fun cost(accessToken: String): SdkRequest {
        return SdkRequest(Sos911.Service("cost"), accessToken).apply {
            httpMethod = "GET"
        }
    }
}
