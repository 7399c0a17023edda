/*
 * Forwards each save-clip result from a collected flow to the archive fragment, refreshing the
 * selected item before the result is handled.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService

/**
 * Обновляет выбранный элемент и обрабатывает результат сохранения клипа.
 * [ArchiveFragment].
 */
class SaveClipCollector<T>(
    private val fragment: ArchiveFragment
) : FlowCollector<CreateClipService.SaveClipResult> {
    /**
     * Runs once for every value the collected flow emits, in the collecting coroutine.
     */
    override suspend fun emit(value: CreateClipService.SaveClipResult) {
        fragment.updateSelectedItem()
        fragment.handleSaveClipResult(value)
    }
}
