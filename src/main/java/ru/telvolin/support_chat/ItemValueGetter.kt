/*
 * Acts as a function from a position to the value of the base at that index in the source's bases.
 */
package ru.telvolin.support_chat

class ItemValueGetter(private val source: CombinedStateFlow<*>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = source.bases[position].value
}
