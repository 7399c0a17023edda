package com.zentarix.sdk.network.utils

import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer

/** The url's path with its leading slash, e.g. "/auth/oauth/token". */
fun path(url: HttpUrl): String = url.encodedPath

@JvmName("pathOf")
fun HttpUrl.path(): String = encodedPath

/** The url with one more query parameter whose name and value are already encoded. */
fun HttpUrl.withEncodedParamAdded(name: String, value: String): HttpUrl =
    newBuilder().addEncodedQueryParameter(name, value).build()

/** The body's bytes as UTF-8 text. */
fun RequestBody.string(): String = Buffer().also { writeTo(it) }.readUtf8()
