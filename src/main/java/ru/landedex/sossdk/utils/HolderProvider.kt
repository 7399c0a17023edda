/*
 * Creates holders by looking up the builder registered for a view type; an unregistered type
 * throws a NullPointerException.
 */
package ru.landedex.sossdk.utils

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder

class HolderProvider {
    val holders: MutableMap<Int, HolderBuilder> = mutableMapOf()

    fun provide(
        viewType: Int,
        parent: ViewGroup,
    ): BindingHolder<ViewDataBinding> = holders[viewType]!!.build(parent)
}
