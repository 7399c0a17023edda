package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.LocalDate

/**
 * Ссылка на функцию выбора дня в недельном календаре.
 * [ArchiveViewModel.pickDay].
 */
class PickDayReference(private val viewModel: ArchiveViewModel) : (LocalDate) -> Unit {
    /**
     * Passes the day straight through; this class keeps no selection state.
     */
    override fun invoke(day: LocalDate) = viewModel.pickDay(day)
}
