/*
 * Cursor helpers that read a column as text or map rows to values, closing the cursor afterwards.
 */
package com.garsaza.contactstore.utils

import android.database.Cursor

/**
 * Throws if the column is absent. A null value becomes an empty string.
 */
internal fun Cursor.get(column: String): String = (getString(getColumnIndexOrThrow(column)) ?: "")

internal fun <T> Cursor?.iterate(mapping: (Cursor) -> T) {
    this?.use { cursor ->
        val result = if (!cursor.moveToFirst()) emptyList() else {
            val list = mutableListOf<T>()
            do {
                list += mapping(cursor)
            } while (cursor.moveToNext())
            list.toList()
        }
    }
}

/**
 * A null cursor or one with no rows gives an empty list. use closes the cursor even if mapping
 * throws.
 */
internal fun <T> Cursor?.mapEachRow(mapping: (Cursor) -> T) = this?.use { cursor ->
    if (!cursor.moveToFirst()) emptyList()
    else {
        val list = mutableListOf<T>()
        do {
            list += mapping(cursor)
        } while (cursor.moveToNext())
        list.toList()
    }
}.orEmpty()
