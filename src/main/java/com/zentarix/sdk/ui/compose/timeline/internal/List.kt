/*
 * Index-based list helpers that filter, count and search by walking indices directly instead of
 * creating an iterator. Each one inlines its predicate, so they suit lists with fast random
 * access.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

internal inline fun <T> List<T>.fastFilter(predicate: (T) -> Boolean): List<T> {
    // Capacity is preallocated to the full size, so adding elements never triggers a resize.
    val result = ArrayList<T>(size)
    for (i in indices) {
        val element = this[i]
        if (predicate(element)) result.add(element)
    }
    return result
}

internal inline fun <reified R> List<*>.fastFilterIsInstance(): List<R> {
    val result = ArrayList<R>(size)
    for (i in indices) {
        val element = this[i]
        if (element is R) result += element
    }
    return result
}

internal inline fun <T> List<T>.fastCount(predicate: (T) -> Boolean): Int {
    var count = 0
    for (i in indices) {
        if (predicate(this[i])) count++
    }
    return count
}

internal inline fun <T> List<T>.fastIndexOfFirst(predicate: (T) -> Boolean): Int {
    for (i in indices) {
        if (predicate(this[i])) return i
    }
    return -1
}
