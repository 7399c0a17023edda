/*
 * Checks that ErrorParser, built for the v4 error shape and its factory, turns a response body
 * plus an HTTP status into typed errors. In the cases checked, 401 gives the auth type, 404 gives
 * the not-found type and 400 with API code 10008 gives the OTP type. Any other code falls back to
 * a generic error that keeps the alias as its error code. Bodies that are broken or lack the shape
 * still produce an error.
 */
package com.zentarix.sdk.network

import com.google.gson.Gson
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.JsonMalformedError
import com.zentarix.sdk.network.data.error.NotFoundError
import com.zentarix.sdk.network.data.error.OtpError
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.v4.Api4ErrorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorParserTest {
    private val parser = ErrorParser(Api4Error::class.java, Api4ErrorFactory(), Gson())

    /**
     * The message and details stay fixed, so only the code, the alias and the status vary between
     * cases.
     */
    private fun v4(code: Int, alias: String) = """{"code":$code,"code_alias":"$alias","message":"m","details":{}}"""

    @Test
    fun v4ErrorsMapByHttpCodeThenApiCode() {
        assertTrue(parser.parseResponse(v4(10001, "INVALID_SESSION"), 401) is AuthError)
        assertTrue(parser.parseResponse(v4(30000, "NO_CAMERA"), 404) is NotFoundError)
        assertTrue(parser.parseResponse(v4(10008, "BAD_OTP"), 400) is OtpError)
        val other = parser.parseResponse(v4(30001, "SOMETHING"), 400)
        assertTrue(other is GenericError)
        assertEquals("SOMETHING", other.errorCode)
    }

    @Test
    fun bodiesThatAreNotTheErrorShapeStillGiveAnError() {
        // Truncated JSON gives the malformed-JSON type. Valid JSON without the v4 fields gives a
        // generic error whose code starts with UNEXPECTED_ERROR_ and that keeps the HTTP status.
        assertTrue(parser.parseResponse("""{"code":""", 502) is JsonMalformedError)
        val unexpected = parser.parseResponse("""{"error":"x"}""", 500)
        assertTrue(unexpected is GenericError)
        assertTrue(unexpected.errorCode.startsWith("UNEXPECTED_ERROR_"))
        assertEquals(500, unexpected.httpCode)
    }
}
