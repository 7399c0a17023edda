@file:JvmName("BindingAdapterKt")

package com.briletec.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.briletec.databinding.observable.ObservableAdapter
import com.briletec.ui.utils.setOnGroupSingleTap as setGroupTap

fun ImageView.setImageViewResource(drawable: Drawable?) = setImageDrawable(drawable)

/** Hands the list to the RecyclerView's ObservableAdapter, which then follows its changes. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.setObservableItems(items: ObservableList<*>?) {
    val observableAdapter = adapter as? ObservableAdapter<Any?> ?: return
    observableAdapter.items = (items ?: return) as ObservableList<Any?>
}

fun View.setOnGroupSingleTap(listener: (() -> Unit)?, group: Any?) = setGroupTap(listener, group)

/** Shown (VISIBLE) or removed from layout (GONE); null leaves it as it is. */
fun View.setPresence(isPresent: Boolean?) {
    visibility = when (isPresent) {
        true -> View.VISIBLE
        false -> View.GONE
        null -> return
    }
}
