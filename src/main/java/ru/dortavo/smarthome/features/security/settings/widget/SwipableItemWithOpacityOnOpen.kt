/*
 * Dims a swiped item's surface to 40% opacity while it is open and restores full opacity on close.
 */
package ru.dortavo.smarthome.features.security.settings.widget

import androidx.viewbinding.ViewBinding
import com.daimajia.swipe.SwipeLayout
import com.xwray.groupie.viewbinding.BindableItem

abstract class SwipableItemWithOpacityOnOpen<T: ViewBinding> : BindableItem<T>(), SwipableItem {
    override fun onOpen(layout: SwipeLayout) {
        layout.surfaceView.alpha = 0.4f
    }

    override fun onClose(layout: SwipeLayout) {
        layout.surfaceView.alpha = 1f
    }
}
