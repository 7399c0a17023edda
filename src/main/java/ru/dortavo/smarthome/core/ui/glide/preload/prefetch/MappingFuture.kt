/*
 * Wraps a Future so that each get result passes through mapper, while cancellation and status
 * calls go straight to the wrapped future; mapper runs again on every get, so nothing is cached.
 */
package ru.dortavo.smarthome.core.ui.glide.preload.prefetch

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class MappingFuture<From, To>(
    private val from: Future<From>,
    private val mapper: (From) -> To,
) : Future<To> {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = from.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = from.isCancelled

    override fun isDone(): Boolean = from.isDone

    override fun get(): To = from.get().let(mapper)

    override fun get(timeout: Long, unit: TimeUnit): To =
        from.get(timeout, unit).let(mapper)
}
