/*
 * Holds an OkHttp client and endpoint as a ChallengeApi, plus a shared JSON media type.
 */
package ru.telvolin.sso.webfromapp.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

internal class HttpAuthClient(
    val client: OkHttpClient,
    val endpoint: String,
) : ChallengeApi {

    internal companion object {
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }

}
