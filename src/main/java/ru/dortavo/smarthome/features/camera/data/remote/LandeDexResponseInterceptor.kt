/*
 * Turns any exception thrown by the rest of the chain into a synthetic HTTP 500 response. For
 * configured camera hosts, it rebuilds each reply from the parsed envelope's code, data and
 * message. Clip body requests and other hosts pass through unchanged.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import ru.dortavo.smarthome.core.infra.config.app.AppConfig

/**
 * For Landedex hosts, replaces each response body with the envelope's data, so converters see
 * only the payload.
 */
class LandeDexResponseInterceptor @Inject constructor(
    private val parseResponse: LandeDexResponseParser,
    private val appConfig: AppConfig
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        // Catching here means a network failure reaches callers as a 500 with the exception text
        // in its message and body, not as an IOException.
        val serverResponse = try {
            chain.proceed(request)
        } catch (ex: Exception) {
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message(ex.localizedMessage ?: "Exception")
                .body("Exception: $ex".toResponseBody(null))
                .build()
        }
        // A host matches when it appears anywhere in the configured camera URL string. Paths
        // ending in /body are excluded, so clip bodies keep their raw content.
        if (isLandeDexRequest(request) && !isLandeDexVideoClipBodyRequest(request)) {
            val (response, code) = parseResponse(serverResponse)
            val contentType = serverResponse.body?.contentType()
            // The content type is read before the original body is closed, and closing that body
            // releases it before the new one is attached.
            serverResponse.body?.close()
            return serverResponse.newBuilder()
                .code(code)
                .body(
                    response?.data.toString().toResponseBody(contentType)
                )
                .message(
                    response?.message
                        ?: "No message from Landedex"
                )
                .build()
        }
        return serverResponse
    }

    private fun isLandeDexRequest(request: Request): Boolean {
        return appConfig.landedexCameraUrl.contains(request.url.host)
    }

    private fun isLandeDexVideoClipBodyRequest(request: Request): Boolean {
        return request.url.encodedPath.endsWith(CamerasRest.getVideoClipBodySuffix())
    }
}
