/*
 * Shows an SOS progress widget in a Groupie list while the user's SOS subscription is being
 * processed, and lets the user reopen the SOS launcher or cancel the request. syncContent loads
 * the status into a nullable state flow that sosStatusFlow, hasSosButtonInLocation and the widget
 * callbacks all read. The content flow then holds either an empty list or a single
 * SosProgressWidget. Confirming a cancel deletes the request inside the holder's scope and then
 * syncs again. close cancels that scope, so it belongs after all other use.
 */
package ru.dortavo.smarthome.features.sos.ui.widget

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens

import timber.log.Timber

class SosProgressWidgetHolderImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val sosStatusUseCase: SosStatusUseCase,
    private val interactor: SosServiceInteractor,
    private val router: Router,
    private val analyticsEventTracker: AnalyticsEventTracker,
    resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(syncOnEachContentSubscription = true),
    SosProgressWidgetHolder,
    ResourcesProvider by resourcesProvider {

    /**
     * Null until the first sync and again after resetSosStatus; sosStatusFlow filters nulls, so
     * collectors only receive loaded statuses.
     */
    private val _sosStatusFlow = MutableStateFlow<SosStatus?>(null)
    override val sosStatusFlow: Flow<SosStatus>
        get() = _sosStatusFlow.filterNotNull()

    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>>
        get() = _content

    /**
     * False both while no status is loaded and when the subscription is absent.
     */
    override val hasSosButtonInLocation: Boolean
        get() = _sosStatusFlow.value?.subscription?.hasSosButtonInLocation() == true

    override suspend fun syncContent(force: Boolean) {
        val locationId = locationsRepository.currentLocationId

        // Stored before any checks, so status observers update even when no widget is shown.
        _sosStatusFlow.value = sosStatusUseCase()
        // Without an SOS part the method returns before touching _content, so whatever list was
        // published earlier stays visible.
        val sosStatus = _sosStatusFlow.value?.sos ?: return

        Timber.d("syncContent: update-sos locationId $locationId status $sosStatus")

        // Clears the widget when no location is selected or the status is not one of the
        // processing statuses.
        if (locationId == null || sosStatus !in UserSubscription.Sos.subscriptionProcessingStatuses) {
            _content.value = emptyList()
            return
        }

        // The closures capture this sync's sosStatus, so a widget keeps acting on the status it
        // was built from until the next sync replaces it.
        _content.value = listOf(
            SosProgressWidget(
                itemUi = SosItemUi(
                    status = sosStatus,
                    onClick = {
                        if (sosStatus == UserSubscription.Sos.Status.SERVICE_NOT_AVAILABLE) {
                            // Only the SERVICE_NOT_AVAILABLE status is tracked; every tap then
                            // opens the launcher.
                            analyticsEventTracker.trackEvent(
                                event = SosAnalyticsEvents.TAP_PROVERKA_NE_PROIDENA
                            )
                        }
                        openSdkCallback()()
                    },
                    onCloseClick = deleteRequestCallback(_sosStatusFlow.value ?: return)
                )
            )
        )
    }

    /**
     * Only clears the status; the published content list is left as it is.
     */
    override fun resetSosStatus() {
        _sosStatusFlow.value = null
    }

    /**
     * Builds a confirmation modal: continue reopens the launcher, confirm deletes the request for
     * the captured applicationId, and close has no click handler.
     */
    private fun deleteRequestCallback(sosStatus: SosStatus): () -> Unit = {
        router.showModal(
            SimpleModalScreen(
                title = getString(R.string.sos_progress_cancel_title),
                message = getString(R.string.sos_progress_cancel_message),
                drawable = getDrawable(R.drawable.img_no_notifications),
                primaryAction = ActionUi(
                    title = getString(R.string.sos_progress_cancel_continue),
                    onClick = openSdkCallback()
                ),
                secondaryAction = ActionUi(
                    title = getString(R.string.sos_progress_cancel_confirm),
                    onClick = {
                        scope.launchSuspendCatching(
                            onSuccess = { sync() },
                            onFailure = { exception ->
                                onMain {
                                    // Runs on the main dispatcher because navigation happens here;
                                    // the failure is logged, then an error modal is shown.
                                    Timber.w(exception)
                                    router.navigateTo(
                                        SimpleModalScreen.error(this@SosProgressWidgetHolderImpl)
                                    )
                                }
                            },
                            action = {
                                interactor.sosService.deleteRequest(sosStatus.applicationId)
                            }
                        )
                    }
                ),
                cancelAction = ActionUi(
                    title = getString(ru.dortavo.smarthome.features.sos.R.string.close)
                )
            )
        )
    }

    /**
     * Returns a fresh lambda on each call, so the item click and the modal's continue action share
     * the same ACTIVATE navigation.
     */
    private fun openSdkCallback(): () -> Unit = {
        router.navigateTo(
            SosScreens.SosLauncher(
                args = SosScreens.SosLauncher.Args(
                    action = SosLauncherAction.ACTIVATE
                )
            )
        )
    }

    /**
     * After cancellation, a later cancel confirmation launches into a cancelled scope, so neither
     * the delete nor the resync runs.
     */
    override fun close() {
        scope.cancel()
    }

}
