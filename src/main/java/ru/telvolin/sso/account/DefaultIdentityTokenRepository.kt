/*
 * Account repository that routes storage reads and writes through userAccountUseCase cast to
 * AccountFilterUseCase, and device id lookups through deviceIdUseCase cast to DeviceIdProvider.
 * These casts throw ClassCastException if the injected objects are of other types. The current
 * account is just the token held in localUserAccountUseCase.localAccount. Deletions publish
 * EventDeleteAccountSuccess, and failed additions publish EventAddAccountError.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.logger.Tracer
import ru.telvolin.sso.metrica.EventAddAccountError
import ru.telvolin.sso.metrica.EventDeleteAccountSuccess
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.usecases.AccountFilterUseCase
import ru.telvolin.sso.usecases.AccountMigrator
import ru.telvolin.sso.usecases.AccountRequester
import ru.telvolin.sso.usecases.AccountValidationUseCase
import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.sso.usecases.LocalAccountStore
import ru.telvolin.sso.usecases.ResultMarker
import ru.telvolin.sso.usecases.UseCaseMarker
import ru.telvolin.sso.utils.SsoUtils

/**
 * Репозиторий аккаунтов. Позволяет получить текущий аккаунт,
 * получить список всех аккаунтов, добавить новый аккаунт и т.д.
 */
internal class DefaultIdentityTokenRepository(
    private val userAccountUseCase: ResultMarker,
    internal val deviceIdUseCase: UseCaseMarker,
    private val validator: AccountValidationUseCase,
    private val migrationUseCase: AccountMigrator,
    internal val localUserAccountUseCase: LocalAccountStore,
    internal val idTokenUseCase: AccountRequester,
    val eventPublisher: SSOEventPublisher,
    private val logger: SSOLogger?
) : IdentityTokenRepository {

    /**
     * Получаем все доступные аккаунты
     */
    override fun getAccounts(): List<SSOAccount> {
        Tracer.start("GET_ACCOUNTS")

        // Keeps only tokens the validator reports as registered and drops any entry with the
        // current account's msisdn, so it is not listed twice; getCurrentAccount is called again
        // for each element.
        val filteredAccounts = (userAccountUseCase as AccountFilterUseCase).getFilteredAccounts()
            .filter { validator.isMsisdnRegistered(it.token) && it.msisdn != getCurrentAccount()?.msisdn }
        // Example: sorted [A, B] with current account C appended is [A, B, C], and reversing gives
        // [C, B, A], so the current account comes first and the sort order is inverted.
        val accounts = filteredAccounts.sortedWith(AccountSortComparator())
            .toMutableList()
            .apply {
                getCurrentAccount()?.let { add(it) }
            }
            .reversed()

        // Tracer.end runs inside the log argument, so the GET_ACCOUNTS timer is closed only when a
        // logger is present.
        logger?.log(
            SSOLog.Debug(
                "GET_ACCOUNTS TIME ${Tracer.end("GET_ACCOUNTS", true)} ms",
                SSOLogCategory.ACCOUNT_MANAGER
            )
        )
        return accounts
    }

    /**
     * The account is removed from storage by a new SSOAccount built from its token alone. If it
     * was the current account, the local pointer is cleared too, so getCurrentAccount then returns
     * null.
     */
    override fun remove(account: SSOAccount) {
        (userAccountUseCase as AccountFilterUseCase).accountStorage.remove(SSOAccount(account.token))
        if (localUserAccountUseCase.localAccount == account.token) {
            localUserAccountUseCase.localAccount = null
        }
        eventPublisher.onNewEvent(EventDeleteAccountSuccess())
        logger?.log(SSOLog.Debug("delete success ${account.msisdn}", SSOLogCategory.USER))
    }

    /**
     * Unlike remove, this leaves the local current-account token untouched even when its msisdn
     * matches.
     */
    override fun removeByMsisdn(msisdn: String) {
        (userAccountUseCase as AccountFilterUseCase).accountStorage.removeByMsisdn(msisdn)
        eventPublisher.onNewEvent(EventDeleteAccountSuccess())
    }

    override fun addAccount(newAccount: SSOAccount, callback: SSOCompletable) {
        // If onComplete throws, the exception propagates to the caller.
        try {
            (userAccountUseCase as AccountFilterUseCase).addAccount(newAccount.token)
        } catch (e: Exception) {
            eventPublisher.onNewEvent(EventAddAccountError(e.toString()))
            callback.onError(e)
            return
        }
        callback.onComplete()
    }

    /**
     * The returned account carries only the token.
     */
    override fun getCurrentAccount(): SSOAccount? =
        localUserAccountUseCase.localAccount?.let { SSOAccount(it) }

    override fun getDeviceId(): String? = (deviceIdUseCase as DeviceIdProvider).getDeviceId()

    /**
     * Returns at once, and the token or error reaches the callback from the new thread.
     */
    override fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>) {
        SsoUtils.runInNewThread(TokenRequestAction(this, clientId, redirectUri, callback))
    }

    /**
     * Only the local pointer is cleared, and stored accounts stay in storage.
     */
    override fun logout() {
        localUserAccountUseCase.localAccount = null
    }

    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) {
        migrationUseCase.migrate(token, callback)
    }
}
