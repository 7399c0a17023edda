/*
 * Implements IdentityTokenRepository with inert behavior: no accounts are stored or returned,
 * adding reports completion at once, removal and logout do nothing, and token requests always
 * fail. Only device id lookup and migration do real work, delegating to DeviceId and the
 * AccountMigrator.
 */
package ru.telvolin.sso.account

import android.content.Context
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.WrongSignReason
import ru.telvolin.sso.data.deviceid.DeviceId
import ru.telvolin.sso.usecases.AccountMigrator

@Deprecated("Will be removed")
internal class IdentityTokenRepositoryStub(
    val reason: WrongSignReason,
    private val context: Context,
    private val migrationUseCase: AccountMigrator,
) : IdentityTokenRepository {

    override fun getDeviceId(): String = DeviceId.fromContext(context).encode()

    override fun getAccounts(): List<SSOAccount> = emptyList()

    override fun getCurrentAccount(): SSOAccount? = null

    /**
     * Nothing is saved, but the callback still completes so callers proceed.
     */
    override fun addAccount(newAccount: SSOAccount, callback: SSOCompletable) = callback.onComplete()

    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) =
        migrationUseCase.migrate(token, callback)

    override fun logout() = Unit

    override fun getIdToken(
        clientId: String,
        redirectUri: String,
        callback: SSOCallback<String>,
    ) {
        callback.onError(Exception("app sign key error"))
    }

    override fun removeByMsisdn(msisdn: String) = Unit

    override fun remove(account: SSOAccount) = Unit
}
