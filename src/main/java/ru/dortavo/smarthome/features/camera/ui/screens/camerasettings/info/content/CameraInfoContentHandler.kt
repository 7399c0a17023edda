/*
 * Turns a CameraInfoState into a list of Groupie items and hands that list to the adapter. Every
 * call to showContent builds the whole list again in createList and passes it to adapter.update;
 * showError only logs. For three camera types, each value is a tappable cell under a section
 * title, and a tap copies it to the clipboard from a coroutine. Other camera types get plain
 * name/value rows instead. The list ends with either a firmware-updating layout or an update
 * button wired to onUpdateClick.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.launch
import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.LayoutUi
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.groupie.model.CellWithIconOrArrowUi
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel.CameraInfoState
import timber.log.Timber

/**
 * lifecycleOwner defaults to the fragment. Copy coroutines run in its lifecycleScope, so they are
 * cancelled when that owner is destroyed.
 */
class CameraInfoContentHandler(
    private val fragment: Fragment,
    override val lifecycleOwner: LifecycleOwner = fragment,
    private val adapter: GroupieAdapter,
    private val onUpdateClick: () -> Unit,
    private val copyToClipboardHandler: CopyToClipboardHandler,
) : ContentHandler<CameraInfoState> {
    /**
     * isInProgress is ignored. The list is built only from content.
     */
    override fun showContent(isInProgress: Boolean, content: CameraInfoState) {
        adapter.update(createList(content))
    }

    override fun showError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * The order is fixed: camera image, then the info rows, then the firmware footer. Any nullable
     * field that is null adds nothing, including its title.
     */
    private fun createList(state: CameraInfoState) = buildList {
        with(state) {
            cameraType?.let {
                add(CameraInfoImageUi(it))
            }
            // A null cameraType is not in this list, so it falls through to the plain-row branch,
            // which has no image.
            if (cameraType in listOf(
                    CameraType.MTS_BACKEND_AI,
                    CameraType.PTZ_BACKEND_AI,
                    CameraType.LEG_ZENTARIX
                )
            ) {
                model?.let {
                    add(SecondaryTitleUI(fragment.getString(R.string.model)))
                    add(CellWithIconOrArrowUi(
                        iconId = R.drawable.ic_copy,
                        text = it,
                        onClick = { lifecycleOwner.lifecycleScope.launch { copyToClipboardHandler.copyToClipboard(it) } }
                    ))
                }
                serialNumber?.let {
                    add(SecondaryTitleUI(fragment.getString(R.string.serial_number)))
                    add(CellWithIconOrArrowUi(
                        iconId = R.drawable.ic_copy,
                        text = it,
                        onClick = { lifecycleOwner.lifecycleScope.launch { copyToClipboardHandler.copyToClipboard(it) } }
                    ))
                }
                firmwareVersion?.let {
                    add(SecondaryTitleUI(fragment.getString(R.string.firmware)))
                    // The cell shows a fixed label with the version as its caption, but a tap
                    // copies the version string, not the label.
                    add(CellWithIconOrArrowUi(
                        iconId = R.drawable.ic_copy,
                        text = fragment.getString(R.string.camera_update_current_version),
                        caption = it,
                        onClick = { lifecycleOwner.lifecycleScope.launch { copyToClipboardHandler.copyToClipboard(it) } }
                    ))

                    // This row is nested inside firmwareVersion?.let. In this branch, a new
                    // version appears only when a current version exists. isOnline == null counts
                    // as offline. For example, with isFirmwareUpdating false, isOnline null and
                    // newFirmwareVersion "2.0", no row is added.
                    if ((isFirmwareUpdating || isOnline == true) && newFirmwareVersion != null) {
                        add(
                            CellWithIconOrArrowUi(
                                iconId = R.drawable.ic_copy,
                                text = fragment.getString(R.string.camera_update_new_version),
                                caption = newFirmwareVersion,
                                captionColor = R.color.text_positive,
                                onClick = { lifecycleOwner.lifecycleScope.launch { copyToClipboardHandler.copyToClipboard(newFirmwareVersion) } }
                            )
                        )
                    }
                }
            } else {

                model?.let {
                    add(
                        CameraInfoUi(
                            name = fragment.getString(R.string.model),
                            value = it
                        )
                    )
                }
                serialNumber?.let {
                    add(
                        CameraInfoUi(
                            name = fragment.getString(R.string.serial_number),
                            value = it
                        )
                    )
                }
                firmwareVersion?.let {
                    add(
                        CameraInfoUi(
                            name = fragment.getString(R.string.camera_update_current_version),
                            value = it
                        )
                    )
                }
                // Here the new-version row does not depend on firmwareVersion. With
                // firmwareVersion null, isOnline true and newFirmwareVersion "2.0", the row still
                // appears.
                if ((isFirmwareUpdating || isOnline == true) && newFirmwareVersion != null) {
                    add(
                        CameraFirmwareInfoUi(
                            name = fragment.getString(R.string.camera_update_new_version),
                            value = newFirmwareVersion
                        )
                    )
                }
            }
            // An update in progress wins over the button. The button needs both
            // isFirmwareUpdateAvailable() and isOnline == true, so an offline camera with an
            // available update shows no footer.
            if (isFirmwareUpdating) {
                add(LayoutUi(R.layout.item_camera_firmware_updating))
            } else if (isFirmwareUpdateAvailable() && isOnline == true) {
                add(
                    ButtonUI(
                        fragment.getString(R.string.refresh),
                        R.color.text_primary,
                        buttonType = ButtonTypeState.PRIMARY,
                        onClick = onUpdateClick
                    )
                )
            }
        }
    }
}
