package ru.telvolin.profile.core.logger

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.core.logger.services.LogService
import ru.telvolin.profile.core.metrica.AnalyticsTracker
import ru.telvolin.profile.core.metrica.MetricaEvent
import ru.telvolin.profile.core.metrica.MetricaListenerHolder
import ru.telvolin.profile.data.repository.CacheRepository

/** Turns events into log lines (with the app's package and a per-install id). */
class LoggerFactory(private val context: Context, private val cacheRepository: CacheRepository) {
    private val installId: String by lazy {
        cacheRepository.get(KEY_INSTALL_ID) ?: java.util.UUID.randomUUID().toString().also {
            cacheRepository.put(KEY_INSTALL_ID, it)
        }
    }

    fun line(event: MetricaEvent): String =
        "${System.currentTimeMillis()} ${context.packageName} $installId " +
            event.toMap().entries.joinToString(" ") { "${it.key}=${it.value}" }

    private companion object {
        const val KEY_INSTALL_ID = "log_install_id"
    }
}

/** The SDK's event tracker: each event goes to the app's listener and into the upload log. */
class Logger(
    private val listenerHolder: MetricaListenerHolder,
    private val logService: LogService,
    private val loggerFactory: LoggerFactory,
    private val executor: ExecutorService,
) : AnalyticsTracker {

    override fun track(event: MetricaEvent) {
        executor.execute {
            listenerHolder.facade.send(event)
            logService.append(loggerFactory.line(event))
        }
    }

    companion object {
        private val timers = ConcurrentHashMap<String, Long>()

        /** Starts (or restarts) the timer [tag]. */
        fun startTimer(tag: String) {
            timers[tag] = SystemClock.elapsedRealtime()
        }

        /** Milliseconds since startTimer(tag) (null: never started); [reset] forgets the timer. */
        fun finishTimer(tag: String, reset: Boolean): Long? {
            val start = (if (reset) timers.remove(tag) else timers[tag]) ?: return null
            return SystemClock.elapsedRealtime() - start
        }
    }
}
