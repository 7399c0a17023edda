/*
 * Process-wide holder of a fixed worker pool and a main-thread executor, both created once when
 * the object is first used.
 */
package ru.telvolin.cameracardreader.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal object SmartIDReaderExecutors {

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * Pool size is CPU count minus one, clamped to 2..4: 8 cores give 4, 4 cores give 3, 2 cores
     * give 2.
     */
    private val CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4))

    private val smartIDExecutor: Executor = Executors.newFixedThreadPool(CORE_POOL_SIZE)
    private val mainThreadExecutor: Executor = MainThreadExecutor()

    fun smartIDExecutor(): Executor {
        return smartIDExecutor
    }

    fun mainThreadExecutor(): Executor {
        return mainThreadExecutor
    }
}
