/*
 * Builds image requests whose URL is the string form of HostHolder over a path or Resource path,
 * with the access token kept in the Authorization header through TokenStore.
 */
package ru.landedex.sossdk.server.requests

import com.briletec.requests.http.HttpImageRequest

class SdkImageRequest : HttpImageRequest {

    var accessToken: String by TokenStore(this)

    constructor(path: String, accessToken: String)
            : super(HostHolder(path).toString())
    {
        this.accessToken = accessToken
    }
    constructor(request: SdkImageRequest)
            : super(request)
    {
        // Copying the token through the delegate writes it into this copy's own Authorization
        // header.
        this.accessToken = request.accessToken
    }
    constructor(resource: Resource, accessToken: String)
            : this(resource.path, accessToken)

    override fun copy(): SdkImageRequest {
        return SdkImageRequest(this)
    }
}
