package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

/**
 * The when has no else branch, so a new CameraType value won't compile until it gets an error view
 * here.
 */
internal fun getCameraViewType(cameraType: CameraType): CameraView.Type =
    when (cameraType) {
        // Every branch shows the same cross icon over the Error underlay. Only the snapshot image
        // differs by camera type.
        CameraType.BATTERY_LANDEDEX, CameraType.BATTERY_BACKEND_AI -> {
            CameraView.Type(
                snapshotRes = R.drawable.img_camera_battery,
                overlay = CameraView.Type.Overlay(
                    iconRes = R.drawable.ic_cross_size_32_style_outline,
                    underlay = CameraView.Type.Underlay.Error
                )
            )
        }
        CameraType.MTS_LANDEDEX -> {
            CameraView.Type(
                snapshotRes = R.drawable.img_camera_indicator_red,
                overlay = CameraView.Type.Overlay(
                    iconRes = R.drawable.ic_cross_size_32_style_outline,
                    underlay = CameraView.Type.Underlay.Error
                )
            )
        }

        // No snapshotRes is passed, so Type falls back to its default, as for LEG_ZENTARIX below.
        CameraType.MTS_BACKEND_AI -> {
            CameraView.Type(
                overlay = CameraView.Type.Overlay(
                    iconRes = R.drawable.ic_cross_size_32_style_outline,
                    underlay = CameraView.Type.Underlay.Error
                )
            )
        }

        CameraType.LEG_ZENTARIX -> {
            CameraView.Type(
                overlay = CameraView.Type.Overlay(
                    iconRes = R.drawable.ic_cross_size_32_style_outline,
                    underlay = CameraView.Type.Underlay.Error
                )
            )
        }

        CameraType.PTZ_BACKEND_AI -> {
            CameraView.Type(
                snapshotRes = R.drawable.img_camera_ptz,
                overlay = CameraView.Type.Overlay(
                    iconRes = R.drawable.ic_cross_size_32_style_outline,
                    underlay = CameraView.Type.Underlay.Error
                )
            )
        }
    }
