/*
 * Keeps an ArrayList that reports each change to data-binding list callbacks through a
 * ListChangeRegistry, so that bound views can update item by item. Each mutating override runs the
 * ArrayList implementation first and then notifies the affected range. transferTo and
 * transferToAsync turn this list into newItems in four steps. DiffUtil compares the two lists, the
 * result is recorded as single-item operations on the list as it stands at each step, every insert
 * or change gets its index into newItems corrected, and the operations are replayed through add,
 * removeAt and move. Changed elements are not replaced: onChange receives the old and the new
 * element.
 */
package com.briletec.databinding.observable

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Suppress("unused")
open class ObservableMutableList<T> : ArrayList<T>, ObservableList<T> {
    constructor() : super()
    constructor(c: Collection<T>) : super(c)

    /**
     * Holds the registered callbacks; every notification below is sent through it with this list
     * as sender.
     */
    private val callbacks = ListChangeRegistry()

    override val size: Int
        get() = super.size

    /**
     * Joins elements with commas, without the brackets that ArrayList.toString adds.
     */
    override fun toString() = joinToString { it.toString() }

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.remove(callback)
    }

    override fun add(element: T): Boolean {
        val add = super.add(element)
        // After the append the new element sits at the last index, so size - 1 is its position.
        callbacks.notifyInserted(this, size - 1, 1)
        return add
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        callbacks.notifyInserted(this, index, 1)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // Read before the call because the inserted range begins at the old size; an empty
        // argument makes addAll return false, so nothing is notified.
        val start = size
        val addAll = super.addAll(elements)
        if (addAll) {
            callbacks.notifyInserted(this, start, size - start)
        }
        return addAll
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val addAll = super.addAll(index, elements)
        if (addAll) {
            callbacks.notifyInserted(this, index, elements.size)
        }
        return addAll
    }

    override fun clear() {
        // Size is read before clearing since it is zero afterwards; clearing an empty list sends
        // no notification.
        val count = size
        super.clear()
        if (count != 0) {
            callbacks.notifyRemoved(this, 0, count)
        }
    }

    override fun removeAt(index: Int): T {
        val removeAt = super.removeAt(index)
        callbacks.notifyRemoved(this, index, 1)
        return removeAt
    }

    override fun remove(element: T): Boolean {
        // Going through removeAt sends the notification; only the first equal element is removed.
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else
            false
    }

    override fun set(index: Int, element: T): T {
        val set = super.set(index, element)
        // Replacing an element is reported as a change, not as a removal plus an insertion.
        callbacks.notifyChanged(this, index, 1)
        return set
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        callbacks.notifyRemoved(this, fromIndex, toIndex - fromIndex)
    }

    fun move(fromIndex: Int, toIndex: Int) {
        // Calls the ArrayList versions directly so only the move notification fires. toIndex
        // counts after the removal; moving 0 to 2 in [A, B, C] gives [B, C, A].
        super.add(toIndex, super.removeAt(fromIndex))
        callbacks.notifyMoved(this, fromIndex, toIndex, 1)
    }

    fun transferTo(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        onChange: (T, T) -> Unit,
        sameContents: (T, T) -> Boolean = { old, new -> old == new }
    ) {
        // Diffs and applies on the calling thread; sameItems decides identity, sameContents
        // decides whether onChange is called.
        dispatchUpdates(calculateDiff(newItems, sameItems, sameContents), newItems, onChange)
    }

    suspend fun transferToAsync(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        onChange: (T, T) -> Unit,
        sameContents: (T, T) -> Boolean = { old, new -> old == new },
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ) {
        // Only the diff runs on the dispatcher and reads this list there; the operations assume
        // the list still holds what was diffed when they are applied back in the caller's context.
        val operations = withContext(dispatcher) { calculateDiff(newItems, sameItems, sameContents) }
        dispatchUpdates(operations, newItems, onChange)
    }

    private fun calculateDiff(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        sameContents: (T, T) -> Boolean = { old, new -> old == new }
    ): List<Operation> {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                sameItems(this@ObservableMutableList[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                sameContents(this@ObservableMutableList[oldItemPosition], newItems[newItemPosition])
        }).let { diffResult ->
            mutableListOf<Operation>().also { operations ->
                // Records the diff as a sequence of single-item operations
                diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                    // Both indexes start at the insert position in the list as it stands at that
                    // step; the loop below corrects newItemsIndex.
                    override fun onInserted(position: Int, count: Int) {
                        for (i in 0 until count)
                            operations.add(InsertOperation(position + i, position + i))
                    }

                    override fun onRemoved(position: Int, count: Int) {
                        for (i in 0 until count)
                            // Each removal shifts the next item down, so a run of count removals
                            // repeats the same position.
                            operations.add(RemoveOperation(position))
                    }

                    override fun onMoved(fromPosition: Int, toPosition: Int) {
                        operations.add(MoveOperation(fromPosition, toPosition))
                    }

                    override fun onChanged(position: Int, count: Int, payload: Any?) {
                        for (i in 0 until count)
                            operations.add(ChangeOperation(position + i, position + i))
                    }
                })
                // Each later operation moves where an insert's or change's position ends up, so
                // applying them in order turns it into the element's index in newItems; an insert
                // at 2 followed by an insert at 1 ends with newItemsIndex 3.
                for (i in operations.indices) {
                    val operation = operations[i]
                    if (operation is NewItemsDependentOperation)
                        for (j in i + 1 until operations.size) {
                            operation.applyNextOperation(operations[j])
                        }
                }
            }
        }
    }

    private fun dispatchUpdates(operations: List<Operation>, newItems: List<T>, onChange: (T, T) -> Unit) {
        for (operation in operations)
            // Replays in recorded order; each add, removeAt and move sends its own single-item
            // notification, while a change only calls onChange with the current and the new
            // element.
            when (operation) {
                is InsertOperation -> add(operation.oldItemsIndex, newItems[operation.newItemsIndex])
                is RemoveOperation -> removeAt(operation.oldItemsIndex)
                is MoveOperation -> move(operation.fromIndex, operation.toIndex)
                is ChangeOperation -> onChange(this[operation.oldItemsIndex], newItems[operation.newItemsIndex])
            }
    }

    /**
     * modifyNewItemsIndex maps a position before this operation to the position after it; the
     * default keeps it, which is what changes use.
     */
    private interface Operation {
        fun modifyNewItemsIndex(currentNewItemsIndex: Int) = currentNewItemsIndex
    }

    /**
     * Operations that read an element from newItems; applyNextOperation updates newItemsIndex in
     * place.
     */
    private abstract class NewItemsDependentOperation(var newItemsIndex: Int) : Operation {
        fun applyNextOperation(next: Operation) {
            newItemsIndex = next.modifyNewItemsIndex(newItemsIndex)
        }
    }

    private class InsertOperation(val oldItemsIndex: Int, newItemsIndex: Int) :
        NewItemsDependentOperation(newItemsIndex) {
        /**
         * An insert at or before a position pushes it one place up.
         */
        override fun modifyNewItemsIndex(currentNewItemsIndex: Int) =
            if (oldItemsIndex <= currentNewItemsIndex) currentNewItemsIndex + 1 else currentNewItemsIndex

        override fun toString() = "insert to $oldItemsIndex from $newItemsIndex"
    }

    private class RemoveOperation(val oldItemsIndex: Int) : Operation {
        /**
         * A removal before a position pulls it one place down.
         */
        override fun modifyNewItemsIndex(currentNewItemsIndex: Int) =
            if (oldItemsIndex < currentNewItemsIndex) currentNewItemsIndex - 1 else currentNewItemsIndex

        override fun toString() = "remove from $oldItemsIndex"
    }

    private class MoveOperation(val fromIndex: Int, val toIndex: Int) : Operation {
        /**
         * Positions between the two indexes shift by one and the moved position becomes toIndex;
         * moving 4 to 1 turns 2 into 3, moving 1 to 4 turns 3 into 2.
         */
        override fun modifyNewItemsIndex(currentNewItemsIndex: Int): Int = when {
            currentNewItemsIndex < fromIndex && toIndex <= currentNewItemsIndex -> currentNewItemsIndex + 1
            currentNewItemsIndex <= toIndex && fromIndex + 1 <= currentNewItemsIndex -> currentNewItemsIndex - 1
            fromIndex == currentNewItemsIndex -> toIndex
            else -> currentNewItemsIndex
        }

        override fun toString() = "move from $fromIndex to $toIndex"
    }

    private class ChangeOperation(val oldItemsIndex: Int, newItemsIndex: Int) :
        NewItemsDependentOperation(newItemsIndex) {
        override fun toString(): String {
            return "change $oldItemsIndex to $newItemsIndex"
        }
    }
}
