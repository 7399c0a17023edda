/*
 * Shows a fixed layout resource as a list row with an optional click action. Rows match when they
 * use the same layout, and their content is always reported as equal, so a matched row is never
 * treated as changed.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.view.View
import androidx.annotation.LayoutRes
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener

class LayoutUi(
    @LayoutRes private val layoutRes: Int,
    val onClick: (() -> Unit)? = null,
) : Item<GroupieViewHolder>() {

    /**
     * The listener is attached when the view holder is created and set again on every bind.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val holder = super.createViewHolder(itemView)
        onClick?.let {
            itemView.setOnSingleClickListener { onClick() }
        }
        return holder
    }

    override fun getLayout() = layoutRes

    override fun isSameAs(other: Item<*>) = other is LayoutUi && other.layoutRes == layoutRes

    override fun hasSameContentAs(other: Item<*>): Boolean = true

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (onClick != null) {
            viewHolder.itemView.setOnSingleClickListener { onClick.invoke() }
        } else {
            // Views are reused across items, so a row without onClick has to drop any listener and
            // clickable state left by an earlier item.
            viewHolder.itemView.setOnClickListener(null)
            viewHolder.itemView.isClickable = false
        }
    }
}
