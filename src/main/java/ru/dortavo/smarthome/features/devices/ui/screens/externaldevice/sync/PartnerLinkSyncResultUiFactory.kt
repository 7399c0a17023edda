/*
 * Maps each initial external-device sync outcome to the content of the result screen. create picks
 * the image, texts and close action for each outcome, then hands the primary button to
 * createActionUi. That method turns a private ActionUi choice into a label, a navigation command
 * and a style. The class holds no state, so any instance gives the same result.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync

import javax.inject.Inject

import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesResult
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.SyncExternalDevicesResultAction

class PartnerLinkSyncResultUiFactory @Inject constructor() {

    /**
     * appName goes into the no-devices texts and, through createActionUi, into the vendor-app
     * button label; the other outcomes do not use it in any text.
     */
    fun create(result: InitialSyncExternalDevicesResult, appName: String): PartnerLinkSyncResultUi {
        // Used as an expression, this when must cover every result case. Both added cases lead to
        // saving settings for the added devices; the partial case differs only by the extra note
        // about unsupported devices.
        return when (result) {
            is InitialSyncExternalDevicesResult.DevicesAdded -> PartnerLinkSyncResultUi(
                action = createActionUi(ActionUi.SaveSettings(result.addedDevices), appName),
                image = R.drawable.img_success,
                title = Text.StringResource(R.string.partner_account_linked_title),
                description = Text.StringResource(R.string.partner_account_linked_description),
                additionalDescription = null,
                onCloseAction = null,
            )

            is InitialSyncExternalDevicesResult.DevicesPartiallyAdded -> PartnerLinkSyncResultUi(
                action = createActionUi(ActionUi.SaveSettings(result.addedDevices), appName),
                image = R.drawable.img_success,
                title = Text.StringResource(R.string.partner_account_linked_title),
                description = Text.StringResource(R.string.partner_account_linked_description),
                additionalDescription = Text.StringResource(R.string.partner_account_linked_unsupported_description),
                onCloseAction = null,
            )

            // When nothing is supported, the screen shows the secondary device-list button, and
            // closing goes to vendor info instead of being null.
            InitialSyncExternalDevicesResult.NoSupportedDevices -> PartnerLinkSyncResultUi(
                action = createActionUi(ActionUi.SupportedDevices, appName),
                image = R.drawable.img_no_results,
                title = Text.StringResource(R.string.partner_link_no_supported_devices_title),
                description = Text.StringResource(R.string.partner_link_no_supported_devices_description),
                additionalDescription = null,
                onCloseAction = SyncExternalDevicesResultAction.GoToVendorInfo,
            )

            // Only this outcome puts appName into the title and description as well as the button.
            InitialSyncExternalDevicesResult.NoDevices -> PartnerLinkSyncResultUi(
                action = createActionUi(ActionUi.VendorApp, appName),
                image = R.drawable.img_no_results,
                title = Text.TemplateText(R.string.partner_link_no_devices_title, appName),
                description = Text.TemplateText(R.string.partner_link_no_devices_description, appName),
                additionalDescription = null,
                onCloseAction = SyncExternalDevicesResultAction.GoToVendorInfo,
            )
        }
    }

    /**
     * vendorName receives the appName passed to create; only the VendorApp branch uses it, for the
     * button label.
     */
    private fun createActionUi(action: ActionUi, vendorName: String): PartnerLinkSyncResultUi.PrimaryActionUi {
        return when (action) {
            ActionUi.VendorApp -> PartnerLinkSyncResultUi.PrimaryActionUi(
                text = Text.TemplateText(R.string.go_to_partner_app, vendorName),
                command = SyncExternalDevicesResultAction.GoToVendorApp,
                style = ButtonTypeState.PRIMARY,
            )

            is ActionUi.SaveSettings -> PartnerLinkSyncResultUi.PrimaryActionUi(
                text = Text.StringResource(R.string.go_next),
                command = SyncExternalDevicesResultAction.GoToSaveSettings(action.addedDeviceIds),
                style = ButtonTypeState.PRIMARY,
            )

            // Only this button uses the secondary style; the other two are primary.
            ActionUi.SupportedDevices -> PartnerLinkSyncResultUi.PrimaryActionUi(
                text = Text.StringResource(R.string.device_list),
                command = SyncExternalDevicesResultAction.GoToSupportedDevices,
                style = ButtonTypeState.SECONDARY,
            )
        }
    }

    /**
     * These button choices are private, so create cannot pick a command directly; the when in
     * createActionUi covers all three.
     */
    private sealed interface ActionUi {

        data object VendorApp : ActionUi

        /**
         * Passes the added devices' list from the result into GoToSaveSettings.
         */
        class SaveSettings(val addedDeviceIds: List<String>) : ActionUi

        data object SupportedDevices : ActionUi
    }
}
