/*
 * Checks how the Retrofit client built by RestBasis.createRetrofit turns HTTP outcomes into
 * SmartHomeExceptions types and hands them to its ExceptionHandler. An OkHttp interceptor answers
 * every request itself, taking the status code from the last path segment, so nothing leaves the
 * process. A NetworkStatusProvider stub fixes whether the device counts as connected. Each test
 * reads the thrown error through failureOf and checks its type, and the handler's list counts how
 * many errors reached it.
 */
package ru.dortavo.smarthome.core.network

import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.http.GET
import retrofit2.http.Path
import ru.dortavo.smarthome.core.network.client.RestBasis
import ru.dortavo.smarthome.core.network.error.ExceptionHandler
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions

class ErrorCastTest {

    /**
     * Both methods use the same route; accept declares Response<Void>, so its call succeeds
     * without a body to parse.
     */
    interface Api {
        @GET("status/{code}")
        suspend fun get(@Path("code") code: Int): Map<String, Any>

        @GET("status/{code}")
        suspend fun accept(@Path("code") code: Int): retrofit2.Response<Void>
    }

    /**
     * Reports a fixed connection state; wifi is always reported off.
     */
    private class Network(connected: Boolean) : NetworkStatusProvider {
        override val networkConnectionState: StateFlow<Boolean> = MutableStateFlow(connected)
        override fun isConnected() = networkConnectionState.value
        override fun isConnectedByWifi() = false
    }

    /**
     * JUnit makes a new instance for each test, so the count in each test starts at zero.
     */
    private val handled = mutableListOf<Throwable>()

    /** Answers /status/N with code N (a JSON body on 2xx), and /status/0 with a dropped connection. */
    private fun api(connected: Boolean): Api {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val code = chain.request().url.pathSegments.last().toInt()
            // Throwing from the interceptor makes the call fail as a transport error, with no
            // response at all.
            if (code == 0) throw IOException("connection reset")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body((if (code in 200..299) "{\"a\":1}" else "{\"error\":\"x\"}").toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val handler = object : ExceptionHandler {
            override fun handle(throwable: Throwable) {
                handled += throwable
            }
        }
        return RestBasis.createRetrofit("https://backend.example/", client, handler, networkStatusProvider = Network(connected))
            .create(Api::class.java)
    }

    /**
     * runCatching keeps the exception thrown by the suspended call; the !! fails the test if the
     * call succeeded instead.
     */
    private fun failureOf(api: Api, code: Int): Throwable =
        runBlocking { runCatching { api.get(code) }.exceptionOrNull()!! }

    @Test
    fun httpCodesMapToTheirExceptionsAndReachTheHandler() {
        val api = api(connected = true)
        // The 2xx body is read as a map, and the value goes through Number, so it passes whether
        // it is parsed as an integer or a floating value.
        assertEquals(1, (runBlocking { api.get(200) }["a"] as Number).toInt())
        assertTrue(runBlocking { api.accept(200) }.isSuccessful) // a call without a body type: its 200 has no body
        assertTrue(failureOf(api, 401) is SmartHomeExceptions.AuthorizedException)
        assertTrue(failureOf(api, 404) is SmartHomeExceptions.HttpNotFoundException)
        val badRequest = failureOf(api, 400) as SmartHomeExceptions.HttpBadRequestException
        // parseError turns the 400 body {"error":"x"} into a map whose "error" entry is "x".
        assertEquals("x", badRequest.parseError<Map<String, String>>()!!["error"])
        val other = failureOf(api, 502) as SmartHomeExceptions.ResponseError
        assertEquals(502, other.code)
        // The four failures (401, 404, 400, 502) reached the handler; the two successful calls
        // added nothing.
        assertEquals(4, handled.size)
    }

    @Test
    fun droppedConnectionDependsOnNetworkState() {
        // The same dropped connection becomes IOException while the network reads as connected,
        // and NoInternetException once it reads as disconnected.
        assertTrue(failureOf(api(connected = true), 0) is SmartHomeExceptions.IOException)
        assertTrue(failureOf(api(connected = false), 0) is SmartHomeExceptions.NoInternetException)
    }

    @Test
    fun anAlreadyCastErrorWithoutACallPassesThrough() {
        val error = SmartHomeExceptions.NoInternetException()
        // With no call given (null), an error that is already one of these types comes back as the
        // very same object, hence ===.
        assertTrue(SmartHomeExceptions.throwableCast(error, null, Network(connected = false)) === error)
    }
}
