package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.LocalDate

import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeekDayInfo

/**
 * Ссылка на функцию получения информации о дне для недельного календаря.
 * [ArchiveViewModel.getDayInfo].
 */
class DayInfoReference(private val viewModel: ArchiveViewModel) : (LocalDate) -> WeekDayInfo {
    /**
     * Forwards each lookup to the view model, so no day info is cached here.
     */
    override fun invoke(day: LocalDate): WeekDayInfo = viewModel.getDayInfo(day)
}
