/*
 * Builds an array of the given size, filling each slot by calling init with its index.
 */
package ru.telvolin.support_chat

object ObjectArrayInit : (Int, (Int) -> Any?) -> Array<Any?> {
    override fun invoke(size: Int, init: (Int) -> Any?): Array<Any?> {
        return Array(size, init)
    }
}
