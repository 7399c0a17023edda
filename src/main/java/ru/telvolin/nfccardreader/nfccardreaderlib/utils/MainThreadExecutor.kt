/*
 * Posts each task to a Handler on the main looper, so tasks run later on the main thread in the
 * order posted.
 */
package ru.telvolin.nfccardreader.nfccardreaderlib.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks on the main thread. */
internal class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
