/*
 * Serves each AddressRepository call by building a request from AddressesService or
 * ServiceConnectionRequestService with the stored access token, then running that request's call
 * on Dispatchers.IO inside withContext. The anonymous TypeReference subclass in each method keeps
 * the full generic response type, ApiResult of the payload, available at runtime for call.
 */
package ru.landedex.sossdk.repositories.address

import com.briletec.requests.ResponseInfo
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.address.AddressSuggestionModel
import ru.landedex.sossdk.models.service.SosServiceRequestInfo
import ru.landedex.sossdk.server.services.AddressesService
import ru.landedex.sossdk.server.services.ServiceConnectionRequestService

/**
 * accessToken is passed unchanged to every service request; the class holds no other state.
 */
class AddressRepositoryImpl(val accessToken: String) : AddressRepository {

    override suspend fun suggestions(query: String): ResponseInfo<ApiResult<List<AddressSuggestionModel>>> {
        return withContext(Dispatchers.IO) {
            return@withContext AddressesService.search(
                accessToken,
                query
            ).call(null, object : ReflectionUtils.TypeReference<ApiResult<List<AddressSuggestionModel>>>() {}.getSuperType())
        }
    }

    override suspend fun validate(address: String): ResponseInfo<ApiResult<Boolean>> {
        return withContext(Dispatchers.IO) {
            return@withContext AddressesService.validate(
                accessToken,
                address
            ).call(null, object : ReflectionUtils.TypeReference<ApiResult<Boolean>>() {}.getSuperType())
        }
    }

    override suspend fun get(objId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>> {
        return withContext(Dispatchers.IO) {
            // Unlike the two address methods, this one goes through
            // ServiceConnectionRequestService, and its payload type is SosServiceRequestInfo.
            return@withContext ServiceConnectionRequestService.requestInfoFor(accessToken, objId).call(null, object : ReflectionUtils.TypeReference<ApiResult<SosServiceRequestInfo>>() {}.getSuperType())
        }
    }
}
