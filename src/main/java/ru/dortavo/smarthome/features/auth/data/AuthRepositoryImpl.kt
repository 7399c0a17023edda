/*
 * Keeps the signed-in session (guid, access, session and SSO id tokens, plus the auth config) in
 * properties delegated to the preferences store, and changes them through the auth REST client.
 * `authorize` swaps an auth code for tokens and stores them. `refreshTokens` fetches new tokens on
 * a blocked thread and writes back the access and id tokens. `revokeAccess` and `deleteAccount`
 * clear the stored state. `getAuthConfig` asks the server only when no config is cached, and token
 * changes can be observed through flows from the same store.
 */
package ru.dortavo.smarthome.features.auth.data

import androidx.concurrent.futures.await
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount
import ru.dortavo.smarthome.core.data.remote.model.UserAgreementRequest
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.features.auth.data.remote.AuthRequestRemote
import ru.dortavo.smarthome.features.auth.data.remote.AuthRest
import ru.dortavo.smarthome.features.auth.data.remote.RefreshTokenRemote
import ru.dortavo.smarthome.features.auth.domain.AuthConfig
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.IdTokenCacheHandler
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class AuthRepositoryImpl @Inject constructor(
    onboardingRepository: OnboardingRepository,
    private val authRest: AuthRest,
    private val corePreferencesStore: CorePreferencesStore,
    private val workManager: WorkManager,
    private val identityTokenRepository: IdentityTokenRepository
) : AuthRepository, IdTokenCacheHandler {

    /**
     * Each read and write of these delegated properties goes through the preferences store, so
     * values survive the object, and the private setters leave changes to this class.
     */
    override var guid by corePreferencesStore.guid
        private set
    override var accessToken by corePreferencesStore.accessToken
        private set
    override var sessionToken by corePreferencesStore.sessionToken
        private set
    private var idToken by corePreferencesStore.idToken
    override var isOnboardingPassed by onboardingRepository.isMainOnboardingPassed
    private var authConfigCache by corePreferencesStore.authConfig(AuthConfig::class.java)

    /**
     * Only the two tokens are checked, so a session stored with a null guid or id token still
     * counts as authorized.
     */
    override fun isAuthorized(): Boolean =
        accessToken != null && sessionToken != null

    override fun getSsoIdToken(): String? = idToken

    /**
     * Yields null when no SSO account's guid equals the stored guid.
     */
    override val currentAccount: SSOAccount? get() {
        return identityTokenRepository.getAccounts().find { it.guid == guid }
    }

    override suspend fun getAuthConfig(): AuthConfig {
        // A cached config is returned unchanged, so its state stays the same until revokeAccess or
        // deleteAccount clears the cache.
        authConfigCache?.also {
            return it
        }

        return authRest.getConfig().let {
            // If the server sends no state, a random UUID is made here and then kept through the
            // cache, so later calls reuse it.
            AuthConfig(
                clientId = it.clientId,
                loginHost = it.loginHost,
                redirectUrl = it.redirectURL,
                scopes = it.scope.toList(),
                state = it.state ?: UUID.randomUUID().toString(),
            )
        }.also {
            authConfigCache = it
        }
    }

    override suspend fun authorize(authCode: String, pushToken: String, guid: String?, deviceId: String) {
        val result = authRest.getToken(
            authRequestRemote = AuthRequestRemote(
                code = authCode,
                deviceId = deviceId,
                deviceType = AUTH_DEVICE_TYPE,
                pushToken = pushToken
            )
        )

        // Stores are written only after getToken returns, so if the call throws, the earlier
        // session values stay in place.
        this.guid = guid
        this.accessToken = result.accessToken
        this.sessionToken = result.sessionToken
        this.idToken = result.idToken
    }

    /**
     * Fills every session field with fixed constants and marks onboarding passed, so isAuthorized
     * turns true without any server call.
     */
    override fun fakeAuthorize() {
        guid = FAKE_GUID
        accessToken = FAKE_ACCESS_TOKEN
        sessionToken = FAKE_SESSION_TOKEN
        idToken = FAKE_ID_TOKEN
        isOnboardingPassed = true
    }

    override fun refreshAccessToken(): String? = refreshTokens().accessToken
    override fun refreshSsoIdToken(): String = refreshTokens().idToken

    /**
     * Blocks the calling thread until the call ends; requireNotNull throws
     * IllegalArgumentException if either token is missing, and sessionToken is never replaced from
     * the response.
     */
    private fun refreshTokens(): RefreshTokenRemote  {
        return runBlocking {
            authRest.refresh(
                authorization = requireNotNull(accessToken),
                sessionToken = requireNotNull(sessionToken)
            )
        }.also {
            accessToken = it.accessToken
            idToken = it.idToken
        }
    }

    override suspend fun revokeAccess() {
        // All pending work is cancelled and awaited before the revoke request is enqueued, so that
        // new request is not swept away by the cancel.
        workManager.cancelAllWork().result.await()

        guid = null

        // Server-side revocation is deferred to a worker that runs once the network is available
        accessToken?.also { accessToken ->
            sessionToken?.also { sessionToken ->
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(RevokeTokenWork::class.java)
                        .setInputData(
                            Data.Builder()
                                .putString("Authorization", accessToken)
                                .putString("Access-Token", sessionToken)
                                .build()
                        )
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()
                )
                this.accessToken = null
            }
        }

        // These run whether or not a worker was enqueued, and clearing the config cache makes the
        // next getAuthConfig ask the server again.
        accessToken = null
        sessionToken = null
        authConfigCache = null
        idToken = null
    }

    /**
     * Needs both tokens stored; without them requireNotNull throws before any request is sent.
     */
    override suspend fun postUserAgreement(clientId: String, accepted: Boolean, appAddress: String) {
        return authRest.postUserAgreement(
            authorization = requireNotNull(accessToken),
            sessionToken = requireNotNull(sessionToken),
            body = UserAgreementRequest(
                clientId = clientId,
                appAddress = appAddress,
                accepted = accepted
            )
        )
    }

    /**
     * Emits from the preferences store, so writes made here, including clearing on sign-out, reach
     * collectors.
     */
    override fun trackAccessToken(): Flow<String?> = corePreferencesStore.accessTokenFlow

    override fun trackSessionToken(): Flow<String?> = corePreferencesStore.sessionTokenFlow

    override suspend fun deleteAccount() {
        val response = authRest.deleteUser(
            authorization = requireNotNull(accessToken),
            sessionToken = requireNotNull(sessionToken)
        )

        // Only 204 counts as success; any other code throws and leaves every local value as it
        // was.
        if (response.code() != 204) {
            throw SmartHomeExceptions.IOException()
        }

        guid = null
        accessToken = null
        sessionToken = null
        authConfigCache = null
        idToken = null
    }
}

/**
 * Sent as the device type in each token request made by authorize.
 */
private const val AUTH_DEVICE_TYPE = "Android"
/**
 * These fixed values are written only by fakeAuthorize.
 */
private const val FAKE_GUID = "622772a0-3988-11eb-a546-175c05fb1871"
private const val FAKE_ACCESS_TOKEN = "5c1f4e97-670d-42cd-9866-b3ce661ee14d"
private const val FAKE_ID_TOKEN = "faKe_id-TokeN"
// actually base64 string
private const val FAKE_SESSION_TOKEN = "HzN5noCwOU6ZHR6JHEXC+Q=="
