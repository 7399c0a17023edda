/*
 * Runs log insert tasks asynchronously: submit hands each task to the executor, and runTask
 * invokes it later on an executor thread.
 */
package ru.telvolin.sso.logger.services

import java.util.concurrent.ExecutorService
import ru.telvolin.sso.logger.writer.DbLogWriter

internal class ExecutorLogDispatcher(
    val dbLogWriter: DbLogWriter,
    private val executor: ExecutorService,
) : LogDispatcher {
    fun submit(task: LogInsertTask) {
        executor.execute {
            runTask(task)
        }
    }

    private fun runTask(task: LogInsertTask) {
        task.let {
            it.invoke()
        }

    }

}
