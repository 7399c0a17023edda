/*
 * Two-way binding for the tri-state checkbox: the setter and getter move the state, and the
 * AttrChanged adapter tells data binding to read the state back after each checked change.
 */
package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import ru.telvolin.design.IndeterminateCheckBox
import ru.telvolin.design.IndeterminateCheckBoxState

@BindingAdapter("bind:checkBoxStateCompat")
internal fun IndeterminateCheckBox.setCheckBoxState(state: IndeterminateCheckBoxState) {
    this.setState(state)
}

@InverseBindingAdapter(attribute = "bind:checkBoxStateCompat")
internal fun IndeterminateCheckBox.getCheckBoxState(): IndeterminateCheckBoxState {
    return this.getState()
}

@BindingAdapter("bind:checkBoxStateCompatAttrChanged")
internal fun IndeterminateCheckBox.setCheckBoxStateChangeListener(attrChange: InverseBindingListener) {
    // The isChecked value is ignored because the getter reads the full state.
    this.setOnCheckedChangeListener { _, isChecked -> attrChange.onChange() }
}
