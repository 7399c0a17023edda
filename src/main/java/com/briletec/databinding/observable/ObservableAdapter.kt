/*
 * RecyclerView adapter that shows an ObservableList and turns each list change into the matching
 * fine-grained notify call. Only one list callback is kept at a time. Assigning items removes the
 * old callback, refreshes everything and attaches a new callback to the new list. Holder attach,
 * detach and recycle events are passed on to BaseHolder. Positions go through toItemsPosition and
 * toAdapterPosition, so subclasses can shift the list behind extra rows.
 */
package com.briletec.databinding.observable

import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.utils.onDestroy

abstract class ObservableAdapter<T>(owner: LifecycleOwner) : RecyclerView.Adapter<BaseHolder>(), CollectablesAdapter {

    init {
        // Registers removeLastObserver through the onDestroy helper on the owner's lifecycle. It
        // reads the fields when it runs, so it detaches whichever callback is current then.
        owner.lifecycle.onDestroy(::removeLastObserver)
    }

    var items: ObservableList<T> = ObservableMutableList<T>()
        set(value) {
            // Reassigning the same list does nothing, so there is no full refresh and no second
            // callback.
            if (field === value) return
            field = value
            setupObservation(value)
        }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onViewRecycled(holder: BaseHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Items must be non-null, because a null element fails the cast to Any.
        holder.update(items[toItemsPosition(position)] as Any)
    }

    override fun onBindViewHolder(
        holder: BaseHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads, the framework default calls back into the two-argument
            // onBindViewHolder and does a full rebind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.update(items[toItemsPosition(position)] as Any, payloads)
        }
    }

    override fun getItemCount() = items.size

    private var lastList: ObservableList<T>? = null
    private var lastObserver: ObservableList.OnListChangedCallback<ObservableList<T>>? = null

    /**
     * This block must stay below the lastList and lastObserver declarations. Their null
     * initializers run in order and would otherwise erase what setupObservation stores.
     */
    init {
        // The initial list is assigned without the setter, so observe it here.
        setupObservation(items)
    }

    private fun removeLastObserver() {
        lastObserver?.let { lastList?.removeOnListChangedCallback(it) }
    }

    private fun setupObservation(list: ObservableList<T>) {
        removeLastObserver()
        notifyDataSetChanged()

        lastObserver = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()

            override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(toAdapterPosition(positionStart), itemCount)

            override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(toAdapterPosition(positionStart), itemCount)

            override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A forward move is sent as repeated moves of the item now at fromPosition. From 2
                // to 5 with count 2, it notifies 2 to 5 twice, because the first move shifts the
                // next item into slot 2. A backward move steps both ends: 5 to 2, then 6 to 3.
                if (fromPosition < toPosition) {
                    for (i in 0 until itemCount) {
                        notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition))
                    }
                } else {
                    for (i in 0 until itemCount) {
                        notifyItemMoved(toAdapterPosition(fromPosition + i), toAdapterPosition(toPosition + i))
                    }
                }
            }

            override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(toAdapterPosition(positionStart), itemCount)
        }.also {
            lastList = list
            list.addOnListChangedCallback(it)
        }
    }
}
