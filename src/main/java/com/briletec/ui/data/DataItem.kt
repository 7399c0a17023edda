package com.briletec.ui.data

/** A row of a header/footer list: the header, the footer, or an item carrying its data. */
sealed class DataItem<out T> {
    data object Header : DataItem<Nothing>()
    data object Footer : DataItem<Nothing>()
    data class Item<out T>(val data: T) : DataItem<T>()
}
