/*
 * Suspend contract for address suggestions, address validation and request info looked up by
 * object id, each result wrapped in ApiResult inside ResponseInfo.
 */
package ru.landedex.sossdk.repositories.address

import com.briletec.requests.ResponseInfo

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.address.AddressSuggestionModel
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

interface AddressRepository {
    suspend fun suggestions(query: String): ResponseInfo<ApiResult<List<AddressSuggestionModel>>>
    suspend fun validate(address: String): ResponseInfo<ApiResult<Boolean>>
    suspend fun get(objId: String) : ResponseInfo<ApiResult<SosServiceRequestInfo>>
}
