package ru.telvolin.push.repeater.domain.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker

private fun showOnTopAgain(context: Context) =
    WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<OnTopPeriodicWorker>().build())

/** The repeater's alarm: the on-top pushes are shown again. */
class AlarmSignalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SdkInjector.inject(this)
        showOnTopAgain(context)
    }
}

/** The screen came on: the on-top pushes are shown again. */
class ScreenOnReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SdkInjector.inject(this)
        if (intent.action == Intent.ACTION_SCREEN_ON) showOnTopAgain(context)
    }
}
