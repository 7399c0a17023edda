/*
 * Answers AddressRepository calls from a fixed in-memory list and never touches the network or
 * uses accessToken. suggestions and validate each wait 500 ms first, and every method returns
 * status 0 with a successful ApiResult.
 */
package ru.landedex.sossdk.repositories.address

import com.briletec.requests.ResponseInfo

import kotlinx.coroutines.delay

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.address.AddressSuggestionModel
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

class FakeAddressRepository(val accessToken : String) : AddressRepository {
    val data = listOf(
        AddressSuggestionModel("Краснодарский край, г. Новороссийск", true, "ул Борисовская д17"),
        AddressSuggestionModel("Аджария, г. Батуми", false, "ул Джавахишвили"),
        AddressSuggestionModel("Аджария, г. Батуми", true, "ул Джавахишвили д55"),
        AddressSuggestionModel("Какой-то край", true, "ул Башмачная д3"),
    )

    override suspend fun suggestions(query: String): ResponseInfo<ApiResult<List<AddressSuggestionModel>>> {
        delay(500)
        return ResponseInfo(
            0, ApiResult(true, data.filter {
                // Case-sensitive substring match on the address, suggestion or summary field. For
                // example, the query "Батуми" matches the second and third entries.
                it.address.contains(query) || it.suggestion.contains(query) || it.summary.contains(
                    query
                )
            })
        )
    }

    override suspend fun validate(address: String): ResponseInfo<ApiResult<Boolean>> {
        delay(500)
        // Valid only when the text contains that exact region-and-city string, so only input
        // naming the first entry's place passes.
        return ResponseInfo(0, ApiResult(true, address.contains("Краснодарский край, г. Новороссийск")))
    }

    /**
     * Returns at once, without a delay, with a default-constructed SosServiceRequestInfo, and
     * objId is ignored.
     */
    override suspend fun get(objId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>> {
        return ResponseInfo(0, ApiResult(true, SosServiceRequestInfo()))
    }
}
