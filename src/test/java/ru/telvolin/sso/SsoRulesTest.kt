/*
 * Robolectric tests that drive the SSO pieces against in-memory fakes: account filtering and
 * storage, device id creation and migration, id token reading from redirects, id token caching and
 * revalidation, certificate pinning, host-aware trust checks, avatar caching and the challenge
 * login flow. Most tests build their own state, usually a fresh MemoryAccountManager, so the
 * Robolectric application context is the main thing they share. Tokens come from jwt, which varies
 * only the claims segment between fixed header and signature text, so the tests exercise claim
 * handling rather than signatures.
 */
package ru.telvolin.sso

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.idtokensdk.data.api.ValidateTokenApi
import ru.telvolin.idtokensdk.data.api.model.TokenResponseApi
import ru.telvolin.idtokensdk.domain.IdTokenProvider
import ru.telvolin.idtokensdk.domain.IdTokenValidatorImpl
import ru.telvolin.idtokensdk.domain.model.IdToken
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.account.storage.CompositeAccountStorage
import ru.telvolin.sso.account.storage.PreferenceAccountStorage
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.UnsupportedNumberTypeException
import ru.telvolin.sso.data.deviceid.DeviceId
import ru.telvolin.sso.data.repository.UserRepository
import ru.telvolin.sso.usecases.AccountFilterUseCase
import ru.telvolin.sso.usecases.AuthUrlUseCase
import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.tls.TLSProviderImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SsoRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The account data store, in memory. */
    private class MemoryAccountManager : SsoAccountManager {
        // Public so tests can seed legacy keys such as deviceId and read back what the code
        // stored, such as deviceIdNew; a null value is kept as an entry rather than removing the
        // key.
        val data = HashMap<String, String?>()
        override fun getUserData(key: String) = data[key]
        override fun setUserData(key: String, value: String?) {
            data[key] = value
        }
    }

    /**
     * Claims become a JSON object, then Base64 in URL-safe form with no line wrap and no padding,
     * as token segments are written; for example "sub" to "1" gives the payload {"sub":"1"}
     * between the two constant segments.
     */
    private fun jwt(vararg claims: Pair<String, Any>): String {
        val payload = JSONObject(claims.toMap()).toString().toByteArray()
        return "e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
    }

    /**
     * All three PreferenceAccountStorage views share one account manager and differ only by key
     * name, so two use cases built over the same manager see the same stored accounts.
     */
    private fun filterUseCase(am: SsoAccountManager, config: SSOAccountConfig) = AccountFilterUseCase(
        CompositeAccountStorage(
            PreferenceAccountStorage(am, "accounts"),
            PreferenceAccountStorage(am, "accounts_fixed"),
            PreferenceAccountStorage(am, "accounts_email"),
        ),
        config,
        UserRepository(am),
    )

    @Test
    fun accountFilter_appliesConfigAndKeepsOneTokenPerNumber() {
        val am = MemoryAccountManager()
        // The type claim "fix" marks the number as fixed; whether it is accepted depends only on
        // the config passed to filterUseCase.
        val fixed = jwt("sub" to "12025550001", "type" to "fix")

        // Fixed numbers are refused by default, unknown types always.
        val strict = filterUseCase(am, SSOAccountConfig())
        assertThrows<UnsupportedNumberTypeException> { strict.addAccount(fixed) }
        assertThrows<UnsupportedNumberTypeException> { strict.addAccount(jwt("sub" to "12025550100", "type" to "alien")) }
        // Refused tokens leave nothing behind, so the relaxed use case below starts from an empty
        // store even though it reuses the same manager.
        assertTrue(strict.getFilteredAccounts().isEmpty())

        // Allowed: a fixed number goes to its own store; a newer token for the same number replaces the old one.
        val relaxed = filterUseCase(am, SSOAccountConfig(isFixedNumbersAllowed = true))
        relaxed.addAccount(fixed)
        // Both tokens share sub and differ only in iat, so adding old then new must leave exactly
        // one entry for the number, the newer one.
        val mobileOld = jwt("sub" to "12025550100", "iat" to 1)
        val mobileNew = jwt("sub" to "12025550100", "iat" to 2)
        relaxed.addAccount(mobileOld)
        relaxed.addAccount(mobileNew)
        // The fixed number lands in fixedStore, not in the main store checked on the next line.
        assertEquals(listOf(fixed), (relaxed.accountStorage as CompositeAccountStorage).fixedStore.getAccounts().map { it.token })
        assertEquals(listOf(mobileNew), relaxed.accountStorage.mainStore().map { it.token })

        // Removing by number clears the mobile entry; the fixed entry survives and is still
        // returned by the filter because this config allows fixed numbers.
        relaxed.accountStorage.removeByMsisdn("12025550100")
        assertEquals(listOf(fixed), relaxed.getFilteredAccounts().map { it.token })
    }

    /**
     * Casts to CompositeAccountStorage, so it throws ClassCastException if the use case was built
     * with any other storage.
     */
    private fun ru.telvolin.sso.account.storage.AccountStorage.mainStore() =
        (this as CompositeAccountStorage).mainStore.getAccounts()

    @Test
    fun deviceId_createdOnceAndLegacyIdMigrated() {
        val am = MemoryAccountManager()
        // The first call on an empty store creates an id and saves it under deviceIdNew, which the
        // next two asserts read back.
        val first = DeviceIdProvider(context, am).getDeviceId()
        // A second provider over the same store reads the saved id instead of making a new one.
        assertEquals(first, DeviceIdProvider(context, am).getDeviceId())
        assertEquals(first, am.data["deviceIdNew"])

        val legacy = MemoryAccountManager()
        // Only the legacy key holds a plain UUID; the provider must wrap it in the current format,
        // keeping the UUID and setting DeviceId.VERSION, and save the result under the new key.
        legacy.data["deviceId"] = "123e4567-e89b-12d3-a456-426614174000"
        val migrated = DeviceId.parse(DeviceIdProvider(context, legacy).getDeviceId())!!
        assertEquals("123e4567-e89b-12d3-a456-426614174000", migrated.uuid)
        assertEquals(DeviceId.VERSION, migrated.version)
        assertNotEquals(null, legacy.data["deviceIdNew"])
    }

    @Test
    fun idTokenRequest_failsWithoutAccountAndReadsTokenFromRedirect() {
        // hasAccount ignores firstOnly and reports an account only while localAccount is set, so
        // here the request below has no account to use.
        val store = object : ru.telvolin.sso.usecases.LocalAccountStore {
            override var localAccount: String? = null
            override fun hasAccount(firstOnly: Boolean) = localAccount != null
        }
        val useCase = AuthUrlUseCase(store, ru.telvolin.sso.network.RedirectFollower(okhttp3.OkHttpClient()))
        // With no account the Result must fail with IdTokenNotFoundException rather than throw.
        val noAccount = useCase.requestAccount("device", "client", "https://app.example/cb", emptyList(), null)
        assertTrue(noAccount.exceptionOrNull() is IdTokenNotFoundException)

        // The token is taken from the id_token parameter of the fragment, "abc" in
        // "#id_token=abc&state=1"; a fragment carrying only error fails with
        // IdTokenNotFoundException.
        assertEquals("abc", AuthUrlUseCase.extractIdToken("https://app.example/cb#id_token=abc&state=1").getOrNull())
        assertTrue(AuthUrlUseCase.extractIdToken("https://app.example/cb#error=denied").exceptionOrNull() is IdTokenNotFoundException)
    }

    /**
     * Plain fields with lastTimeCheck starting at 0 and no cached token, so the test can move the
     * last check time by hand.
     */
    private class MemoryIdTokenRepository : IdTokenRepository {
        override var lastTimeCheck = 0L
        override var idToken: IdToken? = null
    }

    @Test
    fun idTokenValidator_cachesUntilExpiryAndReplacesRejectedTokens() {
        // Seconds, because exp claims and lastTimeCheck are compared in seconds here.
        val now = System.currentTimeMillis() / 1000
        val fresh = jwt("tokenName" to "id_token", "exp" to now + 3600, "sub" to "1")
        val other = jwt("tokenName" to "id_token", "exp" to now + 3600, "sub" to "2")
        // The provider hands out fresh, then other, then fails for every later call; fetched
        // counts every call, including failing ones.
        val tokens = ArrayDeque(listOf(fresh, other))
        var fetched = 0
        val provider = object : IdTokenProvider {
            override fun get(): Result<String> {
                fetched++
                return tokens.removeFirstOrNull()?.let { Result.success(it) }
                    ?: Result.failure(IllegalStateException("no token"))
            }
        }
        // Flipping this makes every later server validation fail, which is how the test simulates
        // a rejected token.
        var serverAccepts = true
        val api = object : ValidateTokenApi {
            override fun validateToken(token: String): Result<TokenResponseApi> =
                if (serverAccepts) Result.success(TokenResponseApi()) else Result.failure(IllegalStateException("401"))
        }
        val repository = MemoryIdTokenRepository()
        // The 60 is the recheck interval in seconds; setting lastTimeCheck 120 seconds back below
        // puts the validator past it.
        val validator = IdTokenValidatorImpl(provider, api, repository, 60)

        assertEquals(fresh, validator.getIdToken().getOrNull())
        // The second call is served from the repository, so the provider is asked only once.
        assertEquals(fresh, validator.getIdToken().getOrNull())
        assertEquals(1, fetched)

        // After the check interval a token the server rejects is replaced from the provider.
        repository.lastTimeCheck = now - 120
        serverAccepts = false
        // Past the interval the server check fails, so the cached token is dropped and the
        // provider's next token, other, is returned.
        assertEquals(other, validator.getIdToken().getOrNull())

        // With nothing cached and the provider failing, the result is a failure.
        validator.clearCache()
        // After clearCache nothing is cached and the provider's queue is empty, so the result must
        // be a failure, not an exception.
        assertTrue(validator.getIdToken().isFailure)
    }

    @Test
    fun tlsProvider_trustsOnlyPinnedCertificates() {
        // getIdentifier returns 0 when no raw resource has that name, so the lookups depend on the
        // test resources being packaged.
        val id = context.resources.getIdentifier("cert_gosuslugi_root", "raw", context.packageName)
        val pinned = context.resources.openRawResource(id).use {
            CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
        }
        // With no pinned certificates no socket factory is built at all.
        assertNull(TLSProviderImpl(context, emptyList(), "host.example").getSSLSocketFactory())

        // One pinned resource: its certificate must be trusted and a certificate from a different
        // raw resource must not.
        val provider = TLSProviderImpl(context, listOf(id), "host.example")
        assertNotNull(provider.getSSLSocketFactory())
        assertTrue(provider.isCertificateTrusted(pinned))
        val otherId = context.resources.getIdentifier("cert_mts_win_cag2", "raw", context.packageName)
        val other = context.resources.openRawResource(otherId).use {
            CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
        }
        assertFalse(provider.isCertificateTrusted(other))
    }

    /** A platform trust manager that accepts any chain and notes the host each host-aware check names. */
    class HostRecordingTrustManager : javax.net.ssl.X509TrustManager {
        /**
         * One entry per call of the three-argument check, so its size counts how often the
         * host-aware form was used.
         */
        val hosts = mutableListOf<String?>()
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
        override fun getAcceptedIssuers() = emptyArray<X509Certificate>()
        /**
         * Accepts any chain and returns it unchanged; only this overload records a host, the
         * two-argument checks record nothing.
         */
        fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, host: String?): List<X509Certificate> =
            chain.toList().also { hosts += host }
    }

    @Test
    fun ssoTrustManager_checksTheChainForThePeersOwnHost() {
        // The temp file is deleted right away because keytool refuses to write into an existing
        // empty keystore file; deleteOnExit then removes the file keytool creates when the JVM
        // exits.
        val store = java.io.File.createTempFile("peer", ".p12").apply { delete(); deleteOnExit() }
        // Runs keytool from the running JDK to make an RSA key pair with a self-signed certificate
        // for CN=localhost in a PKCS12 store; waitFor blocks until the file is written, and the
        // exit code is not checked.
        ProcessBuilder(java.io.File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "peer",
            "-keyalg", "RSA", "-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "secret")
            .start().waitFor()
        // The same password opens the store and its key, matching how keytool wrote them.
        val keys = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm()).apply {
            init(java.security.KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } },
                "secret".toCharArray())
        }
        // Port 0 lets the OS pick a free port, read back through localPort; null trust managers
        // leave the server on the default ones.
        val server = javax.net.ssl.SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
            .serverSocketFactory.createServerSocket(0)
        // Accepts a single connection and completes the handshake on a background thread;
        // runCatching lets that thread end quietly if the handshake fails.
        kotlin.concurrent.thread { runCatching { server.accept().use { (it as javax.net.ssl.SSLSocket).startHandshake() } } }
        val platform = HostRecordingTrustManager()
        val trustManager = ru.telvolin.sso.network.tls.CombinedTrustManager(platform, null)
        // The client trusts only through CombinedTrustManager, so the self-signed peer is accepted
        // only via the recording platform manager.
        javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
            .createSocket("localhost", server.localPort).use { (it as javax.net.ssl.SSLSocket).startHandshake() }
        server.close()
        // Exactly one host-aware check must have run, naming the host the client connected to.
        assertEquals(listOf("localhost"), platform.hosts)
    }

    @Test
    fun avatarCache_keepsEachUrlsAvatarWhenFileNamesMatch() {
        val cache = ru.telvolin.sso.usecases.SharedPrefsAvatarCache(context)
        // Both URLs end in the same file name and the bitmaps differ in width, 1 and 2, so reading
        // the first URL back shows whether the second put overwrote it.
        cache.put("https://img.example/u/1/avatar.png", android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        cache.put("https://img.example/u/2/avatar.png", android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888))
        assertEquals(1, cache.get("https://img.example/u/1/avatar.png")?.width)
    }

    @Test
    fun challengeLogin_withoutIdTokenReportsAnError() {
        // The flow runs its work on this executor; shutdown followed by awaitTermination waits up
        // to five seconds for queued work before error is checked.
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        val useCase = ru.telvolin.sso.webfromapp.usecases.ValidateTokenUseCase(
            object : ru.telvolin.sso.webfromapp.data.ChallengeApi {}, object : ru.telvolin.sso.usecases.UseCaseMarker {})
        var error: Exception? = null
        // Only the client id, redirect URI and an empty list are set; every nullable argument is
        // null and the flag false, so the request carries no id token.
        ru.telvolin.sso.webfromapp.usecases.ChallengeLoginFlow(executor, useCase, "challenge1").startWith(
            ru.telvolin.sso.network.AuthRequest("client", null, "https://app.example/cb", emptyList(), null, null, null, null, false, null, null, null),
            object : ru.telvolin.sso.network.AuthCallback {
                override fun onAuthSuccess(result: ru.telvolin.sso.data.ValidatorResult.Success) = Unit
                override fun onAuthError(e: Exception) { error = e }
            },
        )
        executor.shutdown()
        executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS)
        assertNotNull(error)
    }

    /**
     * Reified so the catch can test is T; a throwable of another type fails through assertTrue
     * with both names in the message, and a block that returns normally fails with the
     * AssertionError after the try, which the catch cannot swallow.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${T::class.simpleName}, got $e", e is T)
            return
        }
        throw AssertionError("expected ${T::class.simpleName}")
    }
}
