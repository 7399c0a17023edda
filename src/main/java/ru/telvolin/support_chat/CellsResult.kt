/*
 * Holds the widget list of a successful load as a ChatState. Equality and hash depend only on the
 * list contents.
 */
package ru.telvolin.support_chat

/**
 * Успешный результат загрузки виджетов.
 * @param cells - список виджетов
 */
class CellsResult(cells: List<HomeItem>) : ChatState {
    val cells: List<HomeItem> = cells

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellsResult) return false

        if (cells != other.cells) return false

        return true
    }

    override fun hashCode(): Int {
        return cells.hashCode()
    }

    override fun toString(): String {
        // The text reads Success rather than the class name, so logs print it as
        // Success(cells=...).
        return "Success(cells=$cells)"
    }
}
