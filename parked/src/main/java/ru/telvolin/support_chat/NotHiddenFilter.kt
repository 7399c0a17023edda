/*
 * Predicate object that keeps a filter item only when it is not hidden.
 */
package ru.telvolin.support_chat

object NotHiddenFilter : Function1<FilterItem, Boolean> {
    override fun invoke(item: FilterItem): Boolean {
        return !item.isHidden
    }
}
