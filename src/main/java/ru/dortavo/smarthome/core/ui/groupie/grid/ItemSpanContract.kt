/*
 * Contracts for grid items that report a span size and for adapters that look up an optional span
 * size by position.
 */
package ru.dortavo.smarthome.core.ui.groupie.grid

interface ItemSpanContract {
    interface Item {
        val spanSize: Int
    }

    interface Adapter {
        fun spanSize(position: Int): Int?
    }
}
