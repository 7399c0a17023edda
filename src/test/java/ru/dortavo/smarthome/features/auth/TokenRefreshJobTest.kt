/*
 * Signs in, launches the app and lets a fake server refuse the locations call with 401 until it
 * carries the refreshed token acc2. Each request's path, Authorization and Access-Token headers
 * are logged in seen. The test then checks the log for a single refresh sent with the old tokens
 * and for the retried call, and checks that the session kept the new token.
 */
package ru.dortavo.smarthome.features.auth

import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob

// Session upkeep: a backend call answered 401 refreshes the access token once (token/refresh with the
// old tokens) and is sent again with the new one, which the session keeps.
@RunWith(AppStartTest.DeviceStartRunner::class)
class TokenRefreshJobTest {

    @Test
    fun unauthorizedCall_refreshesTokenAndRetries() {
        // Written from the server's thread and read by the test, hence a thread-safe list.
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        AcctJob.server { r ->
            seen += "${r.path} ${r.getHeader("Authorization")} ${r.getHeader("Access-Token")}"
            when {
                r.path == "/security/api/v1/token/refresh" -> AppJob.json("""{"accessToken":"acc2","idToken":"id2"}""")
                // Order matters: the call with acc2 must match before the plain locations branch,
                // which answers 401 to any other token.
                r.path == "/api/v1/locations" && r.getHeader("Authorization") == "Bearer acc2" ->
                    AppJob.json("""{"locations":[],"memberships":[]}""")
                r.path == "/api/v1/locations" -> MockResponse().setResponseCode(401)
                else -> null
            }
        }
        AppJob.signIn()
        val session = AuthApiHolder.get().authenticationRepository
        // Read before launch, so old is the token the refresh is sent with, not the one it
        // returns.
        val (old, sessionToken) = session.accessToken to session.sessionToken
        AppJob.launch()

        assertTrue(seen.toString(), AcctJob.waitFor { "/api/v1/locations Bearer acc2 $sessionToken" in seen })
        // Exactly one refresh request, carrying the old access token as Authorization and the
        // session token as Access-Token.
        assertEquals(listOf("/security/api/v1/token/refresh $old $sessionToken"), seen.filter { "refresh" in it })
        assertEquals("acc2", session.accessToken)
    }
}
