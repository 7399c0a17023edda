/*
 * ObservableField whose set does nothing and fires no callback when the value is unchanged. It
 * equals any ObservableField that holds an equal value.
 */
package com.briletec.databinding.observable

import androidx.databinding.ObservableField

class ObservableMutableField<T> constructor(value: T?) : ObservableField<T>(value) {

    override fun set(value: T) {
        if (get() != value) {
            super.set(value)
        }
    }

    override fun equals(other: Any?) =
        (other as? ObservableField<*>)?.let {
            value == it.value
        } ?: false

    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString() = value.toString()
}
