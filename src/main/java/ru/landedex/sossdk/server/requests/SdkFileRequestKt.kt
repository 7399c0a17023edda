/*
 * Turns an image request into a file request with the same action and token. The headers are
 * replaced by the image request's own, so X-Workflow-Version survives only if the source has it.
 */
package ru.landedex.sossdk.server.requests

internal fun SdkImageRequest.toFileRequest(): SdkFileRequest {
    val request = SdkFileRequest(action, accessToken)
    request.headers.clear()
    request.headers.putAll(headers)
    return request
}
