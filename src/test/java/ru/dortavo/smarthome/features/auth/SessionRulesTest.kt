/*
 * Checks the authenticator's 401 paths with reflection proxies standing in for the session, the
 * auth repository and the id-token validator, each logging the method names it receives into
 * calls. authenticate builds a 401 response whose request carried a given token. It runs the real
 * authenticator on a worker thread while the test thread pumps the main looper. The single test
 * changes the stored token between runs and checks both the returned request and the order of
 * calls.
 */
package ru.dortavo.smarthome.features.auth

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.auth.data.remote.SmartHomeAuthenticator
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase
import ru.dortavo.smarthome.features.auth.domain.LogoutUseCase
import ru.telvolin.idtokensdk.domain.IdTokenValidator

// The session's 401 handling beyond a plain refresh: a token another call already refreshed is reused, and a session
// with no token or a refused refresh is signed out (the 401 goes to the caller).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRulesTest {

    /**
     * Implements interface T with a dynamic proxy: every method, whatever its arguments, returns
     * answer(method name), and an answer that throws makes that call throw.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val calls = mutableListOf<String>()
    /**
     * What the fake session reports as its access token; each step of the test sets it before
     * calling authenticate.
     */
    private var token: String? = "old"
    /**
     * Every call is logged; refreshAccessToken always throws, which is how a refused refresh is
     * played, and any method other than the two named throws as well.
     */
    private val session = fake<AuthenticationRepository> { name ->
        calls += name
        when (name) {
            "getAccessToken" -> token
            "refreshAccessToken" -> error("refresh refused")
            else -> error(name)
        }
    }
    /**
     * isAuthorized answers false; every other call on this fake returns Unit.
     */
    private val repository = fake<AuthRepository> { name -> calls += name; if (name == "isAuthorized") false else Unit }
    /**
     * The logout use case is real, built on these fakes, a fresh Router and its own scope; the
     * validator fake only logs the names of its calls.
     */
    private val logout = LogoutUseCase(
        repository, { emptyList() }, GetStartScreenUseCase(repository, fake { error(it) }), Router(),
        CoroutineScope(SupervisorJob()), fake<IdTokenValidator> { calls += it; Unit },
    )

    /** OkHttp calls the authenticator on its own thread; sign-out posts its navigation to the main thread. */
    private fun authenticate(sentWith: String): Request? {
        val response = Response.Builder().code(401).protocol(Protocol.HTTP_1_1).message("Unauthorized")
            .request(Request.Builder().url("https://localhost/api/v1/locations").header("Authorization", "Bearer $sentWith").build())
            .build()
        var result: Request? = null
        // result is written on the worker thread and read after join returns, which makes the
        // write visible to the test thread.
        val call = Thread { result = SmartHomeAuthenticator(logout, session).authenticate(null, response) }.apply { start() }
        // Joining in 10 ms slices keeps the loop idling the main looper, where sign-out posts its
        // navigation, until the worker ends.
        while (call.isAlive) { shadowOf(android.os.Looper.getMainLooper()).idle(); call.join(10) }
        return result
    }

    @Test
    fun refreshedElsewhere_reused_noTokenOrRefusedRefresh_signsOut() {
        token = "new"
        // First case: the 401 came with old but the session now holds new, so the request is
        // rebuilt with new after a single getAccessToken and no refresh.
        assertEquals("Bearer new", authenticate("old")!!.header("Authorization"))
        assertEquals(listOf("getAccessToken"), calls)

        calls.clear(); token = "old"
        assertNull(authenticate("old"))
        // Second case: the stored token equals the one sent, so a refresh is tried, refused, and
        // the session is signed out; take(5) checks only the first five calls.
        assertEquals(listOf("getAccessToken", "getAccessToken", "refreshAccessToken", "revokeAccess", "clearCache"), calls.take(5))

        calls.clear(); token = null
        assertNull(authenticate("old"))
        // Third case: with no token at all the refresh is skipped and sign-out follows the first
        // read.
        assertEquals(listOf("getAccessToken", "revokeAccess", "clearCache"), calls.take(3))
    }
}
