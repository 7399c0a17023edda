/*
 * Signs outgoing OkHttp requests. It appends a cseq parameter built from a per-instance session
 * string and monotonicTick(), then hashes the method, path, query and body. The hash goes through
 * secretSinger, and the result is appended as cs.
 */
package com.zentarix.sdk.network.requestsigning

import com.zentarix.sdk.network.utils.genAlphaNumericString
import com.zentarix.sdk.network.utils.string
import com.zentarix.sdk.network.utils.path
import com.zentarix.sdk.network.utils.withEncodedParamAdded

import okhttp3.HttpUrl
import okhttp3.Request

class RequestSigner(
    private val secretSinger: (hash: String) -> String,
) {

    /**
     * Fixed for the signer's lifetime, so every request it signs shares this cseq prefix, and only
     * the tick part differs between them.
     */
    private val session = genAlphaNumericString(8)

    private fun getSequencedUrl(request: Request): HttpUrl {
        val cseq = "$session:${monotonicTick()}"
        return request.url.withEncodedParamAdded("cseq", cseq)
    }

    private fun getSequencedRequestHash(request: Request, url: HttpUrl): String {
        val method = request.method
        val path = url.path()
        val query = url.encodedQuery
        val body = request.body?.string().orEmpty()

        // Example: "POST:/v1/items:a=1&cseq=…:{}". The query is never null here because cseq was
        // just added, and a missing body adds an empty last part.
        val hashData =
            listOf(method, path, query, body)
                .joinToString(":")

        return hashData.sha1()
    }

    /**
     * Returns a copy of the request with only its URL replaced; headers and body are left as they
     * are.
     */
    fun signRequest(request: Request): Request {
        val sequencedUrl = getSequencedUrl(request)
        val sequencedHash = getSequencedRequestHash(request, sequencedUrl)
        // cs is added after hashing, so it is not part of the signed data, while cseq is.
        val signedSequencedUrl =
            sequencedUrl.withEncodedParamAdded("cs", secretSinger(sequencedHash))

        return request.newBuilder()
            .url(signedSequencedUrl)
            .build()
    }
}
