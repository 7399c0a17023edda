package ru.dortavo.smarthome.features.auth.domain

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

import timber.log.Timber

class UserAgreementUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val identityTokenRepository: IdentityTokenRepository,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
) {
    /**
     * Cancellation is rethrown first, so it skips both the success flag and the error log. Any
     * other failure is logged and returned as a failed Result.
     */
    suspend operator fun invoke(isAutotestLaunch: Boolean = false): Result<Unit> = runCatching {
        val msisdn = requireNotNull(resolveMsisdn(isAutotestLaunch)) { "msisdn == null" }

        // The stored number has no country code, so "+7" is prepended: "9999999999" becomes
        // "+79999999999".
        authRepository.postUserAgreement("+7$msisdn", true, APP_ADDRESS)
        Unit
    }.onFailure { e ->
        // Coroutine cancellation must not be swallowed into the result
        if (e is CancellationException) throw e
    }.onSuccess {
        featuresPreferencesStore.setAgreementAccepted(true)
    }.onFailure { e ->
        Timber.e(e)
    }

    private fun resolveMsisdn(isAutotestLaunch: Boolean): String? {
        val account = identityTokenRepository.getCurrentAccount()
        // A signed-in account's number always wins. The autotest number is used only when there is
        // no account or it has no msisdn.
        return account?.msisdn ?: if (isAutotestLaunch) AUTOTEST_MSISDN else null
    }

    private companion object {
        const val APP_ADDRESS = "https://smarthome.example/"
        const val AUTOTEST_MSISDN = "9999999999"
    }
}
