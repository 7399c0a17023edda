/*
 * Builds general SDK HTTP requests whose URL is the string form of HostHolder over a path or
 * Resource path. The token lives in the Authorization header through TokenStore, and requests
 * built from a path also get header X-Workflow-Version set to v4.
 */
package ru.landedex.sossdk.server.requests

import com.briletec.requests.http.HttpRequest

open class SdkRequest : HttpRequest {

    private var accessToken: String by TokenStore(this)

    constructor(path: String, accessToken: String)
            : super(HostHolder(path).toString())
    {
        this.accessToken = accessToken
        this.headers["X-Workflow-Version"] = "v4"
    }
    constructor(request: SdkRequest)
            : super(request)
    {
        // The copy keeps the token but does not set the workflow header itself.
        this.accessToken = request.accessToken
    }
    constructor(resource: Resource, accessToken: String)
            : this(resource.path, accessToken)

    override fun copy(): SdkRequest {
        return SdkRequest(this)
    }
}
