/*
 * Abstract factory that creates a binding holder inside the given parent view.
 */
package ru.landedex.sossdk.utils

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder

abstract class HolderBuilder {
    abstract fun build(parent: ViewGroup): BindingHolder<ViewDataBinding>
}
