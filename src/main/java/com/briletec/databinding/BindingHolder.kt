/*
 * Base holder that inflates a data-binding layout into the parent without attaching it, keeps the
 * binding for subclasses and gives its root view to BaseHolder.
 */
package com.briletec.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.briletec.ui.adapters.BaseHolder

open class BindingHolder<T : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes resId: Int,
    protected val binding: T = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        resId,
        parent,
        false
    )
) : BaseHolder(binding.root)
