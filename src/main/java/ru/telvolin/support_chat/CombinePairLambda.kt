/*
 * Pairs the text-check result with the network status, in that order.
 */
package ru.telvolin.support_chat

object CombinePairLambda {
    operator fun invoke(
        isTextValidResult: AbstractBooleanCheck,
        networkStatus: NetworkStatus
    ) = (isTextValidResult to networkStatus)
}
