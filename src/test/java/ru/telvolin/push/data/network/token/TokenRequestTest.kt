/*
 * Plain JUnit test of the two factory methods that turn a TokensBundle into a token request for
 * one platform. A request is built only when the bundle holds that platform's token and the id
 * token has not expired. Otherwise both factories return null.
 */
package ru.telvolin.push.data.network.token

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.telvolin.push.data.model.CachedToken
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle

class TokenRequestTest {

    /**
     * Only the id token and the FCM token are present, so FCM is the one platform that can produce
     * a request.
     */
    private val bundle = TokensBundle(
        idToken = CachedToken("id"),
        fcmToken = CachedToken("fcm"),
        mpsToken = null,
        clientAppName = "app",
    )

    @Test
    fun requestCarriesThePlatformsTokenAndIsRefusedWithoutOneOrWithAnExpiredIdToken() {
        val save = TokenSaveRequest.fromTokensBundle(bundle, Platform.FCM)!!
        assertEquals("fcm" to "FCM", save.tokens.single().let { it.token to it.platform })
        assertEquals("id", save.idToken)
        assertEquals("fcm", CreateTokenRequest.fromTokensBundle(bundle, Platform.FCM, null)!!.platformToken)

        // The MPS token is null and no HSM token exists in the bundle, so both requests are
        // refused.
        assertNull(TokenSaveRequest.fromTokensBundle(bundle, Platform.MPS))
        assertNull(CreateTokenRequest.fromTokensBundle(bundle, Platform.HSM, null))
        // An expiresAt of 1 is earlier than any current time, so the id token counts as expired,
        // even though the FCM token is present.
        val expired = bundle.copy(idToken = CachedToken("id", expiresAt = 1L))
        assertNull(TokenSaveRequest.fromTokensBundle(expired, Platform.FCM))
        assertNull(CreateTokenRequest.fromTokensBundle(expired, Platform.FCM, null))
    }
}
