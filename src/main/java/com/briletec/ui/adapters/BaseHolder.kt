package com.briletec.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder that remembers the item it shows and hears the adapter's attach/detach/recycle calls. */
abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: Any? = null
        private set

    open fun update(item: Any) {
        this.item = item
    }

    /** A partial rebind; by default a full one. */
    open fun update(item: Any, payloads: List<Any>) = update(item)

    open fun onAttach() {}
    open fun onDetach() {}
    open fun onRecycled() {}
}
