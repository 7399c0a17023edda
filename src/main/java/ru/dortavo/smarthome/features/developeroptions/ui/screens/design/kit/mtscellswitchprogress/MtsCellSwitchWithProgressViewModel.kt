/*
 * Exposes the switch-with-progress content holder's flow unchanged as the view model state. The
 * fragment sees whatever the holder emits, and this view model keeps no state of its own.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressContentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressState

class MtsCellSwitchWithProgressViewModel @Inject constructor(
    contentHolder: MtsCellSwitchWithProgressContentHolder,
) : BaseViewModel() {

    val state: Flow<MtsCellSwitchWithProgressState> = contentHolder.content
}
