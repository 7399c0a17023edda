/*
 * Adapts a suspend block that has a CoroutineScope receiver into a function that takes the scope
 * as an argument.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendLambda(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
