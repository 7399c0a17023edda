package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import ru.telvolin.design.cells.MTSCellSwitch

/*** Binding adapter for setting checked
 */
@BindingAdapter("bind:cellSwitchCheckedCompat")
fun setSwitchChecked(view: MTSCellSwitch, checked: Boolean) {
    view.setSwitchChecked(checked)
}

/** Inverse binding adapter for getting checked
 */
@InverseBindingAdapter(attribute = "bind:cellSwitchCheckedCompat")
fun getSwitchChecked(view: MTSCellSwitch): Boolean {
    return view.isSwitchChecked
}

/** Binding adapter for setting switch checked listener
 */
@BindingAdapter("bind:cellSwitchCheckedCompatAttrChanged")
fun setSwitchCheckedChangeListener(view: MTSCellSwitch, attrChange: InverseBindingListener) {
    // The argument is ignored; data binding is only told to read the value again through
    // getSwitchChecked.
    view.setOnCheckedChangeListener { _ ->
        attrChange.onChange()
    }
}
