/*
 * Holds the account rows shown in the login dialog and drives their state. setAccounts rebuilds
 * accountItems from a list and pushes it to the view, and updateSelection rewrites the flags on
 * every row. runSeamlessLogin hands token validation to the executor, which makes a blocking POST
 * to the identity host. The result comes back on the main thread as RemoveAccountAction when the
 * server answers, or as RefreshAfterErrorAction when the call throws.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import java.util.ArrayList
import java.util.concurrent.ExecutorService

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.api.IdtApiClient
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.network.NetworkConstants
import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.sso.usecases.LocalAccountStore
import ru.telvolin.sso.usecases.LoginFlow
import ru.telvolin.sso.usecases.TokenValidationDeps
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase
import ru.telvolin.sso.utils.SsoUtils

internal class LoginDialogPresenter(
    val view: LoginDialogView?,
    val ssoSettings: SSOSettings,
    val isSeamlessDisabledUseCase: IsSeamlessDisabledUseCase,
    val repository: IdentityTokenRepository,
    val eventPublisher: SSOEventPublisher,
    internal val localUserAccountUseCase: LocalAccountStore,
    val logger: SSOLogger?,
    val seamlessUseCase: LoginFlow,
    private val validateIdtTokenUseCase: TokenValidationDeps,
    private val executor: ExecutorService
) {

    /**
     * Changed in place, and this same instance is passed to view.updateList and onRemoved.
     */
    val accountItems = ArrayList<AccountItem>()

    private fun validateIdtToken(account: SSOAccount, callback: () -> Unit) {
        val token = account.token
        // Blocking network call made on the executor thread through runSeamlessLogin. The casts
        // require these concrete types; any other implementation throws ClassCastException.
        val deviceId = (validateIdtTokenUseCase.deviceIdUseCase as DeviceIdProvider).getDeviceId()
        val api = validateIdtTokenUseCase.validateIdtTokenApi as IdtApiClient
        val body = JSONObject()
        body.put("token", token)
        body.put("device_id", deviceId)
        val request = Request.Builder()
            .url("https://${AccountGlobals.ssoHost}/amserver/oauth2/idt/validate")
            .post(body.toString().toRequestBody(NetworkConstants.JSON_MEDIA_TYPE))
            .build()
        // the token counts as valid only when the server answers with 204
        val isValid: Result<Boolean> = try {
            val response = api.httpClient.newCall(request).execute()
            // use closes the response after its code is read. Any other code, such as 200 or 401,
            // gives success(false).
            Result.success(response.use { it.code == 204 })
        } catch (e: Exception) {
            AccountGlobals.logger?.log(
                SSOLog.Error("Error on validate idt token ${e.message}", SSOLogCategory.HTTP_CLIENT, e)
            )
            Result.failure(e)
        }
        // A reply with any status code goes to RemoveAccountAction with the validity flag, and
        // only a thrown exception goes to RefreshAfterErrorAction. Both are posted to the main
        // thread because this runs on the executor.
        if (isValid.exceptionOrNull() == null) {
            SsoUtils.runOnMainThread(RemoveAccountAction(isValid.getOrThrow(), callback, this, account))
        } else {
            SsoUtils.runOnMainThread(RefreshAfterErrorAction(this, account))
        }
    }

    fun runSeamlessLogin(account: SSOAccount, callback: () -> Unit) {
        executor.execute { validateIdtToken(account, callback) }
    }

    fun setAccounts(accounts: List<SSOAccount>) {
        // Replaces the rows rather than merging them, so every open, loading and seamless flag
        // starts false. isCurrent compares each account with the repository's current one by
        // equality.
        accountItems.clear()
        accountItems.addAll(
            accounts.map { account ->
                AccountItem(
                    account = account,
                    isOpen = false,
                    isLoading = false,
                    isCurrent = repository.getCurrentAccount() == account,
                    isSeamless = false
                )
            }
        )

        view?.updateList(accountItems)
    }

    companion object {
        fun updateSelection(
            presenter: LoginDialogPresenter,
            account: SSOAccount,
            isOpen: Boolean = false,
            isSeamless: Boolean = false
        ) {
            // Example: with rows A, B and C, updateSelection(p, B, isOpen = true) leaves only B
            // open and no row seamless or loading. A row can be open or seamless only when it
            // matches account.
            presenter.accountItems.forEach {
                val current = it.account == account
                it.isOpen = current && isOpen
                it.isLoading = false
                it.isSeamless = current && isSeamless
            }
            presenter.view?.updateList(presenter.accountItems)
        }
    }
}
