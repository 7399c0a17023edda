/*
 * Replays stored pushes. Each payload from the DAO is a JSON object whose keys become string
 * extras, plus the repeated flag, and it goes through PushSdk.onMessageReceived as if it had just
 * arrived.
 */
package ru.telvolin.push.repeater.domain.workers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.json.JSONObject
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.NotificationDao
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient

/** Shows the kept on-top pushes again (marked as repeated, so no delivery is reported twice). */
class OnTopPeriodicWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var notificationDao: NotificationDao

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    override fun doWork(): Result {
        // A null result from inject makes WorkManager retry later, rather than the worker touching
        // unset lateinit fields.
        SdkInjector.inject(this) ?: return Result.retry()
        // create also makes this client the SDK's current one, which its log and err calls use.
        val sdk = PushSdk.create(pushSdkClient)
        notificationDao.all().forEach { payload ->
            val push = JSONObject(payload)
            val extras = Bundle().apply {
                // Every value is stored as a string, so a payload number such as 5 arrives as "5".
                push.keys().forEach { putString(it, push.optString(it)) }
                putBoolean(ParsedPush.KEY_REPEATED, true)
            }
            // Payloads are not removed here, so every run shows the whole stored set again.
            sdk.onMessageReceived(Intent().putExtras(extras))
        }
        return Result.success()
    }
}
