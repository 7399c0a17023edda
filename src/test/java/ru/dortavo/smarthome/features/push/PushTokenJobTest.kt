package ru.dortavo.smarthome.features.push

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.push.domain.SendPushTokensWorker
import ru.dortavo.smarthome.features.push.outer.MessagingService

// The FCM token goes to the backend (PUT security/api/v1/token/push) when FCM hands the signed-in app a new
// token, and from the weekly work that the app schedules at start.
@RunWith(AppStartTest.DeviceStartRunner::class)
class PushTokenJobTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun token_isSentWhenRenewedAndWeekly() {
        val server = AppJob.server { r -> if (r.method == "PUT") AppJob.json("{}") else null }
        AppJob.signIn()
        AppJob.launch()
        fcmGives("tok-1")
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("tok-1")
        assertEquals("tok-1", pushTokenPut(server))

        // The weekly work the app enqueued; run as WorkManager builds it (its scheduler waits on a network here).
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("UPDATE_PUSH_TOKEN").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        fcmGives("tok-2")
        val result = CoroutineScope(Dispatchers.IO).async { worker(work.id).doWork() }
        assertEquals("tok-2", pushTokenPut(server))
        assertEquals(ListenableWorker.Result.success(), runBlocking { withTimeout(5000) { result.await() } })
    }

    private fun pushTokenPut(server: MockWebServer): String {
        // The FCM client answers the token on the main thread: it runs while the test waits.
        val request = generateSequence { AppJob.idle(); server.takeRequest(100, TimeUnit.MILLISECONDS) ?: Unit }.take(50)
            .filterIsInstance<RecordedRequest>().first { it.method == "PUT" }
        assertEquals("/security/api/v1/token/push", request.path)
        return JSONObject(request.body.readUtf8()).getString("pushToken")
    }

    private fun worker(id: UUID): CoroutineWorker {
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val config = workManager.configuration
        val params = WorkerParameters(id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, config.executor,
            config.workerCoroutineContext, workManager.workTaskExecutor, config.workerFactory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        return config.workerFactory.createWorkerWithDefaultFallback(context, SendPushTokensWorker::class.java.name, params) as CoroutineWorker
    }

    /** Stands in for the device's Play services: the token it gave the app, where the FCM client keeps it. */
    private fun fcmGives(token: String) {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
            "|T|${FirebaseApp.getInstance().options.gcmSenderId}|*",
            JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()
        ).commit()
    }
}
