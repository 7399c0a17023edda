package ru.telvolin.push.mps.domain.interactors.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.service.core.MpsMessaging

/** Registers the device with the operator's push transport. */
class OneTimeInitializerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SdkInjector.inject(this)
        return if (MpsMessaging(applicationContext).register() != null) Result.success() else Result.retry()
    }
}

/** Fetches and shows the transport's waiting messages; their ids go out as output for the ack. */
class PeriodicMpsMessagesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SdkInjector.inject(this)
        val ids = MpsMessaging(applicationContext).receiveMessages()
        return Result.success(workDataOf(KEY_IDS to ids.toTypedArray()))
    }
}

/** Acknowledges the messages whose ids it is given. */
class OneTimeAckMessagesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SdkInjector.inject(this)
        val ids = inputData.getStringArray(KEY_IDS)?.toList().orEmpty()
        return if (ids.isEmpty() || MpsMessaging(applicationContext).ack(ids)) Result.success() else Result.retry()
    }
}

const val KEY_IDS = "ids"
