/*
 * Keeps the app data from initialize in a volatile field, copies it when an event is registered,
 * and runs each server call on one single-thread executor, so requests are handled one at a time
 * in the order they were submitted. Every answer, including a failure, becomes a PollEvent that
 * dispatch posts to the main looper for all current observers. initialize must come before
 * registerEvent and setCurrentMsisdnMain, since both do nothing useful while appData is null.
 */
package ru.dortavo.mtsquestionnaire

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import ru.dortavo.mtsquestionnaire.api.PollServer
import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.host.TnpsServerStandIn

/**
 * Asks the poll server (of [environment]; [server] when given) on a worker thread whether a poll
 * is due for each registered event and hands the answer to the observers on the main thread.
 */
class TnpsSdkV2Impl(
    context: Context,
    private val environment: Environment,
    private val logger: TnpsLogger,
    server: PollServer?,
) : TnpsSdk {

    /**
     * Falls back to a server built from environment when none is passed.
     */
    private val server: PollServer = server ?: TnpsServerStandIn(environment)
    /**
     * A copy-on-write set lets dispatch iterate on the main thread while observers are added or
     * removed elsewhere; adding one observer twice keeps one entry.
     */
    private val observers = CopyOnWriteArraySet<PollEventObserver>()
    private val worker = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(context.mainLooper ?: Looper.getMainLooper())

    /**
     * Written by initialize and setCurrentMsisdnMain and read by registerEvent, possibly from
     * different threads.
     */
    @Volatile
    private var appData: AppData? = null

    override fun initialize(appData: AppData, tnpsConfig: TnpsConfig) {
        this.appData = appData
        logger.info("initialized for $environment")
    }

    override fun setCurrentMsisdnMain(msisdn: String) {
        // Before initialize, appData stays null and the msisdn is dropped.
        appData = appData?.copy(msisdnMain = msisdn)
    }

    override fun registerEvent(event: TnpsEvent, immediately: Boolean) {
        // Read once, so the worker uses this value even if appData changes before the task runs.
        val data = appData
        if (data == null) {
            dispatch(PollEvent.Failed("not initialized"))
            return
        }
        worker.execute {
            val answer = try {
                server.requestPoll(data, event)
            } catch (e: Exception) {
                // An exception becomes Failed with its message, or with its class name when the
                // message is null.
                logger.error(e)
                PollEvent.Failed(e.message ?: e.javaClass.simpleName)
            }
            // An immediate request shows a delayed poll right away.
            dispatch(if (immediately && answer is PollEvent.Delayed) PollEvent.Permanent(answer.poll) else answer)
        }
    }

    override fun watchPollEvents(observer: PollEventObserver) {
        observers.add(observer)
    }

    override fun unregisterPollEventsObserver(observer: PollEventObserver) {
        observers.remove(observer)
    }

    /**
     * Posts even from the main thread, so observers always run on a later turn of the main loop.
     */
    private fun dispatch(event: PollEvent) {
        mainHandler.post { observers.forEach { it.onEvent(event) } }
    }
}
