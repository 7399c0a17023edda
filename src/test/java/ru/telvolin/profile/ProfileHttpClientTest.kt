/*
 * Robolectric tests of the profile HttpClient against a JDK HttpServer on a free local port. setUp
 * marks the active network as having internet access, which NetworkChecker can see, and registers
 * two paths. /userinfo answers 200 only to "Bearer fresh". /broken always answers 503. The token
 * source hands out "old" and counts refreshes, so the first test can trace a 401 followed by a
 * single refresh. The last test only checks how ErrorMapper sorts status codes.
 */
package ru.telvolin.profile

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.cert.X509Certificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telvolin.profile.core.http.HttpClient
import ru.telvolin.profile.core.http.HttpClientConfig
import ru.telvolin.profile.core.http.HttpFactory
import ru.telvolin.profile.core.http.error.ErrorMapper
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.http.exception.HttpErrorException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.tls.TLSProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileHttpClientTest {
    /**
     * Port 0 lets the system pick a free port. url() reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private var refreshes = 0
    /**
     * getToken always gives "old", which /userinfo rejects. Only refreshToken gives "fresh", and
     * it counts each call.
     */
    private val tokens = object : AccessTokenSource {
        override fun getToken() = "old"
        override fun refreshToken() = "fresh".also { refreshes++ }
    }
    /**
     * The test server speaks plain HTTP, so this provider gives no socket factory and no trust
     * manager.
     */
    private val tls = object : TLSProvider {
        override fun getSSLSocketFactory() = null
        override fun getTrustManager() = null
        override fun isCertificateTrusted(certificate: X509Certificate) = false
    }

    @Before
    fun setUp() {
        // A device on a network with internet access.
        val manager = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Any other Authorization value, including "Bearer old", gets 401 with the body "expired".
        server.createContext("/userinfo") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer fresh"
            val body = (if (authorized) "{\"sub\":\"7900\"}" else "expired").toByteArray()
            exchange.sendResponseHeaders(if (authorized) 200 else 401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/broken") { exchange ->
            val body = "{\"error\":\"server\"}".toByteArray()
            exchange.sendResponseHeaders(503, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun client() = HttpClient(
        tokens,
        HttpFactory(HttpClientConfig(), NetworkChecker(ApplicationProvider.getApplicationContext()), tls)
    )

    private fun url(path: String) = "http://localhost:${server.address.port}$path"

    @Test
    fun `an expired token is refreshed once and the request repeated`() {
        // Trace: the request goes out with "old" and gets 401. The client refreshes to "fresh",
        // repeats the request and gets 200 with the user body. The refresh count ends at 1, not
        // more.
        val response = client().execute(HttpRequest(HttpMethod.GET, url("/userinfo"), emptyMap(), null))
        assertEquals(200, response.code)
        assertEquals("{\"sub\":\"7900\"}", response.body)
        assertEquals(1, refreshes)
    }

    @Test
    fun `a refused request throws with the server's answer, mapped as a server error`() {
        try {
            // Reaching the next line means no exception was thrown, which fails the test.
            client().execute(HttpRequest(HttpMethod.GET, url("/broken"), emptyMap(), null))
            fail("no exception")
        } catch (e: HttpErrorException) {
            // The exception carries the status and the raw body as the server sent them, and a 503
            // maps to Server.
            assertEquals(503, e.code)
            assertEquals("{\"error\":\"server\"}", e.body)
            assertEquals(ErrorType.Server, ErrorMapper.map(e))
        }
    }

    @Test
    fun `a refused sign-in (401) and a denied account (403) map apart`() {
        // The profile screen logs out only on AccessDenied.
        assertEquals(ErrorType.Unauthorized, ErrorMapper.map(HttpErrorException(401, "")))
        // 401 and 403 must map to different types, because the two are handled differently.
        assertEquals(ErrorType.AccessDenied, ErrorMapper.map(HttpErrorException(403, "")))
    }
}
