package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.LocalDate

/**
 * Ссылка на функцию выбора дня в недельном выборе дня таймлайна.
 * [ArchiveViewModel.pickDay].
 */
class TimelinePickDayReference(private val viewModel: ArchiveViewModel) : (LocalDate) -> Unit {
    /**
     * Picking goes through the same view model call as PickDayReference.
     */
    override fun invoke(day: LocalDate) = viewModel.pickDay(day)
}
