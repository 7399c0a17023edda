/*
 * Keeps the current state of the switch cell with progress in memory; writers replace it through
 * update and readers collect content, which always holds the latest value.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class MtsCellSwitchWithProgressContentHolder @Inject constructor() :
    BaseContentHolder<MtsCellSwitchWithProgressState>() {

    private val _content = MutableStateFlow(MtsCellSwitchWithProgressState())

    override val content: Flow<MtsCellSwitchWithProgressState> get() = _content

    /**
     * The body is empty, so force is ignored and content changes only through update.
     */
    override suspend fun syncContent(force: Boolean) {
    }

    /**
     * MutableStateFlow.update retries on concurrent writes, so action may run more than once and
     * should be pure.
     */
    fun update(action: (MtsCellSwitchWithProgressState) -> MtsCellSwitchWithProgressState) {
        _content.update(action)
    }
}
