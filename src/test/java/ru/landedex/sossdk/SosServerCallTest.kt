/*
 * Starts a JDK HttpServer on a free local port, points the SDK's Custom server mode at it, and
 * calls the real auth-persons repository. The handler logs each request's method, path,
 * Authorization header and X-Workflow-Version header. It answers GET with a keyword and anything
 * else with a KeywordValidationFailed refusal, both under HTTP 200, so the refusal must be read
 * from the body's envelope. @After stops the server and restores Dev mode.
 */
package ru.landedex.sossdk

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.models.errors.KeywordValidationFailed
import ru.landedex.sossdk.receivers.ContextProvider
import ru.landedex.sossdk.server.SosSdkSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SosServerCallTest {

    /**
     * Port 0 lets the system pick a free port, read back from server.address once the server has
     * started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        SosSdkSettings.mode = SosSdkSettings.Mode.Dev
    }

    @Test
    fun secretWordTravelsToTheConfiguredServerWithTheTokenAndItsRefusalComesBack() = runBlocking {
        // Sets up the SDK's context provider before any SDK call, as the host does at start.
        Robolectric.setupContentProvider(ContextProvider::class.java)
        val seen = mutableListOf<String>()
        server.createContext("/") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI.path} " +
                "${exchange.requestHeaders.getFirst("Authorization")} ${exchange.requestHeaders.getFirst("X-Workflow-Version")}"
            val body = if (exchange.requestMethod == "GET") """{"success":true,"data":"ЗИМА"}"""
            else """{"success":false,"codeDescription":"KeywordValidationFailed"}"""
            // The content length is the byte count of the UTF-8 body, not its character count,
            // because the keyword is Cyrillic.
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        SosSdkSettings.mode = SosSdkSettings.Mode.Custom("http://127.0.0.1:${server.address.port}/api/v11/")

        // The access token passed here is sent as "Token access-1".
        val repository = RepositoriesDep.authPersons("access-1")
        assertEquals("ЗИМА", repository.getKeyword("obj-7").getOrNull())
        assertTrue(repository.putKeyword("obj-7", "ЛЕТО").exceptionOrNull() is KeywordValidationFailed)
        // Both calls use the same keyword path under the custom base; only the method tells them
        // apart, and both send workflow version v4.
        assertEquals(
            listOf("GET /api/v11/sos911-v2/auth-persons/obj-7/keyword Token access-1 v4", "PUT /api/v11/sos911-v2/auth-persons/obj-7/keyword Token access-1 v4"),
            seen
        )
    }
}
