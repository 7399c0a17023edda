/*
 * Describes a contiguous range of adapter positions to rebind with an optional payload. An
 * extension applies it to any RecyclerView adapter.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import androidx.recyclerview.widget.RecyclerView

data class NotifyInfo(
    val positions: IntRange, val payload: Any?
) {

    /**
     * A single position p becomes the range p..p, so one item is notified.
     */
    constructor(position: Int, payload: Any?) : this(
        positions = position..position, payload = payload
    )
}

fun RecyclerView.Adapter<*>.handleNotifyInfo(info: NotifyInfo) {
    // For 3..5, `count()` is 3, so positions 3, 4 and 5 rebind.
    notifyItemRangeChanged(
        info.positions.first, info.positions.count(), info.payload
    )
}
