/*
 * Maps the final-step arguments and the connection info into the FinalStepState that the fragment
 * draws. The when is exhaustive over the sealed FinalStepArgs, so a new subtype needs a branch
 * here. Each branch's confirm listener calls onConfirm with the same args it was built from.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import javax.inject.Inject

class AddCameraFinishUiFactory @Inject constructor() {
    fun create(
        args: FinalStepArgs,
        connectionInfo: ConnectionInfo,
        onConfirm: (FinalStepArgs) -> Unit,
    ): FinalStepState =
        when (args) {
            is FinalStepArgs.Success, is FinalStepArgs.SuccessMtsBe -> {
                // Both success variants read stepCongrats without null checks, label the button
                // with R.string.fine and turn confetti on.
                FinalStepState(
                    imageUrl = connectionInfo.stepCongrats.getRemoteImageUrl(),
                    title = connectionInfo.stepCongrats.title,
                    description = connectionInfo.stepCongrats.text,
                    textAlign = connectionInfo.stepCongrats.textAlign,
                    confirm = ControlUi(
                        text = R.string.fine,
                        listener = { onConfirm(args) },
                    ),
                    cameraType = args.cameraType,
                    playConfetti = true,
                )
            }

            is FinalStepArgs.NeedName -> {
                // stepConnected may be null; then image, title, description and alignment are all
                // null, the fragment falls back to Center alignment, and confetti keeps its
                // default false.
                val stepConnected = connectionInfo.stepConnected
                FinalStepState(
                    imageUrl = stepConnected?.getRemoteImageUrl(),
                    title = stepConnected?.title,
                    description = stepConnected?.text,
                    textAlign = stepConnected?.textAlign,
                    confirm = ControlUi(
                        text = R.string.camera_connection_next,
                        listener = { onConfirm(args) },
                    ),
                    cameraType = args.cameraType,
                )
            }
        }
}
