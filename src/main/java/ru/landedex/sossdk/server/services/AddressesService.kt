/*
 * Builds authenticated GET requests for the address endpoints, passing user input as a query
 * parameter; callers execute the returned SdkRequest.
 */
package ru.landedex.sossdk.server.services

import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911

object AddressesService {

    fun search(accessToken: String, text: String): SdkRequest {
        return SdkRequest(Sos911.Addresses("search"), accessToken).apply {
            httpMethod = "GET"
            setUrlParams(mapOf("text" to text))
        }
    }

    /**
     * Same shape as search, but the input goes under the "address" key to the availability-check
     * path.
     */
    fun validate(accessToken: String, address:String) : SdkRequest {
        return SdkRequest(Sos911.Addresses("check-service-availability"), accessToken).apply {
            httpMethod = "GET"
            setUrlParams(mapOf("address" to address))
        }
    }
}
