/*
 * Turns partner state from PartnerContentHolder into a list of Groupie groups for the partner
 * screen, and handles the re-sync, unbind and info events those cells raise. A coroutine, started
 * on subscription, collects partner state and publishes the built list through _content. Re-sync
 * requests run on the same scope and record the partner id in inProgressIds. They then patch the
 * already built cells in place, so the UI shows progress until the use case succeeds, fails or is
 * cancelled.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner

import com.xwray.groupie.Group
import java.io.Closeable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.model.PartnerCellUi
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

@PerFeature
class PartnerListContentHolder @Inject constructor(
    private val router: Router,
    private val resourcesProvider: ResourcesProvider,
    private val additionalSyncExternalDevicesUseCase: AdditionalSyncExternalDevicesUseCase,
    private val additionalSyncPartnerDevicesNavigator: AdditionalSyncPartnerDevicesNavigator,
    private val partnerListFactoryUi: PartnerListUiFactory,
    private val locationsRepository: LocationsRepository,
    private val partnerContentHolder: PartnerContentHolder
) : BaseContentHolder<List<Group>>(isAutoSyncAvailable = false), Closeable {

    /**
     * Holds the one collector of partner state. It is checked so that repeated subscriptions don't
     * start a second collector, and it is cancelled when the last subscriber goes.
     */
    private var trackPartnersJob: Job? = null
    /**
     * Partner ids with a re-sync underway. The set drops a repeated request for the same partner
     * and, while it is non-empty, sets isCrudBlocked on every partner cell.
     */
    private val inProgressIds = mutableSetOf<String>()
    /**
     * Null until partner state first has content, and null again whenever that state's content is
     * null.
     */
    private val _content = MutableStateFlow<List<Group>?>(null)

    // Partner tracking starts with a subscriber and stops once no subscribers remain
    override val content: Flow<List<Group>?>
        get() = _content
            .onSubscription {
                if (trackPartnersJob?.isActive != true) {
                    trackPartners()
                }
            }
            .onCompletion {
                // This counts subscribers of contentState rather than of _content, so tracking
                // stops only when that count reaches zero.
                if (contentState.subscriptionCount.value == 0) {
                    trackPartnersJob?.cancel()
                }
            }

    private fun trackPartners() {
        trackPartnersJob = scope.launch {
            // collectLatest drops an unfinished list build when newer state arrives, so only the
            // latest partners are published.
            partnerContentHolder.state.collectLatest { state ->
                _content.value = state.content?.let {
                    partnerListFactoryUi.create(
                        partners = it,
                        onEvent = { event -> onEvent(event) }
                    )
                }
            }
        }
    }

    /**
     * The force flag is not passed on, so every call asks partnerContentHolder to sync.
     */
    public override suspend fun syncContent(force: Boolean) {
        partnerContentHolder.syncContent()
    }

    /**
     * Delete sends the current location id to the unbind screen, or an empty string when there is
     * none.
     */
    private fun onEvent(event: PartnerLinkEvents) {
        when (event) {
            is PartnerLinkEvents.ReSync -> reSyncPartner(event.partnerId, event.partnerAppMeta)

            is PartnerLinkEvents.Delete -> router.navigateTo(
                ExternalDeviceScreens.PartnerUnbindAccount(
                    event.partnerId,
                    locationsRepository.currentLocationId.orEmpty()
                )
            )

            is PartnerLinkEvents.ShowInfo -> router.navigateTo(
                ExternalDeviceScreens.AboutPartner(
                    ExternalDeviceScreens.AboutPartner.AboutPartnerArgs.DefaultArgs(event.partnerId)
                )
            )
        }
    }

    private fun reSyncPartner(partnerId: String, app: PartnerInfo.AppMeta) {
        scope
            .launch {
                // Example: two quick taps on partner p. The first tap adds p and runs the use
                // case. The second finds p here and returns without calling it.
                if (inProgressIds.contains(partnerId)) {
                    // this partner is not ready for another re sync
                    return@launch
                }
                inProgressIds.add(partnerId)
                // Refresh the cells before the suspend call, so p shows progress and all partner
                // cells are blocked at once.
                updatePartnerState()

                additionalSyncExternalDevicesUseCase(partnerId)
                    .onSuccess {
                        // The id is removed and the cells refreshed before the result is handed to
                        // the navigator.
                        inProgressIds.remove(partnerId)
                        updatePartnerState()

                        additionalSyncPartnerDevicesNavigator.proceedOnResult(
                            result = it,
                            partnerName = app.name,
                            partnerAppName = app.appName,
                            partnerAppDeepLink = app.deepLink,
                            partnerLink = app.link,
                            partnerId = partnerId
                        )
                    }
                    .onFailure {
                        // A failure clears the progress state the same way before showing the
                        // generic error modal.
                        inProgressIds.remove(partnerId)
                        updatePartnerState()

                        router.showModal(
                            SimpleModalScreen.error(resourcesProvider)
                        )
                    }
            }
            .invokeOnCompletion {
                // When the job ends by cancellation, the id is cleared here too. This keeps it
                // from staying in inProgressIds when neither branch above cleared it.
                when (it) {
                    is CancellationException -> {
                        inProgressIds.remove(partnerId)
                        updatePartnerState()
                    }
                }
            }
    }

    private fun isReSyncInProgress(partnerId: String) = inProgressIds.contains(partnerId)

    private fun updatePartnerState() {
        // Only PartnerCellUi groups are rewritten, and nothing happens while _content is null.
        // Example: with inProgressIds = {p}, p's cell gets reSyncInProgress true and every partner
        // cell gets isCrudBlocked true.
        _content.value = _content.value?.map { group ->
            if (group is PartnerCellUi) {
                group.copy(
                    reSyncInProgress = isReSyncInProgress(group.partnerMeta.partnerId),
                    isCrudBlocked = inProgressIds.isNotEmpty()
                )
            } else group
        }
    }

    /**
     * Closing delegates entirely to partnerContentHolder. Within this class, the tracking job is
     * cancelled only by the onCompletion check.
     */
    override fun close() {
        partnerContentHolder.close()
    }
}
