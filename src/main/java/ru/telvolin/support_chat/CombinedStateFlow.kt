/*
 * Presents several state flows as one. Both the current value and each collected emission pass the
 * bases' values through the same transform.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class CombinedStateFlow<A>(
    internal val bases: Array<out StateFlow<A>>,
    internal val arrayFactory: ObjectArrayInit,
    internal val transform: ArgsUnpackLambda
) : StateFlow<Any?> {
    override val value: Any?
        get() = transform.invoke(arrayFactory.invoke(bases.size, ItemValueGetter(this)))

    override val replayCache: List<Any?>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        combine<Any?, Any?>(*bases) { v ->
            transform.invoke(v)
        }.collect(collector)
        // Combined state flows do not complete, so this throw only satisfies the Nothing return
        // type.
        error("Unreachable code")
    }

    internal val arrayFactoryFn: ObjectArrayInit get() = arrayFactory
    internal val transformFn: ArgsUnpackLambda get() = transform
}
