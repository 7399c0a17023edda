/*
 * Robolectric tests that wire a real MtsProfileViewModel to a local HttpServer through the real
 * HttpClient, the repositories and in-memory caches. ApiConfig.apiBaseUrl is global, and setUp
 * points it at the server. The view model works on a thread pool and posts its state, so tests
 * call awaitState, which runs the main looper until the wanted state appears. The userStatus field
 * decides whether /userinfo returns a user, and the cashback path always returns 120.
 */
package ru.telvolin.profile.view

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.ApiConfig
import ru.telvolin.profile.data.api.ApiHandler
import ru.telvolin.profile.data.api.CashbackApi
import ru.telvolin.profile.data.api.PremiumApi
import ru.telvolin.profile.data.cache.KeyValueCache
import ru.telvolin.profile.data.repository.CashbackRepository
import ru.telvolin.profile.data.repository.PremiumRepositoryImpl
import ru.telvolin.profile.data.repository.PrefsCacheRepository
import ru.telvolin.profile.data.repository.WidgetUserRepository
import ru.telvolin.tls.TLSProvider

/** The profile widget's state: user and cashback from the server, and the error path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MtsProfileViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * A test sets this before fetching. Any value other than 200 makes /userinfo answer "{}" with
     * that status.
     */
    private var userStatus = 200
    /**
     * A getter, so the application context is read again on each use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        server.createContext("/amserver/oauth2/userinfo") { exchange ->
            val body = (if (userStatus == 200) "{\"sub\":\"79001112233\",\"description\":\"Anna\",\"picture\":\"\"}" else "{}").toByteArray()
            exchange.sendResponseHeaders(userStatus, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/amserver/rest/v1/cashback") { exchange ->
            val body = "{\"cashBackValue\":120}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The repositories build their URLs from this global value, so each test points it at its
        // own server's port.
        ApiConfig.apiBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Each call builds new caches and a new thread pool, so no fetched data passes between view
     * models. The token source returns the same token for both get and refresh.
     */
    private fun viewModel(): MtsProfileViewModel {
        val tokens = object : AccessTokenSource {
            override fun getToken() = "token"
            override fun refreshToken() = "token"
        }
        val tls = object : TLSProvider {
            override fun getSSLSocketFactory() = null
            override fun getTrustManager() = null
            override fun isCertificateTrusted(certificate: X509Certificate) = false
        }
        val checker = NetworkChecker(context)
        val factory = HttpFactory(HttpClientConfig(), checker, tls)
        val client = HttpClient(tokens, factory)
        val prefs = context.getSharedPreferences("test", 0)
        return MtsProfileViewModel(
            Executors.newCachedThreadPool(),
            WidgetUserRepository(ApiHandler(client), KeyValueCache(), checker, PrefsCacheRepository(prefs)),
            CashbackRepository(CashbackApi(client), checker),
            PremiumRepositoryImpl(PremiumApi(factory), KeyValueCache(), checker),
        )
    }

    /** Runs the main looper until [done] holds for the posted state (at most 10 s). */
    private fun MtsProfileViewModel.awaitState(done: (MtsProfileViewState) -> Boolean): MtsProfileViewState {
        // Polls for at most 10 s. Each pass runs the tasks posted to the main looper, so LiveData
        // values set from the pool threads get delivered. It then checks the state and sleeps 20
        // ms so the pool threads can go on working.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            stateLiveData.value?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        // On timeout, the last state seen is put in the message.
        throw AssertionError("state not reached: ${stateLiveData.value}")
    }

    @Test
    fun `a fetched user and cashback end up in the state, loading done`() {
        val vm = viewModel()
        vm.fetchProfile(cashbackEnabled = true, premiumEnabled = false)
        // Every part of the state must be present at once, since earlier posted states may hold
        // only the user or still be loading.
        val state = vm.awaitState { !it.loading && !it.retry && it.user != null && it.cashback != null }
        assertEquals("Anna", state.user?.name)
        // Only the digits are compared, so any formatting of the phone in the state does not
        // matter.
        assertEquals("79001112233", state.user?.phone.orEmpty().filter(Char::isDigit))
        assertEquals(CashbackInfo(120), state.cashback)
        assertNull(state.error)
    }

    @Test
    fun `a refused user fetch clears the user and reports a server error`() {
        // Set before the view model fetches, so /userinfo answers 500 with "{}".
        userStatus = 500
        val vm = viewModel()
        vm.fetchProfile(cashbackEnabled = false, premiumEnabled = false)
        val state = vm.awaitState { it.error != null }
        // The user is reset to the EMPTY value, not left as null, and loading has finished.
        assertEquals(MtsProfileUser.EMPTY, state.user)
        assertFalse(state.loading)
        // The looper runs once more so the error posted to errorLiveData is delivered before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorType.Server, vm.errorLiveData.value?.errorType)
    }
}
