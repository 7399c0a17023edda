/*
 * Observable helpers: one pushes a field's current value and then observes it in a scope; the
 * other updates a view-model list, matching items by serial.
 */
package ru.landedex.sossdk.utils

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observe
import com.briletec.databinding.observable.value
import kotlinx.coroutines.CoroutineScope
import ru.landedex.sossdk.viewmodels.BaseViewModel

fun <T> ObservableField<T>.observeAndGetCurrent(scope: CoroutineScope, onChanged: (T) -> Unit) {
    // Called first so the callback sees the current value before any change.
    onChanged(value)
    observe(scope, onChanged)
}

fun <T : BaseViewModel<*>> ObservableMutableList<T>.transferTo(newItems: List<T>) {
    transferTo(
        newItems = newItems,
        sameItems = { newVM, prevVM ->
            newVM.serial == prevVM.serial
        },
        onChange = { old, new ->
            old.changeTo(model = new)
        }
    )
}
