/*
 * Shows a selected archive record in the player: an error view for Error, and a named preview for
 * Data when the record has a clip URI.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.dortavo.smarthome.databinding.FragmentArchiveBinding
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.RecordSelectedState

class RecordSelectedStateHandler(
    private val binding: FragmentArchiveBinding
) : suspend (RecordSelectedState?) -> Unit {

    override suspend fun invoke(state: RecordSelectedState?) {
        when (state) {
            is RecordSelectedState.Error -> {
                binding.playerView.showError(onRetryClick = {})
            }
            is RecordSelectedState.Data -> {
                val clipUri = state.data.clipUri
                // A Data record without a clip URI leaves the player untouched, as a null state
                // does.
                if (clipUri != null) {
                    binding.playerView.startArchivePreview(
                        url = clipUri,
                        name = state.data.name
                    )
                }
            }
            null -> Unit
        }
    }
}
