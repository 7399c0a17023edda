/*
 * Calls onUnit with Unit and passes back whatever it returns, which may be null.
 */
package ru.telvolin.support_chat

fun UnitAction.invokeWithUnit(): Any? = onUnit(Unit)
