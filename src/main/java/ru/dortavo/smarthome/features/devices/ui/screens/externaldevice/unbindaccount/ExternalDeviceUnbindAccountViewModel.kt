/*
 * Drives the screen that detaches a partner account from a location. obtainArguments must run
 * first: it reads the partner and location ids from the "data" Parcelable and starts collecting
 * partner content to learn the partner's commercial name. unbind then raises the busy flag exposed
 * through state and calls the repository. It then resyncs linked partners and the location. On
 * success it shows a toast naming the partner and routes back to the partner category screen; on
 * failure it clears the flag and shows an error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class ExternalDeviceUnbindAccountViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val partnerLinkRepository: PartnerLinkRepository,
    private val partnerContentHolder: PartnerContentHolder,
    private val locationsRepository: LocationsRepository,
    private val toastEventsEmitter: ToastEventsEmitter,
) : BaseViewModel() {

    /**
     * Set only from the screen arguments; unbind returns early from its action while this is still
     * null.
     */
    private var partnerId: String? = null

    private var partnerName: String? = null

    private var locationsId: String? = null

    /**
     * Busy flag: true while an unbind request runs, reset to false only in onFailure, so after
     * success it stays true as the screen is left.
     */
    private val _state = MutableStateFlow(false)

    val state: Flow<Boolean>
        get() = _state

    override fun obtainArguments(arguments: Bundle?) {
        if (arguments != null) {
            // API 33 (TIRAMISU) added the typed getParcelable overload; older releases need the
            // deprecated untyped call.
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(
                    "data",
                    ExternalDeviceScreens.PartnerUnbindAccount.Args::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<ExternalDeviceScreens.PartnerUnbindAccount.Args>("data")
            }

            args!!

            if (args != null) {
                partnerId = args.partnerId
                locationsId = args.locationId

                // Keep the partner's display name in sync for the success toast
                launch {
                    // collectLatest refreshes partnerName on every content emission; if the
                    // partner is missing from the list, the last name found is kept.
                    partnerContentHolder.state.collectLatest {
                        val content = it.content
                        if (content != null) {
                            val partner = content.find { info ->
                                info.id == partnerId
                            }

                            if (partner != null) {
                                partnerName = partner.commercialName
                            }
                        }
                    }
                }
            }
        }
    }

    fun back() {
        router.back()
    }

    fun unbind() {
        // Raised before launching so the UI can show progress at once.
        _state.value = true

        // The action runs in order: unbind, refresh linked partners, then resync the location. A
        // missing id returns early from it. If no name was ever found, the toast gets an empty
        // string for the partner name.
        launchSuspendCatching(
            action = {
                val id = partnerId ?: return@launchSuspendCatching

                partnerLinkRepository.unbindPartnerAccount(id, locationsId ?: return@launchSuspendCatching)

                partnerContentHolder.syncLinkedPartners()
                locationsRepository.syncLocation(locationsId ?: return@launchSuspendCatching)
            },
            onSuccess = {
                toastEventsEmitter.emitToast(
                    message = resourcesProvider.getString(
                        R.string.partner_account_unlinked,
                        partnerName.orEmpty()
                    ),
                    type = ToastUi.Type.SUCCESS
                )
                router.backTo(DevicesScreens.ChooseDeviceCategoryWithPartner(isPartner = true))
            },
            onFailure = {
                _state.value = false
                showError(resourcesProvider)
            }
        )
    }
}
