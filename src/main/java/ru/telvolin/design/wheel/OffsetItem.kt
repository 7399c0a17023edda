package ru.telvolin.design.wheel

/** An empty row that a wheel adds above and below its real items, so that the first and last can
 * reach the centre. */
object OffsetItem {
    override fun toString(): String = ""
}
