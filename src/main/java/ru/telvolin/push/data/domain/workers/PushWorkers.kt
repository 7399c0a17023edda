/*
 * Defines three WorkManager workers that build a JSON body from their input data and POST it
 * through PushServer using the shared send helper. send turns a 2xx answer into success and any
 * other outcome into retry, so WorkManager repeats failed calls. A missing required input ends the
 * work as failure with no call. The settings and token workers send the id token as bearer; the
 * delivery callback sends none.
 */
package ru.telvolin.push.data.domain.workers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.json.JSONObject
import ru.telvolin.push.data.network.PushServer
import ru.telvolin.push.di.SdkInjector

/** Keys of the workers' input data. */
object PushWorkerKeys {
    const val APP = "app"
    const val ID_TOKEN = "id_token"
    const val TOKEN = "token"
    const val PLATFORM = "platform"
    const val PUSH_ID = "push_id"
    /** For [TokensWorker]: true to unbind the token from the user. */
    const val DELETE = "delete"
}

/**
 * post returns false on a non-2xx answer and on an IOException, and both cases become retry here.
 */
private fun Worker.send(path: String, body: JSONObject, bearer: String?): androidx.work.ListenableWorker.Result =
    if (PushServer.post(path, body, bearer)) androidx.work.ListenableWorker.Result.success()
    else androidx.work.ListenableWorker.Result.retry()

/** Sends whether the user allows notifications. */
class NotificationSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SdkInjector.inject(this)
        // Read when the work runs, so the server gets the setting at that moment rather than when
        // the work was enqueued.
        val enabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        // A missing APP puts null into JSONObject, which drops the key. A missing ID_TOKEN sends
        // no Authorization header.
        return send(
            "v1/settings",
            JSONObject().put("app", inputData.getString(PushWorkerKeys.APP)).put("enabled", enabled),
            inputData.getString(PushWorkerKeys.ID_TOKEN),
        )
    }
}

/** Tells the server that a push was delivered. */
class PushCallbackWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SdkInjector.inject(this)
        // Without a push id there is nothing to report, so the work fails instead of retrying.
        val pushId = inputData.getString(PushWorkerKeys.PUSH_ID) ?: return Result.failure()
        return send(
            "v1/callback/delivered",
            JSONObject().put("pushId", pushId).put("app", inputData.getString(PushWorkerKeys.APP)),
            null,
        )
    }
}

/** Binds a transport token to the user of the id token, or unbinds it. */
class TokensWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SdkInjector.inject(this)
        // A missing token or id token fails the work, because a retry would not supply the input.
        val token = inputData.getString(PushWorkerKeys.TOKEN) ?: return Result.failure()
        val idToken = inputData.getString(PushWorkerKeys.ID_TOKEN) ?: return Result.failure()
        // A missing PLATFORM is sent as FCM.
        val body = JSONObject()
            .put("app", inputData.getString(PushWorkerKeys.APP))
            .put("platform", inputData.getString(PushWorkerKeys.PLATFORM) ?: "FCM")
            .put("token", token)
        // With DELETE true, the same body goes to v1/token/delete; otherwise it goes to v1/token.
        return send(if (inputData.getBoolean(PushWorkerKeys.DELETE, false)) "v1/token/delete" else "v1/token", body, idToken)
    }
}
