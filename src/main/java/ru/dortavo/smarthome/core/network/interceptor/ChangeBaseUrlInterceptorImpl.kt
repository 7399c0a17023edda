/*
 * Rewrites the scheme, host and port of outgoing requests to a base set at runtime. Landedex
 * requests, whose host is found in cameraHost, have a separate base. setNewBaseUrl parses the
 * bases and stores them with the Landedex switch in volatile fields. intercept reads these fields
 * on each request, picks a base, and chooses between the full encoded path and one with api and
 * version segments dropped. Until setNewBaseUrl is called, or when its strings do not parse,
 * requests pass through unchanged.
 */
package ru.dortavo.smarthome.core.network.interceptor

import android.net.Uri

import javax.inject.Inject

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ChangeBaseUrlInterceptorImpl @Inject constructor(
    private val cameraHost: String
) : ChangeBaseUrlInterceptor {

    /**
     * Null means no rewrite from this base. intercept reads these fields on each request without
     * locking.
     */
    @Volatile private var newBaseUrl: HttpUrl? = null
    @Volatile private var gfNewBaseUrl: HttpUrl? = null
    @Volatile private var needChangeLandedexUrl = false
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val isLandeDexRequest = isLandeDexRequest(originalRequest)
        // A Landedex request takes gfNewBaseUrl first; otherwise newBaseUrl applies only where
        // checkIfNeedChangeBaseUrl allows it.
        val newBaseUrl = gfNewBaseUrl?.takeIf { isLandeDexRequest }
            ?: newBaseUrl?.takeIf { checkIfNeedChangeBaseUrl(originalRequest) }
        val request = newBaseUrl?.let {
            // Admin-panel and security paths keep their full encoded path, unless this is a
            // Landedex request with the switch on.
            val path = if (
                (
                        isNotIotAdminPanelRequest(originalRequest) &&
                                isNotSecurityServiceSegments(originalRequest)
                        ) ||
                (isLandeDexRequest && needChangeLandedexUrl)
            ) {
                // For segments [api, v2, devices] this gives /devices. With the switch off, a
                // Landedex request can only get here through gfNewBaseUrl, and
                // excludePathSegmentsIfNeeded then keeps all of its segments.
                excludePathSegmentsIfNeeded(originalRequest.url.encodedPathSegments, isLandeDexRequest)
            } else {
                originalRequest.url.encodedPath
            }
            // Only the scheme, host and port come from the base. The base's own path is ignored,
            // and the query and fragment stay as in the original request.
            val builder = originalRequest
                .newBuilder()
                .url(
                    originalRequest.url
                        .newBuilder()
                        .scheme(it.scheme)
                        .host(it.host)
                        .port(it.port)
                        .encodedPath(path)
                        .build()
                )
            builder.build()
        } ?: originalRequest
        return chain.proceed(request)
    }

    override fun setNewBaseUrl(newBaseUrl: String?, needChangeLandedexUrl: Boolean, gfNewBaseUrl: String?) {
        // A string that does not parse becomes null, which turns that rewrite off rather than
        // throwing.
        this.newBaseUrl = newBaseUrl?.let { it.toHttpUrlOrNull() }
        this.gfNewBaseUrl = gfNewBaseUrl?.let { it.toHttpUrlOrNull() }
        this.needChangeLandedexUrl = needChangeLandedexUrl
    }

    override fun excludePathSegmentsIfNeeded(segments: List<String>, isLandeDexRequest: Boolean): String {
        // With the switch off, Landedex paths are rejoined unchanged.
        if (isLandeDexRequest && !needChangeLandedexUrl) return segments.joinToString(prefix = "/", separator = "/")
        return segments.filterNot { excludedPathSegmentsRegex.matches(it) }.joinToString(prefix = "/", separator = "/")
    }

    override fun getLandedexBaseUri(uri: Uri): Uri {
        var baseUri: Uri = uri
        // Returns the given uri when the switch is off or no Landedex base parsed.
        if (needChangeLandedexUrl) gfNewBaseUrl?.let { baseUri = Uri.parse(it.toString()) }
        return baseUri
    }

    private fun isNotSecurityServiceSegments(originalRequest: Request): Boolean {
        return !originalRequest.url.encodedPath.contains("security/api/v1")
    }

    private fun isNotIotAdminPanelRequest(originalRequest: Request): Boolean {
        return !originalRequest.url.encodedPath.contains("iot-admin-panel/api/v1/admin")
    }

    /**
     * This is a substring test: a request counts when cameraHost contains its host, so a shorter
     * host that appears inside cameraHost also matches.
     */
    private fun isLandeDexRequest(request: Request) = cameraHost.contains(request.url.host)

    private fun checkIfNeedChangeBaseUrl(request: Request): Boolean {
        val isLandedexRequest = isLandeDexRequest(request)
        // Non-Landedex requests always qualify for the general base.
        if (!isLandedexRequest) return true
        if (isLandedexRequest && needChangeLandedexUrl) return true
        return false
    }

    private companion object {
        /**
         * matches requires the whole segment to fit the pattern, so api, v, v1 and v10 are
         * dropped, while apis or v1beta stay.
         */
        private val excludedPathSegmentsRegex = Regex("api|v[0-9]*")
    }
}
