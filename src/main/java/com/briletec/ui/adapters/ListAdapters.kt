package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.data.DataItem

/** A diffing list adapter whose holders are BaseHolders bound with their item. */
abstract class BaseListAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>) : ListAdapter<T, BaseHolder>(diff) {
    override fun onBindViewHolder(holder: BaseHolder, position: Int) = holder.update(getItem(position))
}

/** A diffing adapter with an optional header (view type -1) and footer (view type -2) around the items. */
abstract class HeaderFooterListAdapter<T : Any>(diff: DiffUtil.ItemCallback<DataItem<T>>) :
    ListAdapter<DataItem<T>, BaseHolder>(diff) {
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is DataItem.Header -> TYPE_HEADER
        is DataItem.Footer -> TYPE_FOOTER
        is DataItem.Item -> TYPE_ITEM
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) = holder.update(getItem(position))

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_FOOTER = -2
        const val TYPE_ITEM = 0
    }
}

/** An adapter over a plain mutable list. */
abstract class RecyclerArrayAdapter<T : Any> : RecyclerView.Adapter<BaseHolder>() {
    val items: MutableList<T> = mutableListOf()

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: BaseHolder, position: Int) = holder.update(items[position])
}

/** A list adapter whose first row is a header (view type -1). */
abstract class HeaderArrayAdapter<T : Any> : RecyclerArrayAdapter<T>() {
    override fun getItemCount() = items.size + 1
    override fun getItemViewType(position: Int) = if (position == 0) HeaderFooterListAdapter.TYPE_HEADER else 0
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (position > 0) holder.update(items[position - 1])
    }
}
