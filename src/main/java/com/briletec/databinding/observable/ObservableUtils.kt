/*
 * Gives ObservableField a read-write value property and an observe helper whose callback stays
 * registered until the returned Job ends.
 */
package com.briletec.databinding.observable

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation

@Suppress("UNCHECKED_CAST")
var <T> ObservableField<T>.value: T
    get() = get() as T
    set(value) {
        set(value)
    }

fun <T> ObservableField<T>.observe(scope: CoroutineScope, onChanged: (T) -> Unit): Job =
    object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            onChanged(this@observe.value)
        }
    }.let { callback ->
        addOnPropertyChangedCallback(callback)
        // The coroutine only waits to be cancelled; cancelling the Job or its scope removes the
        // callback. onChanged runs on later changes, not with the current value.
        scope.launchUI {
            awaitCancellation()
        }.apply {
            invokeOnCompletion {
                removeOnPropertyChangedCallback(callback)
            }
        }
    }
