/*
 * Adds an optional single header row at position 0 and an optional single footer row at the last
 * position to the observable adapter. Both position mappings shift list rows by the header count,
 * and the item count adds one for each extra row that is present. Setting header or footer
 * compares the old and new values and sends an insert, remove or change notification.
 */
package com.briletec.databinding.observable

import androidx.lifecycle.LifecycleOwner

import com.briletec.ui.adapters.BaseHolder

abstract class ObservableHeaderFooterAdapter<Model, Header, Footer : Any>(owner: LifecycleOwner) :
    ObservableAdapter<Model>(owner) {

    private val headerCount: Int
        get() = if (header != null) 1 else 0

    private val footerCount: Int
        get() = if (footer != null) 1 else 0

    var header: Header? = null
        set(value) {
            // headerIsNotNew is true when the value differs. A change is notified only for a
            // different non-null header, and going from null to null notifies nothing.
            val hadHeader = field != null
            val headerIsNotNew = field != value

            field = value

            notifyItem(value, 0, hadHeader, headerIsNotNew)
        }

    var footer: Footer? = null
        set(value) {
            val hadFooter = field != null
            val footerIsNotNew = field != value
            // This is read before the field changes, so itemCount still counts the old footer.
            // With a header and 10 items, having no footer gives 11 for the insert, and an
            // existing footer gives 12 - 1 = 11.
            val position = if (hadFooter) itemCount - 1 else itemCount

            field = value

            notifyItem(value, position, hadFooter, footerIsNotNew)
        }

    private fun notifyItem(newValue: Any?, i: Int, exists: Boolean, isNotNew: Boolean) {
        if (exists && newValue != null && isNotNew) {
            notifyItemChanged(i)
        }
        if (exists && newValue == null) {
            notifyItemRemoved(i)
        }
        if (!exists && newValue != null) {
            notifyItemInserted(i)
        }
    }

    override fun toAdapterPosition(itemsPosition: Int): Int = itemsPosition + headerCount

    override fun toItemsPosition(adapterPosition: Int): Int = adapterPosition - headerCount

    override fun getItemCount(): Int = super.getItemCount() + headerCount + footerCount

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        extraItemBy(position)?.let {
            holder.update(it)
        } ?: super.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        val payload = extraItemBy(position)
        // An extra row with empty payloads goes to the superclass, whose default falls back to the
        // two-argument override here and still binds the header or footer.
        if (payload != null && payloads.isNotEmpty()) {
            holder.update(payload, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun extraItemBy(position: Int): Any? {
        // With no header and an empty list, position 0 is also the last position, so it resolves
        // to the footer.
        if (position == 0) {
            header?.let { return it }
        }

        if (position == itemCount - 1) {
            footer?.let { return it }
        }

        return null
    }

    override fun getItemViewType(position: Int) = when {
        (header != null && position == 0) -> TYPE_HEADER
        (footer != null && position == itemCount - 1) -> TYPE_FOOTER
        else -> super.getItemViewType(position)
    }

    fun notifyHeaderChanged() {
        notifyItemChanged(0)
    }

    fun notifyHeaderChanged(payload: Any) {
        notifyItemChanged(0, payload)
    }

    fun notifyFooterChanged() {
        notifyItemChanged(itemCount - 1)
    }

    fun notifyFooterChanged(payload: Any) {
        notifyItemChanged(itemCount - 1, payload)
    }

    companion object {

        const val TYPE_HEADER = -1

        const val TYPE_FOOTER = -2

    }
}
