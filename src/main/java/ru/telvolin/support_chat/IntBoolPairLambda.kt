/*
 * Pairs an Int with a Boolean, as a suspend function object.
 */
package ru.telvolin.support_chat

class IntBoolPairLambda : suspend (Int, Boolean) -> Pair<Int, Boolean> {
    override suspend fun invoke(p1: Int, p2: Boolean): Pair<Int, Boolean> {
        return Pair(p1, p2)
    }
}
