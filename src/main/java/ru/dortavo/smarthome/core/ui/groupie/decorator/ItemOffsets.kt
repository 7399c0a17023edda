package ru.dortavo.smarthome.core.ui.groupie.decorator

/**
 * По умолчанию если не задавать никакие параметры - отступы будут отсутствовать
 */
data class ItemOffsets(
    val horizontalOffset: Int = 0,
    val verticalOffset: Int = 0,
    val firstItemTopOffset: Int? = null,
    val lastItemBottomOffset: Int? = null,
)
