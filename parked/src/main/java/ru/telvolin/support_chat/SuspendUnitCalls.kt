package ru.telvolin.support_chat

/**
 * Passes Unit as the argument; the result may be null.
 */
fun <R> UnitAction<R>.invokeWithUnit(): R? = onUnit(Unit)
