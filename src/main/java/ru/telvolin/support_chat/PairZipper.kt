/*
 * Pairs a boolean check with a network status so both travel as one value.
 */
package ru.telvolin.support_chat

class PairZipper(val first: AbstractBooleanCheck, val second: NetworkStatus) {
    fun zip() = first to second
}
