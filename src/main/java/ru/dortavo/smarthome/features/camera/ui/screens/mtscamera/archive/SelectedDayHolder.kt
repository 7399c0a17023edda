/*
 * Holds one selected LocalDate, shared through injection within a screen scope, using the generic
 * single-selection behaviour.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.LocalDate
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolderImpl
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class SelectedDayHolder @Inject constructor() : SingleSelectionHolderImpl<LocalDate>()
