/*
 * Sends each SOS operation to the server through ServiceUsageService, using the access token given
 * at construction. Every method follows the same path: it switches to Dispatchers.IO, builds the
 * request, and calls it with a type token so that the generic ApiResult payload can be resolved.
 * No state is kept between calls.
 */
package ru.landedex.sossdk.repositories.sos

import com.briletec.requests.ResponseInfo
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.sos.SosCall
import ru.landedex.sossdk.server.services.ServiceUsageService

class SosRepositoryImpl(val accessToken: String) : SosRepository {

    override suspend fun callArmedForces(objId: String, msisdn: String, mtsGuid: String): ResponseInfo<ApiResult<String>> {
        // Runs the request on the IO dispatcher instead of the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            // The anonymous TypeReference subclass keeps ApiResult<String> as its generic
            // supertype, which type erasure would otherwise lose. superType hands that type to the
            // call.
            ServiceUsageService.callArmedForces(accessToken, objId, msisdn, mtsGuid)
                .call<ApiResult<String>>(null, object : ReflectionUtils.TypeReference<ApiResult<String>>() {}.superType)
        }
    }

    override suspend fun nonFinished(objId: String): ResponseInfo<ApiResult<SosCall>> {
        return withContext(Dispatchers.IO) {
            // This request is looked up by object id, not by call id.
            ServiceUsageService.nonFinished(accessToken, objId)
                .call<ApiResult<SosCall>>(null, object : ReflectionUtils.TypeReference<ApiResult<SosCall>>() {}.superType)
        }
    }

    override suspend fun getCallouts(id: String): ResponseInfo<ApiResult<SosCall>> {
        return withContext(Dispatchers.IO) {
            // This request asks for one earlier call by its id, whereas nonFinished uses the
            // object id.
            ServiceUsageService.callouts(accessToken, id)
                .call<ApiResult<SosCall>>(null, object : ReflectionUtils.TypeReference<ApiResult<SosCall>>() {}.superType)
        }
    }

    override suspend fun cancel(id: String): ResponseInfo<ApiResult<Any?>> {
        return withContext(Dispatchers.IO) {
            // The response is typed as ApiResult<Any?>, so the payload is not bound to any model.
            ServiceUsageService.cancel(accessToken, id)
                .call<ApiResult<Any?>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any?>>() {}.superType)
        }
    }

}
