package ru.dortavo.smarthome.features.entityname.ui.screens

import androidx.annotation.StringRes
import ru.telvolin.design.InputState

internal data class EntityNameUi(
    @StringRes @get:StringRes val titleResId: Int,
    val name: String,
    val inputState: InputState,
    val bottomLabel: String,
    val isLoading: Boolean,
) {
    /**
     * Enabled only for a name with a non-whitespace character and no error state, so "   " keeps
     * it disabled.
     */
    val isButtonEnabled: Boolean
        get() = name.isNotBlank() && inputState != InputState.ERROR
}
