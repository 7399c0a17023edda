/*
 * Contract for an OkHttp interceptor that swaps request base URLs at runtime, with a separate base
 * and path rule for Landedex requests.
 */
package ru.dortavo.smarthome.core.network.interceptor

import android.net.Uri

import okhttp3.Interceptor

@Suppress("MemberVisibilityCanBePrivate")
interface ChangeBaseUrlInterceptor : Interceptor {
    fun setNewBaseUrl(newBaseUrl: String?, needChangeLandedexUrl: Boolean, gfNewBaseUrl: String?)
    fun excludePathSegmentsIfNeeded(segments: List<String>, isLandeDexRequest: Boolean): String
    fun getLandedexBaseUri(uri: Uri): Uri
}
