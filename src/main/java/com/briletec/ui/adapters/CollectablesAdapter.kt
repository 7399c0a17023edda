package com.briletec.ui.adapters

/** Maps adapter positions to positions in the item list (they differ when headers are shown). */
interface CollectablesAdapter {
    fun toItemsPosition(adapterPosition: Int): Int = adapterPosition
    fun toAdapterPosition(itemsPosition: Int): Int = itemsPosition
}
