/*
 * Wraps a Unit state with a never-equal policy, so reading it subscribes the current Compose scope
 * and every write forces that scope to recompose.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

@JvmInline
internal value class ObservableScopeInvalidator(
    private val state: MutableState<Unit> = mutableStateOf(value = Unit, policy = neverEqualPolicy()),
) {
    fun attachToScope() {
        state.value
    }

    fun invalidateScope() {
        state.value = Unit
    }
}
