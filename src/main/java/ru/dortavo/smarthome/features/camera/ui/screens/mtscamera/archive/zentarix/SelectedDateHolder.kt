/*
 * Keeps the selected date for one screen scope, starting at creation time; changeDate feeds a
 * state flow for collectors, and selected reads the latest value directly.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class SelectedDateHolder @Inject constructor() {

    private val _selectedDate = MutableStateFlow(Date())
    val selectedDate = _selectedDate as Flow<Date>

    suspend fun changeDate(date: Date) {
        _selectedDate.emit(date)
    }

    val selected: Date
        get() = _selectedDate.value
}
