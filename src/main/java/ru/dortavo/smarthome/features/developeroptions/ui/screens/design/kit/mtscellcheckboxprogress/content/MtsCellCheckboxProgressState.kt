package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content

/**
 * Состояние для демонстрации MtsCellCheckboxProgress
 */
data class MtsCellCheckboxProgressState(
    val title: String = "",
    val subtitle: String = "",
    val isInProgress: Boolean = false,
    val isChecked: Boolean = false,
)
