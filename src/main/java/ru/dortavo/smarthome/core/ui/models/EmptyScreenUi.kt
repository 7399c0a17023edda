package ru.dortavo.smarthome.core.ui.models

import ru.telvolin.design.ButtonTypeState

/**
 * [Model] для [EmptyScreen]
 */
class EmptyScreenUi(
    val title: String,
    val text: String = "",
    val image: Int? = null,
    val primaryAction: ActionUi? = null,
    val secondaryAction: ActionUi? = null,
    val tertiaryAction: ActionUi? = null,
    val primaryButtonTypeState: ButtonTypeState = ButtonTypeState.PRIMARY,
)
