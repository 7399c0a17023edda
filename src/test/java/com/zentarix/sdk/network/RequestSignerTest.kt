/*
 * Checks that RequestSigner adds a cseq value and a cs signature to the URL. The signature is what
 * the supplied function returns for the SHA-1 hex of "method:path:query-with-cseq:body". Two
 * signings of the same request get different cseq values.
 */
package com.zentarix.sdk.network

import com.zentarix.sdk.network.requestsigning.RequestSigner
import java.security.MessageDigest
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RequestSignerTest {
    private fun sha1(s: String) = MessageDigest.getInstance("SHA-1").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signatureCoversMethodPathQueryWithSequenceAndBody() {
        val hashes = mutableListOf<String>()
        val signer = RequestSigner { hash -> hashes += hash; "sig-$hash" }
        val first = signer.signRequest(Request.Builder().url("https://cam.test/api/v5/cameras?id=7").build())
        val second = signer.signRequest(Request.Builder().url("https://cam.test/api/v5/cameras?id=7").build())

        val cseq = first.url.queryParameter("cseq")!!
        // A GET has no body, so the last field is empty: for example, cseq 5 would give
        // "GET:/api/v5/cameras:id=7&cseq=5:".
        assertEquals(sha1("GET:/api/v5/cameras:id=7&cseq=$cseq:"), hashes[0])
        assertEquals("sig-${hashes[0]}", first.url.queryParameter("cs"))
        assertNotEquals(cseq, second.url.queryParameter("cseq"))
    }
}
