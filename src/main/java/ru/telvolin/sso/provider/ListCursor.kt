/*
 * Exposes a list of strings as a read-only cursor with one column named data and one row per item,
 * so the content provider can return account values. AbstractCursor tracks the current row
 * position; getString is the only value getter that returns data, while the other typed getters
 * and isNull throw.
 */
package ru.telvolin.sso.provider

import android.database.AbstractCursor

internal class ListCursor(
    private val items: List<String>
) : AbstractCursor() {

    override fun getCount(): Int = items.size

    override fun getColumnNames() = arrayOf("data")

    override fun getDouble(column: Int): Double {
        throw NotImplementedError("getDouble not implemented")
    }

    override fun getFloat(column: Int): Float {
        throw NotImplementedError("getFloat not implemented")
    }

    override fun getInt(column: Int): Int {
        throw NotImplementedError("getInt not implemented")
    }

    override fun getLong(column: Int): Long {
        throw NotImplementedError("getLong not implemented")
    }

    override fun getShort(column: Int): Short {
        throw NotImplementedError("getShort not implemented")
    }

    /**
     * Ignores the column index and returns the item at the current row, so every column index
     * reads the same value.
     */
    override fun getString(column: Int): String {
        return items[position]
    }

    override fun isNull(column: Int): Boolean {
        throw NotImplementedError("isNull not implemented")
    }
}
