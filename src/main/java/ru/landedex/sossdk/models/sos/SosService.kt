/*
 * Wraps a remote SOS service API in blocking calls that all carry the same access token. Each
 * public method builds a request through one of the service objects and runs it with a type
 * reference, so the ApiResult payload keeps its generic type. It then hands the ResponseInfo to a
 * private checker. The checkers throw HasNoConnectionException for response code 100,
 * InvalidDataException for a missing result, and ServerException when the result is not a success;
 * otherwise they return the payload.
 */
package ru.landedex.sossdk.models.sos

import com.briletec.requests.ResponseInfo
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.runBlocking
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.service.SosRequestStatus
import ru.landedex.sossdk.models.service.SosServiceRequestInfo
import ru.landedex.sossdk.server.services.ServiceConnectionInformationService
import ru.landedex.sossdk.server.services.ServiceConnectionRequestService
import ru.landedex.sossdk.server.services.ServiceUsageService

/**
 * Every request this class makes is sent with accessToken.
 */
class SosService(val accessToken: String) {

    /**
     * Unlike the other getters, this one returns null when the server reports success but sends no
     * data.
     */
    fun status(objId: String): SosRequestStatus? = runBlocking {
        getDataOptional<SosRequestStatus>(
            ServiceConnectionInformationService.status(accessToken, objId)
                .call<ApiResult<SosRequestStatus>>(null, object : ReflectionUtils.TypeReference<ApiResult<SosRequestStatus>>() {}.superType)
        )
    }

    fun price(): Double = runBlocking {
        getDataRequired<Double>(
            ServiceConnectionInformationService.cost(accessToken)
                .call<ApiResult<Double>>(null, object : ReflectionUtils.TypeReference<ApiResult<Double>>() {}.superType)
        )
    }

    /**
     * The server returns SosServiceRequestInfo, and the extractor turns it into AddressModel; a
     * null from AddressModel.from counts as invalid data.
     */
    fun address(objId: String): AddressModel = runBlocking {
        getDataRequired<SosServiceRequestInfo, AddressModel>(
            response = ServiceConnectionRequestService.requestInfoFor(accessToken, objId)
                .call<ApiResult<SosServiceRequestInfo>>(null, object : ReflectionUtils.TypeReference<ApiResult<SosServiceRequestInfo>>() {}.superType),
            extractor = { AddressModel.from(it) }
        )
    }

    fun callArmedForces(objId: String, msisdn: String, mtsGuid: String): String = runBlocking {
        getDataRequired<String>(
            ServiceUsageService.callArmedForces(accessToken, objId, msisdn, mtsGuid)
                .call<ApiResult<String>>(null, object : ReflectionUtils.TypeReference<ApiResult<String>>() {}.superType)
        )
    }

    /**
     * Only success is checked here, and any payload is ignored, so the call returns Unit.
     */
    fun deleteRequest(requestId: String) = runBlocking {
        successRequired(
            ServiceConnectionRequestService.deleteRequest(accessToken, requestId)
                .call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)
        )
    }

    /**
     * The response code is checked before the body, so code 100 throws HasNoConnectionException
     * even when a result is present.
     */
    private fun <T, R> getDataRequired(response: ResponseInfo<ApiResult<T>>, extractor: (T) -> R?): R {
        val result = response.data
        val data = result?.data
        when (response.code) {
            100 -> throw HasNoConnectionException()
        }
        if (result == null) throw InvalidDataException()
        if (!result.isSuccess) throw ServerException()
        // The extractor runs only on non-null data, and both a null payload and a null extraction
        // throw InvalidDataException.
        return data?.let(extractor) ?: throw InvalidDataException()
    }

    private fun <T> getDataRequired(response: ResponseInfo<ApiResult<T>>): T {
        val result = response.data
        val data = result?.data
        when (response.code) {
            100 -> throw HasNoConnectionException()
        }
        if (result == null) throw InvalidDataException()
        if (!result.isSuccess) throw ServerException()
        return data ?: throw InvalidDataException()
    }

    /**
     * This makes the same checks as getDataRequired but lets a null payload through.
     */
    private fun <T> getDataOptional(response: ResponseInfo<ApiResult<T>>): T? {
        val result = response.data
        val data = result?.data
        when (response.code) {
            100 -> throw HasNoConnectionException()
        }
        if (result == null) throw InvalidDataException()
        if (!result.isSuccess) throw ServerException()
        return data
    }

    private fun successRequired(response: ResponseInfo<ApiResult<Any>>) {
        val result = response.data
        result?.data
        when (response.code) {
            100 -> throw HasNoConnectionException()
        }
        if (result == null) throw InvalidDataException()
        if (!result.isSuccess) throw ServerException()
    }

}
