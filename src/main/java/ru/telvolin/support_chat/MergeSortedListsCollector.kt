/*
 * Joins all given lists into one, sorts it with SortKeyComparator, and emits the merged list to
 * the collector once.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MergeSortedListsCollector {

    public suspend operator fun <T> invoke(collector: FlowCollector<List<T>>, flows: Array<out List<T>>) {
        fun <T> sortLists(vararg lists: List<T>): List<T> {
            // sortedWith is stable, so items with equal keys keep their input order.
            val sortedList = lists.flatMap { it }
                .sortedWith(SortKeyComparator() as Comparator<in T>)
            return sortedList
        }

        sortLists<T>(*flows)
            .let { collector.emit(it) }
    }
}
