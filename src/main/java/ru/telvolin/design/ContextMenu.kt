/*
 * Builds a PopupMenu at an anchor from the titled children of one TreeMenuItem. Each child's
 * position in that list serves as its menu id and order, so a click maps back to the child by
 * index. ContextMenu itself only forwards show and dismiss.
 */
package ru.telvolin.design

import android.view.View
import android.widget.PopupMenu
import ru.telvolin.design.model.TreeMenuItem

/** A menu of the children of a [TreeMenuItem], popped up at an anchor view. */
class ContextMenu private constructor(private val popup: PopupMenu) {

    fun show() = popup.show()

    fun dismiss() = popup.dismiss()

    class Builder(private val anchor: View) {
        private var item: TreeMenuItem? = null
        private var onClick: ((TreeMenuItem) -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null

        fun setItem(item: TreeMenuItem) = apply { this.item = item }
        fun setOnMenuItemClickListener(listener: (TreeMenuItem) -> Unit) = apply { onClick = listener }
        fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

        fun build(): ContextMenu {
            val popup = PopupMenu(anchor.context, anchor)
            // Untitled children are dropped first, so the indices below count only titled ones.
            val items = item?.childs.orEmpty().filter { it.title != null }
            items.forEachIndexed { index, child ->
                popup.menu.add(0, index, index, child.title).apply { child.icon?.let(::setIcon) }
            }
            popup.setOnMenuItemClickListener { menuItem ->
                items.getOrNull(menuItem.itemId)?.let { onClick?.invoke(it) }
                // Returning true marks the click as handled even when no listener is set.
                true
            }
            popup.setOnDismissListener { onDismiss?.invoke() }
            return ContextMenu(popup)
        }
    }
}
