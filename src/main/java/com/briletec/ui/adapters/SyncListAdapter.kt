/*
 * Keeps the adapter's items in a plain list and updates it synchronously. submitList diffs the new
 * list against currentList on the calling thread, dispatches the changes and then swaps in the new
 * list. Binding, attach, detach and recycle events are forwarded to each BaseHolder.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SyncListAdapter<Model : Any>(private val itemCallback: DiffUtil.ItemCallback<Model>): RecyclerView.Adapter<BaseHolder>() {

	var currentList = emptyList<Model>()

	fun submitList(newItems: List<Model>, detectMoves: Boolean = false, commitCallback: Runnable? = null) {
		// The diff runs on the caller's thread, so a large list blocks that thread. The callback
		// indexes currentList, which must still hold the old items at this point.
		val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

			override fun getOldListSize(): Int = currentList.size

			override fun getNewListSize(): Int = newItems.size

			override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = itemCallback.areItemsTheSame(currentList[oldItemPosition], newItems[newItemPosition])

			override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = itemCallback.areContentsTheSame(currentList[oldItemPosition], newItems[newItemPosition])

			override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = itemCallback.getChangePayload(currentList[oldItemPosition], newItems[newItemPosition])
		}, detectMoves)

		diffResult.dispatchUpdatesTo(this)
		currentList = newItems
		// Runs only after currentList holds newItems.
		commitCallback?.run()
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		holder.update(currentList[position])
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: List<Any>) {
		// Non-empty payloads, such as getChangePayload results, go to the partial update. An empty
		// list falls back to the full bind above.
		if (payloads.isNotEmpty())
			holder.update(currentList[position], payloads)
		else super.onBindViewHolder(holder, position, payloads)
	}

	override fun getItemCount(): Int = currentList.size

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
}
