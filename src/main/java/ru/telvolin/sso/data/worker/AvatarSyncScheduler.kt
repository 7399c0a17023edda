/*
 * Schedules the periodic avatar sync once per process. The call is handed to the shared
 * AccountGlobals executor, then returns early if the worker's in-memory flag is already set or
 * SsoUtils.hasMtcAccount is false. Otherwise it enqueues unique periodic work that needs a network
 * connection and sets the flag.
 */
package ru.telvolin.sso.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.utils.SsoUtils

object AvatarSyncScheduler {

    fun scheduleAvatarSync(context: Context) = AccountGlobals.executor.execute { enqueueAvatarSync(context) }

    private fun enqueueAvatarSync(context: Context) {
        if (SSOAvatarUpdateWorker.isSyncScheduled) return
        if (!SsoUtils.hasMtcAccount(context)) return

        // Fifteen of the worker's interval unit (minutes), the same window doWork uses to decide
        // whether users are stale.
        val avatarUpdatePeriod = 15L
        val avatarUpdateUnits = SSOAvatarUpdateWorker.syncIntervalUnit

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = PeriodicWorkRequest.Builder(
            SSOAvatarUpdateWorker::class.java,
            avatarUpdatePeriod,
            avatarUpdateUnits
        ).setConstraints(constraints).build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "SSO_AVATAR_SYNC_WORK",
            ExistingPeriodicWorkPolicy.UPDATE,
            request
        )

        SSOAvatarUpdateWorker.isSyncScheduled = true
    }

}
