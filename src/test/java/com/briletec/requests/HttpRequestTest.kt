/*
 * Tests HttpRequest against a fake OkHttp client whose interceptor answers from the reply field,
 * so no network is used. The tests cover parsing into the requested type and keeping error codes,
 * static and offline caching through CacheManager, and expiry of cache entries. They also read a
 * cookie stored in the legacy SharedPreferences format through PersistentCookieJar and
 * HttpCookiePersistor. setUp installs the context and replaces HttpHelper.client before each test,
 * and calls counts the requests that reach the interceptor.
 */
package com.briletec.requests

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpCookiePersistor
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.http.HttpRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpRequestTest {

    /**
     * A data class, so assertEquals compares parsed results by value.
     */
    data class Item(val name: String)

    /** What the fake server answers next: a code and a JSON body, or null for a dropped connection. */
    private var reply: Pair<Int, String>? = null
    /**
     * A request answered from cache never reaches the interceptor, so this count does not change
     * for it.
     */
    private var calls = 0

    @Before
    fun setUp() {
        // Robolectric's application context is installed through Utils before any request runs.
        Utils.setContext(ApplicationProvider.getApplicationContext())
        // The interceptor never calls chain.proceed, so every request is answered locally, and a
        // null reply throws IOException to act as a dropped connection.
        HttpHelper.client = OkHttpClient.Builder().addInterceptor { chain ->
            calls++
            val (code, body) = reply ?: throw IOException("no route to host")
            // OkHttp's Response.Builder needs request, protocol, code and message before build().
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
    }

    private fun request(url: String) = HttpRequest(url)

    @Test
    fun answersAreParsedIntoTheAskedTypeAndErrorsKeepTheirCode() = runBlocking {
        reply = 200 to """{"name":"door"}"""
        val ok = request("https://api.test/items/1").call<Item>()
        assertTrue(ok.isSuccess)
        assertEquals(Item("door"), ok.data)

        // The 404 body is valid JSON, but the test only checks that isSuccess is false and that
        // the code is kept.
        reply = 404 to """{"name":"missing"}"""
        val notFound = request("https://api.test/items/2").call<Item>()
        assertFalse(notFound.isSuccess)
        assertEquals(404, notFound.code)

        // A body that is not JSON gives null data instead of throwing.
        reply = 200 to "not json"
        val malformed = request("https://api.test/items/3").call<Item>()
        assertNull(malformed.data)
    }

    @Test
    fun staticCacheAnswersWithoutTheServerAndOfflineFallsBackToIt() = runBlocking {
        // Clears any stored entry for this request so the first call has to reach the server.
        CacheManager.removeData("GET https://api.test/cached ")
        reply = 200 to """{"name":"cached"}"""
        val first = request("https://api.test/cached").apply { cachingMode = Cache.STATIC }.call<Item>()
        assertEquals(Item("cached"), first.data)
        assertFalse(first.isFromCache)

        val again = request("https://api.test/cached").apply { cachingMode = Cache.STATIC }.call<Item>()
        assertTrue(again.isFromCache)
        assertEquals(Item("cached"), again.data)
        // calls is still 1 because the second STATIC request was served from cache.
        assertEquals(1, calls)

        // From here on the fake server drops every connection.
        reply = null
        val plain = request("https://api.test/cached").call<Item>()
        // With no caching mode the failure shows as CONNECTION_ERROR even though a cached copy
        // exists.
        assertEquals(ResponseInfo.CONNECTION_ERROR, plain.code)
        // OFFLINE mode falls back to the stored copy when the request fails.
        val offline = request("https://api.test/cached").apply { cachingMode = Cache.OFFLINE }.call<Item>()
        assertTrue(offline.isFromCache)
        assertEquals(Item("cached"), offline.data)
    }

    @Test
    fun cacheEntriesExpireAfterTheirPeriod() {
        // An entry with period 1 is gone after the 5 ms sleep.
        CacheManager.setObject("short-lived", "x", 1L, ".txt")
        Thread.sleep(5)
        assertFalse(CacheManager.contains("short-lived"))
        // An entry with period 0 is still readable right away, unlike the entry with period 1
        // above.
        CacheManager.setObject("kept", "y", 0L, ".txt")
        assertEquals("y", CacheManager.getObject("kept", String::class))
    }

    @Test
    fun aLegacySessionCookieIsStillSentAfterMigration() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The legacy store's format: name, value, domain, path, max-age (-1: session), secure, creation time.
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use {
            it.writeUTF("session"); it.writeUTF("abc"); it.writeUTF("api.test"); it.writeUTF("/")
            // The creation time is one minute in the past.
            it.writeLong(-1L); it.writeBoolean(true); it.writeLong(System.currentTimeMillis() - 60_000L)
        }
        // The entry is stored under the key host|name as a lowercase hex string of those bytes, in
        // the CookieStore preferences file.
        context.getSharedPreferences("CookieStore", Context.MODE_PRIVATE).edit()
            .putString("api.test|session", bytes.toByteArray().joinToString("") { "%02x".format(it) }).commit()

        // The persistor reads the legacy entry, so the jar holds the cookie without any cookie
        // being set in this run.
        val jar = PersistentCookieJar(SetCookieCache(), HttpCookiePersistor(context))
        val sent = jar.loadForRequest("https://api.test/items".toHttpUrl())
        // Only name and value are compared, and the cookie's domain api.test and path / match the
        // request URL.
        assertEquals(listOf("session=abc"), sent.map { "${it.name}=${it.value}" })
    }
}
