/*
 * Keeps the checkbox-with-progress demo state in memory and exposes it as a flow. Callers replace
 * it through update, and syncContent does nothing, so the state never comes from anywhere else.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.contract.inject.PerFeature

/**
 * Content holder для состояния MtsCellCheckboxProgress
 */
@PerFeature
class MtsCellCheckboxProgressContentHolder @Inject constructor() :
    BaseContentHolder<MtsCellCheckboxProgressState>() {

    /**
     * Starts from the all-default state, so collectors first get an empty title and subtitle with
     * both flags false.
     */
    private val _content: MutableStateFlow<MtsCellCheckboxProgressState> =
        MutableStateFlow(MtsCellCheckboxProgressState())

    override val content: Flow<MtsCellCheckboxProgressState>
        get() = _content

    override suspend fun syncContent(force: Boolean) {
        // No sync needed - local state only
    }

    /**
     * Обновляет состояние контента
     */
    fun update(action: (MtsCellCheckboxProgressState) -> MtsCellCheckboxProgressState) {
        // MutableStateFlow.update applies action to the current value as one atomic step, retrying
        // if another update lands first.
        _content.update(action)
    }
}
