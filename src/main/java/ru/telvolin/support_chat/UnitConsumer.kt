/*
 * Accepts a Unit value and does nothing, serving callbacks that need a no-op.
 */
package ru.telvolin.support_chat

object UnitConsumer : (Unit) -> Unit {
    override fun invoke(value: Unit) {
    }
}
