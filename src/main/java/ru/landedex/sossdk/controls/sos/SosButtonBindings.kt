/*
 * Data-binding adapters that pass the super-long-click callbacks to a SosButton and turn the
 * model's SosState into the button's State. JvmName fixes the name of the generated class that
 * holds these functions.
 */
@file:JvmName("SosButtonKt")

package ru.landedex.sossdk.controls.sos

import androidx.databinding.BindingAdapter
import ru.landedex.sossdk.models.sos.SosState

/**
 * A null callback is stored as null, which clears any handler set earlier.
 */
@BindingAdapter("bind:onSuperLongClick")
fun setSosButtonOnSuperLongClick(view: SosButton, onSuperLongClick: (() -> Unit)?) {
    view.onSuperLongClick = onSuperLongClick
}

@BindingAdapter("bind:onStartSuperLongClick")
fun setSosButtonOnStartSuperLongClick(view: SosButton, onStartSuperLongClick: (() -> Unit)?) {
    view.onStartSuperLongClick = onStartSuperLongClick
}

@BindingAdapter("bind:onCancelSuperLongClick")
fun setSosButtonOnCancelSuperLongClick(view: SosButton, onCancelSuperLongClick: (() -> Unit)?) {
    view.onCancelSuperLongClick = onCancelSuperLongClick
}

@BindingAdapter("bind:sosState")
fun setSosButtonState(view: SosButton, state: SosState) {
    // CANCELLABLE_SUCCESS and SUCCESS both map to Success. The when is an expression with no else,
    // so a new SosState value stops compilation until it is mapped here.
    val buttonState = when (state) {
        SosState.IDLE       -> SosButton.State.Idle
        SosState.PRESSED    -> SosButton.State.Pressed
        SosState.PROGRESS   -> SosButton.State.Progress
        SosState.CANCELLABLE_SUCCESS -> SosButton.State.Success
        SosState.SUCCESS    -> SosButton.State.Success
        SosState.CANCELLED  -> SosButton.State.Cancelled
        SosState.COMPLETE   -> SosButton.State.Complete
    }

    view.state = buttonState
}
