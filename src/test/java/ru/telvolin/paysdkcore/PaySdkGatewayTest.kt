/*
 * Plain JUnit tests of the core payment layer, with no Robolectric and no real server. They check
 * how failures become PaySdkException with a PayError, the headers RequestInterceptor adds, and
 * how PaySdkCoreRepositoryImpl caches saved cards per token and lifetime. They also check that the
 * stage environment reads its base URL from a system property. The API is faked with a
 * java.lang.reflect.Proxy that answers by method name. The header test sets global PaySdkCore
 * values, and the URL test clears its system property afterwards.
 */
package ru.telvolin.paysdkcore

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import ru.telvolin.paysdkcore.data.api.PaySdkApiService
import ru.telvolin.paysdkcore.data.contracts.ErrorType
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.request.EwalletBindingsData
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.response.EwalletBindingsInfoData
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.data.network.RequestInterceptor
import ru.telvolin.paysdkcore.data.repository.PaySdkCoreRepositoryImpl
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.utils.ext.toPaySdkException

class PaySdkGatewayTest {

    /**
     * Wraps a Retrofit error response with the given status and a JSON media type. This is the
     * form that toPaySdkException receives from failed calls.
     */
    private fun httpError(code: Int, body: String): HttpException =
        HttpException(retrofit2.Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun failuresBecomePayErrorsThatTellFatalFromRetryable() {
        // The body parses as JSON, so the server's errorCode maps to an ErrorType, and its message
        // and isFatal flag carry over as they are.
        val refused = httpError(400, """{"errorCode":"invalidConfirmationCode","errorMessage":"Wrong code","isFatal":false}""")
            .toPaySdkException().payError
        assertEquals(ErrorType.ERROR_INVALID_CONFIRMATION_CODE, refused.errorType)
        assertEquals("Wrong code", refused.errorMessage)
        assertFalse(refused.errorIsFatal)

        // The body is not JSON, so the HTTP status becomes the error code ("502"). This error is
        // fatal.
        val broken = httpError(502, "<html>bad gateway</html>").toPaySdkException().payError
        assertEquals("502", broken.errorCode)
        assertTrue(broken.errorIsFatal)

        // A transport failure becomes ERROR_NETWORK and is not fatal, so the caller may retry.
        val offline = IOException("no route").toPaySdkException().payError
        assertEquals(ErrorType.ERROR_NETWORK, offline.errorType)
        assertFalse(offline.errorIsFatal)
    }

    @Test
    fun requestHeadersKeepTheCallersRequestIdAndLeaveOutUnsetOnes() {
        val seen = mutableListOf<Request>()
        // Interceptors run in the order they are added. RequestInterceptor changes each request
        // first, then the second interceptor records it and answers 200 itself, so nothing goes
        // over the network.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .addInterceptor(Interceptor { chain ->
                seen += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            })
            .build()
        // These are process-wide settings that RequestInterceptor reads. They are set before any
        // call so the headers reflect them.
        PaySdkCore.setRequestorSubType(null)
        PaySdkCore.setAppInfo("host 1.0")
        client.newCall(Request.Builder().url("http://localhost/a").header("Request-Id", "mine").build()).execute().close()
        client.newCall(Request.Builder().url("http://localhost/b").build()).execute().close()

        // The caller's own Request-Id is kept. A request without one gets a non-empty id generated
        // for it.
        assertEquals("mine", seen[0].header("Request-Id"))
        assertTrue(seen[1].header("Request-Id")!!.isNotEmpty())
        // With the sub-type set to null, the header is left out rather than sent empty.
        assertNull(seen[0].header("Requestor-Sub-Type"))
        assertEquals("host 1.0", seen[0].header("Requestor-Name"))
        // Both requests carry the same App-Session-id, so it is fixed for the client and not made
        // per request.
        assertEquals(seen[0].header("App-Session-id"), seen[1].header("App-Session-id"))
    }

    @Test
    fun savedCardsAreCachedForTheirLifetimeAndFailuresComeAsPaySdkExceptions() {
        var calls = 0
        var fail = false
        // Only two methods are answered, and any other call throws, so the test shows which
        // endpoints the repository uses. checkUsageVPN always fails, with a 500 or, once fail is
        // set, an IOException.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaySdkApiService::class.java)) { _, method, _ ->
            when (method.name) {
                "getEwalletBindings" -> {
                    calls++
                    Observable.just(EwalletBindingsInfoData(emptyList()))
                }
                "checkUsageVPN" -> if (fail) Single.error<Any>(IOException("down")) else Single.error<Any>(httpError(500, ""))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as PaySdkApiService
        val repository = PaySdkCoreRepositoryImpl(api)

        // Trace of the cache. The first call with a 60 s lifetime reaches the API (calls = 1). The
        // second is served from the cache (still 1). A null lifetime skips the cache (2). After
        // cleanRepositoryCache the next call reaches the API again (3).
        repository.getEwalletBindings("sso", 60_000).test().assertValueCount(1)
        repository.getEwalletBindings("sso", 60_000).test().assertValueCount(1)
        assertEquals(1, calls)
        repository.getEwalletBindings("sso", null).test().assertValueCount(1)
        assertEquals(2, calls)
        repository.cleanRepositoryCache()
        repository.getEwalletBindings("sso", 60_000).test().assertValueCount(1)
        assertEquals(3, calls)

        fail = true
        // An IOException from the API must reach the subscriber as a non-fatal PaySdkException,
        // not as a raw exception.
        repository.checkUsageVPN("session").test().assertError { it is PaySdkException && !it.payError.errorIsFatal }
    }

    @Test
    fun savedCardsCachedForOneUserAreNotGivenToAnother() {
        val tokens = mutableListOf<String?>()
        // Every call is assumed to be getEwalletBindings with an EwalletBindingsData as its first
        // argument. The proxy records the token of each call that reaches the API.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaySdkApiService::class.java)) { _, _, args ->
            tokens += (args[0] as EwalletBindingsData).ssoTokenId
            Observable.just(EwalletBindingsInfoData(emptyList()))
        } as PaySdkApiService
        val repository = PaySdkCoreRepositoryImpl(api)

        repository.getEwalletBindings("alice", 60_000).test().assertValueCount(1)
        repository.getEwalletBindings("bob", 60_000).test().assertValueCount(1)
        // Both tokens reach the API, so alice's cached cards do not answer bob's request. The
        // cache key includes the token.
        assertEquals(listOf("alice", "bob"), tokens)
    }

    @Test
    fun theGatewayAddressComesFromItsSetting() {
        // The property is cleared in finally, so the override never leaks into other tests, even
        // if an assertion fails.
        System.setProperty("paysdk.url.stage", "http://localhost:8099/pay/")
        try {
            assertEquals("http://localhost:8099/pay/", MTSPaySdkEnvironment.Stage().baseUrl)
            // Production does not take the stage override.
            assertFalse(MTSPaySdkEnvironment.Production().baseUrl.contains("localhost"))
        } finally {
            System.clearProperty("paysdk.url.stage")
        }
    }
}
