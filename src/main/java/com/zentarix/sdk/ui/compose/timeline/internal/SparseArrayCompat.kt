package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.collection.SparseArrayCompat

/**
 * Returns `true` if the contents of the two arrays are equal, or
 * `false` otherwise.
 *
 * Two sparse arrays are equal if they contain the same number of items and if
 * each key/value pair in one array is also contained in the other.
 *
 * @param other the other array
 * @return `true` if the contents of the two arrays are equal, or
 *         `false` otherwise
 */
internal fun <E> SparseArrayCompat<E>.contentEquals(
    other: SparseArrayCompat<E>
): Boolean {
    // Different sizes can never match, so the per-index loop below needs no bounds check.
    if (this.size() != other.size()) {
        return false
    }

    // Comparing by index works because SparseArrayCompat keeps keys in ascending order, so equal
    // key sets line up at equal indices.
    val indices = 0 until this.size()
    return indices.all {
        this.keyAt(it) == other.keyAt(it) && this.valueAt(it) == other.valueAt(it)
    }
}

/**
 * Returns an implementation-dependent value based on the contents of the
 * array. The value returned is guaranteed to be the same for two arrays
 * if the result of [SparseArrayCompat.contentEquals] is `true` for the two arrays.
 */
internal fun <E> SparseArrayCompat<E>.contentHashCode(): Int {
    var hash = 0
    val indices = 0 until size()
    for (i in indices) {
        // Addition does not depend on order and overflow wraps, so equal contents always give
        // equal sums.
        hash += keyAt(i).hashCode() xor valueAt(i).hashCode()
    }
    return hash
}
