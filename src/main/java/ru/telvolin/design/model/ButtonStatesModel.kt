package ru.telvolin.design.model

import ru.telvolin.design.ButtonTypeState

/** Kinds of the buttons of a modal card; a null one keeps that button's default kind. */
data class ButtonStatesModel(
    val primaryButtonState: ButtonTypeState? = null,
    val secondaryButtonState: ButtonTypeState? = null,
    val cancelButtonState: ButtonTypeState? = null,
)
