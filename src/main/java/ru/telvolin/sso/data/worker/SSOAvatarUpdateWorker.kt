/*
 * A WorkManager job that refreshes user data and then loads avatars. If SsoUtils.hasMtcAccount is
 * false, it reports success without doing anything. Otherwise it reads a timestamp stored under
 * the work name and calls updateUsers only when that timestamp is missing or older than 15
 * minutes. It then loads an avatar for each account in the shared avatar sync use case that has an
 * avatar URL. Any exception is logged, and the run ends as a failure.
 */
package ru.telvolin.sso.data.worker

import android.accounts.AccountManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.manager.AccountManagerStorage
import ru.telvolin.sso.account.storage.CompositeAccountStorage
import ru.telvolin.sso.account.manager.AccountRepository
import ru.telvolin.sso.account.storage.PreferenceAccountStorage
import ru.telvolin.sso.data.repository.UserRepository
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.RedirectFollower
import ru.telvolin.sso.usecases.AccountManagerLocalAccountStore
import ru.telvolin.sso.usecases.AuthUrlUseCase
import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.sso.usecases.LoadAvatarTask
import ru.telvolin.sso.usecases.UpdateUserInfoUseCase
import ru.telvolin.sso.utils.SsoUtils

class SSOAvatarUpdateWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {

        /**
         * Used both by AvatarSyncScheduler for the period and by doWork for the refresh window.
         */
        @JvmField
        val syncIntervalUnit: TimeUnit = TimeUnit.MINUTES

        /**
         * Set by AvatarSyncScheduler after enqueueing; as a plain companion field it holds only
         * for the current process.
         */
        @JvmField
        var isSyncScheduled: Boolean = false

    }

    /**
     * Built on first access, and every storage it wraps shares the single lazy
     * AccountManagerStorage.
     */
    internal val useCase = lazy { UpdateUserInfoUseCase(UserRepository(accountManager.value), AuthUrlUseCase(AccountManagerLocalAccountStore(accountManager.value, appContext.packageName, AccountGlobals.accountValidationUseCase.value), RedirectFollower(AccountGlobals.okHttpClient.value)), DeviceIdProvider(appContext, accountManager.value), CompositeAccountStorage(PreferenceAccountStorage(accountManager.value, "accounts"), PreferenceAccountStorage(accountManager.value, "accounts_fixed"), PreferenceAccountStorage(accountManager.value, "accounts_email"))) }

    val accountManager = lazy {
        AccountManagerStorage(AccountManager.get(appContext))
    }

    val syncState = lazy { AccountRepository(accountManager.value) }

    override fun doWork(): Result {
        if (!SsoUtils.hasMtcAccount(applicationContext)) {
            return Result.success()
        }
        return try {
            // Users are refreshed at most once per sync interval
            val lastSync = syncState.value.storage.getString("SSO_AVATAR_SYNC_WORK")
            // Example: a stored value of 1000000 and a current time of 1900001 differ by 900001
            // ms, which is above 900000 (15 minutes), so users are refreshed. A stored value that
            // is not a number makes toLong throw, and the run fails.
            if (lastSync == null || System.currentTimeMillis() - lastSync.toLong() > syncIntervalUnit.toMillis(
                    15
                )
            ) {
                useCase.value.updateUsers()
                // Written only after updateUsers returns, so an exception keeps the old stamp and
                // the next run tries again.
                syncState.value.storage.putString("SSO_AVATAR_SYNC_WORK", System.currentTimeMillis().toString())
            }
            // Load the avatar of every account that has one
            val avatarSync = AccountGlobals.avatarSyncUseCase.value
            for (account in avatarSync.accountStorage.getAccounts()) {
                val avatarUrl = avatarSync.userRepository.findOrCreateUser(account).avatar
                if (avatarUrl != null) {
                    SsoUtils.execute(LoadAvatarTask(avatarSync, avatarUrl))
                }
            }
            AccountGlobals.logger?.log(SSOLog.Debug("User update success", SSOLogCategory.WORKER))
            Result.success()
        } catch (ex: Exception) {
            AccountGlobals.logger?.log(SSOLog.Error("User update failed", SSOLogCategory.WORKER, ex))
            Result.failure()
        }
    }
}
