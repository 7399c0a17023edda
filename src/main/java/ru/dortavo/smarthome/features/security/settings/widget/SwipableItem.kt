/*
 * Hooks for a row the swipe adapter can open, keyed by a stable string id.
 */
package ru.dortavo.smarthome.features.security.settings.widget

import com.daimajia.swipe.SwipeLayout

interface SwipableItem {
    fun onOpen(layout: SwipeLayout) {}
    fun onClose(layout: SwipeLayout) {}

    fun getItemId(): String
}
