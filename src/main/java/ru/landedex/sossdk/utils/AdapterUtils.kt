/*
 * Builds an ObservableAdapter from a small DSL, where each Holder<M>(layout) call registers a
 * builder keyed by the hash of M's Java class. The adapter reports each item's view type as the
 * hash of its runtime class and passes that key to the provider when creating holders, so the
 * runtime class must match a registered M exactly, since subclasses produce different keys.
 */
package ru.landedex.sossdk.utils

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObservableAdapter

import ru.landedex.sossdk.BR

internal fun LifecycleOwner.Adapter(adapterBuilder: HolderProvider.() -> Unit): ObservableAdapter<Any> {
    return object : ObservableAdapter<Any>(this@Adapter) {

        private val provider = HolderProvider()

        init {
            // Registration runs during construction, before any view type or holder is requested.
            provider.also(adapterBuilder)
        }

        /**
         * A null item throws here because of !!.
         */
        override fun getItemViewType(position: Int) = items[position]!!::class.java.hashCode()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
            return provider.provide(viewType, parent)
        }
    }
}

// Registers a holder for items of type M; the item is bound to the layout's "model" variable.
internal inline fun <reified M> HolderProvider.Holder(@LayoutRes layoutId: Int) {
    holders[M::class.java.hashCode()] = object : HolderBuilder() {
        override fun build(parent: ViewGroup) = object : BindingHolder<ViewDataBinding>(parent, layoutId) {
            override fun update(item: Any) {
                super.update(item)
                binding.setVariable(BR.model, item)
                // Forces the binding to apply now, so a recycled view shows the new item before it
                // is drawn.
                binding.executePendingBindings()
            }
        }
    }
}
