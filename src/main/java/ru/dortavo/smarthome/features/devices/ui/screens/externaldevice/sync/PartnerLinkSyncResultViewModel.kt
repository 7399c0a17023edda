/*
 * Drives the result screen shown after a partner account is linked. obtainArguments must run
 * first: it reads the screen's Data parcelable, builds the initial UI state through uiFactory and
 * keeps the data in args for later actions. onActionEvent turns each user action into a deep link,
 * a navigation, or a partner sync followed by navigation, all run through launchSuspendCatching.
 * If an action fails, it is published on errorEvent, and onErrorClose resets the stack to the main
 * screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.SyncExternalDevicesResultAction
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator

class PartnerLinkSyncResultViewModel @Inject constructor(
    private val uiFactory: PartnerLinkSyncResultUiFactory,
    private val externalAppLinkNavigator: ExternalAppLinkNavigator,
    private val partnerContentHolder: PartnerContentHolder,
    private val externalScreens: DevicesDependencies.ExternalScreens
) : BaseViewModel() {

    /**
     * Set only in obtainArguments, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: ExternalDeviceScreens.PartnerAccountAdded.Data

    /**
     * Holds the action whose handling failed, or null; it is cleared at the start of every new
     * action so an old error does not linger.
     */
    private val _errorEvent = MutableStateFlow<SyncExternalDevicesResultAction?>(null)
    val errorEvent: Flow<SyncExternalDevicesResultAction?> = _errorEvent

    private val _uiState = MutableStateFlow<PartnerLinkSyncResultUi?>(null)
    /**
     * Filters out the initial null, so collectors only receive states after obtainArguments has
     * built one.
     */
    val uiState: Flow<PartnerLinkSyncResultUi>
        get() = _uiState.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Missing arguments fail here with IllegalArgumentException.
        requireNotNull(arguments)
        // The typed getParcelable overload exists from API 33; older versions need the deprecated
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", ExternalDeviceScreens.PartnerAccountAdded.Data::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("data")
        }
        // A missing "data" entry throws NullPointerException here, and a value of another type
        // throws ClassCastException.
        val data = parcelable!! as ExternalDeviceScreens.PartnerAccountAdded.Data
        _uiState.value = uiFactory.create(data.syncResult, data.partnerApp.appName)
        args = data
    }

    /**
     * The event itself is kept as the error value, so the UI knows which action failed.
     */
    fun onActionEvent(event: SyncExternalDevicesResultAction) {
        _errorEvent.value = null
        launchSuspendCatching(action = {
            when (event) {
                SyncExternalDevicesResultAction.GoToVendorApp -> {
                    externalAppLinkNavigator.openDeepLink(
                        deepLink = args.partnerApp.deepLink,
                        fallBackLink = args.partnerApp.link
                    )
                }

                is SyncExternalDevicesResultAction.GoToSaveSettings -> {
                    // Combines the partner name and id from args with the device ids carried by
                    // the event.
                    router.navigateTo(
                        ExternalDeviceScreens.ExternalDevicesConfigure(
                            partnerName = args.partnerApp.name,
                            partnerId = args.partnerId,
                            deviceIds = event.addedDeviceIds
                        )
                    )
                }

                SyncExternalDevicesResultAction.GoToSupportedDevices -> {
                    goToPartnerInfo(toSupportedDevices = true)
                }

                SyncExternalDevicesResultAction.GoToVendorInfo -> {
                    goToPartnerInfo(toSupportedDevices = false)
                }
            }
        }, onFailure = {
            _errorEvent.value = event
        })
    }

    fun onErrorClose() {
        // newRootScreen replaces the whole stack, so back navigation cannot return to this result
        // screen.
        router.newRootScreen(externalScreens.mainScreen())
    }

    /**
     * Syncs the linked partners before navigating; if the sync throws, no navigation happens and
     * the exception reaches onActionEvent's failure handler.
     */
    private suspend fun goToPartnerInfo(toSupportedDevices: Boolean) {
        // Any sync failure, cancellation included, is propagated before navigating
        runCatching { partnerContentHolder.syncLinkedPartners() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrThrow()
        val partnerId = args.partnerId
        // Targets the AboutPartner screen for this partner; toSupportedDevices decides whether it
        // opens scrolled to the supported devices.
        router.backToAndReplaceScreen(
            ExternalDeviceScreens.AboutPartner::class,
            ExternalDeviceScreens.AboutPartner(
                ExternalDeviceScreens.AboutPartner.AboutPartnerArgs.DefaultArgs(
                    partnerId = partnerId,
                    scrollToSupportedDevices = toSupportedDevices
                )
            )
        )
    }
}
