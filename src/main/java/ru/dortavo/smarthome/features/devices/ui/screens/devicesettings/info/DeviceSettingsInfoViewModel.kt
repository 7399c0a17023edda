/*
 * Builds the device info screen from navigation arguments: obtainArguments unpacks a parcelable
 * Args, and initialize launches a coroutine that fills three state flows. buildItems turns the
 * arguments into a flat list of groupie title and cell items, and each text cell with a copy icon
 * passes its value to onCopyClick on tap. Serial number and firmware rows appear only for two
 * device type codes, and partner rows only when the partners integration toggle is on.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info

import android.os.Build
import android.os.Bundle

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.groupie.model.CellWithIconOrArrowUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class DeviceSettingsInfoViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val deviceSettingsInfoMapper: DeviceSettingsInfoMapper,
    private val featureToggle: FeatureToggle,
    private val copyToClipboardHandler: CopyToClipboardHandler,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Starts as an empty list, so collectors see no rows until initialize publishes the built
     * items.
     */
    private val _itemsFlow = MutableStateFlow(listOf<Group>())
    val itemsFlow: Flow<List<Group>>
        get() = _itemsFlow

    /**
     * Holds null at first; the public flow drops that null, so collectors receive nothing until
     * the mapper result is set.
     */
    private val _deviceUiFlow = MutableStateFlow<DeviceSettingsInfoUi?>(null)
    val deviceUiFlow: Flow<DeviceSettingsInfoUi>
        get() = _deviceUiFlow
            .filterNotNull()

    /**
     * Set to true only when buildItems adds a new firmware row; nothing here sets it back to
     * false.
     */
    private val _showUpdatingUi = MutableStateFlow(false)
    val showUpdatingUi: Flow<Boolean>
        get() = _showUpdatingUi

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Arguments are required: a null bundle throws IllegalArgumentException, and a missing or
        // wrong-typed "data" entry fails on the !! below with NullPointerException.
        val bundle = requireNotNull(arguments)
        // The typed getParcelable overload exists from API 33 (Tiramisu); older versions need the
        // deprecated untyped call.
        val args: DevicesScreens.DeviceSettingsInfo.Args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", DevicesScreens.DeviceSettingsInfo.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<DevicesScreens.DeviceSettingsInfo.Args>("data")
        }!!
        initialize(args)
    }

    private fun initialize(args: DevicesScreens.DeviceSettingsInfo.Args) {
        launch {
            // Items are built before the mapper runs, so showUpdatingUi is already true by the
            // time the items and device UI are published.
            _itemsFlow.value = buildItems(
                commonType = args.type,
                model = args.model,
                serialNumber = args.serialNumber,
                firmwareCurrentVersion = args.currentVersion,
                firmwareLastVersion = args.lastVersion,
                partnerDeviceName = args.partnerDeviceName,
                partnerDeviceId = args.partnerDeviceId,
            )
            _deviceUiFlow.value = deviceSettingsInfoMapper.map(args.type)
        }
    }

    private fun buildItems(
        commonType: Int,
        model: String,
        serialNumber: String,
        firmwareCurrentVersion: String,
        firmwareLastVersion: String?,
        partnerDeviceName: String?,
        partnerDeviceId: String?,
    ): List<Group> = buildList<Group> {
        // Exact matches on commonType: 15046 or 15060 adds the serial number and firmware section,
        // while any other value, for example 15000, shows only the model and any partner rows.
        val isPermanent = commonType == 15060
        val isSwannCamera = commonType == 15046

        add(SecondaryTitleUI(title = getString(R.string.model)))
        CellWithIconOrArrowUi(
            iconId = R.drawable.ic_copy,
            text = model,
        ) { onCopyClick(model) }.let { add(it) }

        if (isSwannCamera || isPermanent) {
            add(SecondaryTitleUI(title = getString(R.string.serial_number)))
            CellWithIconOrArrowUi(
                iconId = R.drawable.ic_copy,
                text = serialNumber,
            ) { onCopyClick(serialNumber) }.let { add(it) }

            add(SecondaryTitleUI(title = getString(R.string.firmware)))
            FirmwareCellUi(
                label = getString(R.string.camera_update_current_version),
                data = firmwareCurrentVersion,
            ).let { add(it) }

            // A null last version adds no new firmware row and leaves the updating flag unchanged.
            firmwareLastVersion?.let {
                FirmwareCellUi(
                    label = getString(R.string.camera_update_new_version),
                    data = it,
                    isNewFirmware = true,
                ).let { firmwareCell -> add(firmwareCell) }
                _showUpdatingUi.value = true
            }
        }
        // Each partner field is shown only if it is non-null and the toggle is enabled; name and
        // ID are checked separately, so either can appear without the other.
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            partnerDeviceName?.let {
                add(SecondaryTitleUI(title = getString(R.string.partner_device_name)))
                CellWithIconOrArrowUi(
                    iconId = R.drawable.ic_copy,
                    text = it,
                ) { onCopyClick(it) }.let { add(it) }
            }
            partnerDeviceId?.let {
                add(SecondaryTitleUI(title = getString(R.string.partner_device_id)))
                CellWithIconOrArrowUi(
                    iconId = R.drawable.ic_copy,
                    text = it,
                ) { onCopyClick(it) }.let { add(it) }
            }
        }
    }

    /**
     * Each tap launches its own coroutine for the clipboard call.
     */
    private fun onCopyClick(text: String) {
        launch {
            copyToClipboardHandler.copyToClipboard(text)
        }
    }
}
