/*
 * Builds the home screen's widget list for the current location and keeps it in sync. content
 * watches the current location with its devices and ignores emissions whose location id and sorted
 * device ids are unchanged. For each new value it combines six widget flows into one flat list of
 * groupie Groups. syncContent refreshes the location and each widget holder, and state shows an
 * error-only state when a failed sync or location change sets forcedErrorState. All work runs in
 * one SupervisorJob scope, which close cancels before closing the cameras and in/out widgets.
 */
package ru.dortavo.smarthome.features.home.ui.screens.root

import com.xwray.groupie.Group
import java.io.Closeable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.LayoutUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.core.utils.lang.runSuspendCatching
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.BannersCarouselUi
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.home.domain.usecase.CheckNoLocationDevicesUseCase
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.location.domain.LocationNotExistException
import ru.dortavo.smarthome.features.location.domain.LocationNotSyncedException
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder

class HomeWidgetsContentHolder @Inject constructor(
    private val camerasHolder: CamerasHolder,
    private val locationsRepository: LocationsRepository,
    private val syncCurrentLocation: SyncCurrentLocationUseCase,
    private val checkNoLocationDevicesUseCase: CheckNoLocationDevicesUseCase,
    private val widgets: HomeDependencies.Widgets,
    private val inOutHomeWidgetHolder: InOutHomeWidgetHolder,
    private val sosProgressWidgetHolder: SosProgressWidgetHolder,
    private val router: Router,
    private val externalScreens: HomeDependencies.ExternalScreens,
    private val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase,
    private val resources: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val featureToggle: FeatureToggle,
    ioDispatcher: CoroutineDispatcher
) : BaseContentHolder<List<Group>>(isAutoSyncAvailable = true), Closeable {

    /**
     * SupervisorJob lets one child coroutine fail without cancelling the others; only close
     * cancels the whole scope.
     */
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * A null value means no override. syncContent sets it when the location was never synced, and
     * changeLocation sets it for unexpected failures.
     */
    private val forcedErrorState = MutableStateFlow<Throwable?>(null)

    /**
     * This must stay below the scope declaration: Kotlin runs initializers in source order, so an
     * earlier init would launch on a scope that is not yet assigned.
     */
    init {
        collectSosStatus()
    }

    /**
     * This is read again for each SOS status emission, so it follows the current location's
     * setting.
     */
    private val hasSosButtonInLocation: Boolean
        get() = sosProgressWidgetHolder.hasSosButtonInLocation

    val sosStatus: Flow<SosStatus>
        get() = sosProgressWidgetHolder.sosStatusFlow

    // A forced error replaces the whole state with an error-only state
    override val state: Flow<ContentState<List<Group>>>
        get() = super.state.combine(forcedErrorState) { contentState, forcedError ->
            if (forcedError == null) contentState else ContentState<List<Group>>(error = forcedError)
        }

    /**
     * The dedup key joins the location id with the sorted device ids, so id "L1" with devices "b"
     * and "a" gives "L1a, b" in any order. A null location gives a null key. flatMapLatest cancels
     * the previous combined widget flow whenever the key changes.
     */
    @ExperimentalCoroutinesApi
    override val content: Flow<List<Group>>
        get() = locationsRepository
            .trackCurrentLocationWithDevices()
            .distinctUntilChangedBy { locationWithDevices ->
                locationWithDevices?.location?.id?.let { id ->
                    id + locationWithDevices?.devices?.sortedBy { d -> d.id }?.joinToString { d -> d.id }
                }
            }
            .flatMapLatest { locationWithDevices ->
                locationWithDevices?.let(::combineWidgetHolders) ?: flowOf(emptyList())
            }

    /**
     * The security widget is flagged as refreshing for the whole sync and unflagged after the
     * catching block on both outcomes. The holder syncs run in sequence, so a throw skips every
     * later one.
     */
    override suspend fun syncContent(force: Boolean) {
        sosProgressWidgetHolder.resetSosStatus()
        widgets.securityWidgetHolder().changeCacheRefreshingState(true)
        runSuspendCatching {
            val relations = syncCurrentLocation()
            relations?.let {
                // The no-location-devices check runs only when the sync returned relations.
                // Navigation is moved to the main thread because this code runs on the IO
                // dispatcher.
                if (checkNoLocationDevicesUseCase.shouldOpenNoLocationScreen(relations)) {
                    onMain {
                        router.navigateTo(externalScreens.noLocationDevicesScreen())
                    }
                }
            }

            widgets.securityWidgetHolder().sync(force)
            camerasHolder.sync()
            sosProgressWidgetHolder.sync()
            widgets.bannersCarouselHolder().sync()
        }.onSuccess {
            forcedErrorState.value = null
        }.onFailure { throwable ->
            if (locationsRepository.getLastSyncLocationTime(locationsRepository.currentLocationId.orEmpty()) == null) {
                forcedErrorState.value = throwable
            } else {
                forcedErrorState.value = null
            }
        }
        widgets.securityWidgetHolder().changeCacheRefreshingState(false)
    }

    /**
     * The forced error is cleared before the change starts. Not-synced and missing locations show
     * an error modal instead of replacing the content, and a no-internet failure is ignored.
     */
    fun changeLocation(locationId: String) {
        scope.launchSuspendCatching(
            onSuccess = {
                sosProgressWidgetHolder.resetSosStatus()
            },
            onFailure = {
                when (it) {
                    is LocationNotSyncedException, is LocationNotExistException -> {
                        router.navigateTo(SimpleModalScreen.error(resources))
                    }
                    is SmartHomeExceptions.NoInternetException -> {}
                    else -> {
                        forcedErrorState.value = it
                    }
                }
            }
        ) {
            forcedErrorState.value = null
            changeCurrentLocationUseCase(locationId)
        }
    }

    /**
     * The scope is cancelled first, which stops the SOS collector from writing into camerasHolder
     * while it closes.
     */
    @Throws(IOException::class)
    override fun close() {
        scope.cancel()
        camerasHolder.close()
        inOutHomeWidgetHolder.close()
    }

    /**
     * The argument order sets the on-screen order: in/out home, SOS, banners, security, cameras,
     * then add-device. combine emits only after every flow has emitted once, so nothing appears
     * until the security content is non-null.
     */
    private fun combineWidgetHolders(
        locationWithDevices: LocationWithDevices,
    ): Flow<List<Group>> {
        return combine(
            getInOutHomeWidgetContent(),
            getSosProgressWidgetContent(),
            getAdvertisementContent(),
            widgets.securityWidgetHolder().content.filterNotNull(),
            camerasHolder.content,
            getAddDeviceContent(locationWithDevices),
        ) { arrays ->
            arrays.toList().flatten()
        }
    }

    /**
     * A banner carousel is contributed only when the holder's content is a BannersCarouselUi with
     * at least one banner. Otherwise this flow adds nothing to the flattened list.
     */
    private fun getAdvertisementContent(): Flow<List<BannersCarouselUi>> {
        return widgets.bannersCarouselHolder().state
            .map { it.content }
            .map { bannersCarouselUi ->
                if (bannersCarouselUi is BannersCarouselUi && bannersCarouselUi.banners.isNotEmpty()) {
                    listOf(bannersCarouselUi)
                } else {
                    emptyList()
                }
            }
    }

    /**
     * The add-device tile appears only when the device list is null or empty. The flow emits once
     * and never changes, because the key in content already rebuilds it when devices change.
     */
    private fun getAddDeviceContent(locationWithDevices: LocationWithDevices): Flow<List<LayoutUi>> {
        val addDeviceLayoutUiList = if (locationWithDevices.devices?.isNotEmpty() == true) {
            emptyList()
        } else {
            listOf(
                LayoutUi(
                    layoutRes = R.layout.item_add_device,
                    onClick = {
                        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
                            router.slideUpScreen(externalScreens.partnerAccountIntegrationFlow(false))
                        } else {
                            router.slideUpScreen(externalScreens.chooseDeviceCategoryScreen)
                        }
                        analyticsEventTracker.trackEvent(
                            "dom",
                            "dobavit_ustroistvo",
                            "button_tap",
                            null,
                            "dom-tap-dobavit_ustroistvo",
                            "/moi_dom"
                        )
                    }
                ))
        }
        return flowOf(addDeviceLayoutUiList)
    }

    /**
     * collectLatest drops work for an older status when a newer one arrives. Statuses are copied
     * to the cameras only while the location has an SOS button.
     */
    private fun collectSosStatus() {
        scope.launch {
            sosStatus.collectLatest { status ->
                if (hasSosButtonInLocation) {
                    camerasHolder.sosStatus = status
                }
            }
        }
    }

    /**
     * The toggle is read when combineWidgetHolders builds the flow, so a change takes effect only
     * on the next location or device-set change.
     */
    private fun getInOutHomeWidgetContent(): Flow<List<Group>> {
        return if (featureToggle.isEnabled(FeatureToggleType.IN_OUT_HOME)) {
            inOutHomeWidgetHolder.content
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * Like the in/out widget, the SOS toggle is sampled once per rebuild of the combined flow.
     */
    private fun getSosProgressWidgetContent(): Flow<List<Group>> {
        return if (featureToggle.isEnabled(FeatureToggleType.SOS)) {
            sosProgressWidgetHolder.contentFlow
        } else {
            flowOf(emptyList())
        }
    }
}
