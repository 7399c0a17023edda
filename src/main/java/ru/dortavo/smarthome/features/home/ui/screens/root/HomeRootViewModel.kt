/*
 * Runs the home root screen by handing widget content and syncing to a HomeWidgetsContentHolder,
 * and adds navigation, analytics and derived UI flows on top. The holder's state drives the
 * background image and the hide-refresh event. Its sosStatus drives the SOS button and SOS
 * navigation, and a chosen location is passed back to it. When arguments arrive, a pending
 * face-recognition onboarding may open. The zentarix preview flag is written around sync and on
 * visibility changes.
 */
package ru.dortavo.smarthome.features.home.ui.screens.root

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.groupie.LayoutUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.home.ui.screens.HomeScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationResult
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonViewState

class HomeRootViewModel @Inject constructor(
    private val contentHolder: HomeWidgetsContentHolder,
    private val locationsRepository: LocationsRepository,
    private val externalScreens: HomeDependencies.ExternalScreens,
    private val onboardingRepository: OnboardingRepository,
    private val isFaceRecognitionAvailableUseCase: IsFaceRecognitionAvailableUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val getSosScreenUseCase: GetSosScreenUseCase,
    private val sosScreenResolver: SosScreenResolver,
    featuresPreferencesStore: FeaturesPreferencesStore,
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    private val screenVisibleFlow = MutableStateFlow(true)

    init {
        // Registers the holder so it is closed when this ViewModel is cleared, tying the holder's
        // lifetime to the screen's.
        addCloseable(contentHolder)
    }

    /**
     * Picks the blurred background when the content has at least one group that is not a LayoutUi,
     * or when there is an error. Content that holds only LayoutUi groups, or null content without
     * an error, keeps the plain background. The flow starts lazily and begins with the plain
     * picture.
     */
    internal val backgroundFlow = state.map {
        val filteredList = it.content?.filterOnlyWidgets()
        if (!filteredList.isNullOrEmpty() || it.error != null) R.drawable.pic_home_background_blur else R.drawable.pic_home_background
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, R.drawable.pic_home_background)

    /**
     * Delegated to the preference store, so each read and write goes through that store rather
     * than a field.
     */
    private var needZentarixUpdate by featuresPreferencesStore.zentarixNeedPreviewUpdate

    fun getLocationName(): Flow<String?> =
        locationsRepository.trackCurrentLocation().map { it?.name }.distinctUntilChanged()

    /**
     * Emits when progress ends. For example, isInProgress true, true, false maps to false, false,
     * true. distinctUntilChanged reduces that to false, true, and the filter lets one Unit
     * through. A first state that is not in progress also emits once.
     */
    fun getHideRefreshEvent(): Flow<Unit> = state.map { !it.isInProgress }.distinctUntilChanged().filter { it }.map { Unit }

    fun getBackgroundFlow(): StateFlow<Int> = backgroundFlow

    /**
     * A null status means the button shows NotAvailable. Otherwise SosStatus's extension maps the
     * status.
     */
    fun getSosButtonState(): Flow<SosButtonViewState> = contentHolder.sosStatus.map { status ->
        status?.let { with(SosStatus) { it.toSosButtonState() } } ?: SosButtonViewState.NotAvailable
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // With defaultValue false, a key that was never set does not trigger the onboarding.
        if (
            onboardingRepository.shouldShowOnboarding(
                key = FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_FACE_RECOGNITION,
                defaultValue = false,
            )
        ) {
            // Order: on success, on error, then the block itself
            launchSuspendCatching(
                {
                    // This success callback runs only when the block below finishes without
                    // throwing. A failure shows an error and leaves the flag set, so the
                    // onboarding is tried again on the next call.
                    onboardingRepository.setShouldShowOnboarding(
                        key = FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_FACE_RECOGNITION,
                        shouldShow = false,
                    )
                },
                { showError(resourcesProvider) },
            ) {
                val args: FacesScreens.FacesOnboarding.Args? = onboardingRepository.getOnboardingData(
                    key = FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_FACE_RECOGNITION,
                    klass = FacesScreens.FacesOnboarding.Args::class.java,
                )

                // Missing stored args, or recognition being unavailable, means no navigation. The
                // block still succeeds, so the flag is cleared anyway.
                if (args != null) {
                    val available = isFaceRecognitionAvailableUseCase(args.cameraType, args.cameraId, args.cameraPublicId)
                    if (available) {
                        router.navigateTo(
                            // The screen takes a public id and a type; a missing one fails this block (showError).
                            externalScreens.faceRecognitionOnboarding(args.cameraPublicId!!, args.cameraId, args.cameraType!!),
                        )
                    }
                }
            }
        }
    }

    /**
     * needZentarixUpdate is false only while contentHolder.sync builds and returns the flow. It is
     * set back to true as soon as the flow is returned, before the flow is collected.
     */
    override fun sync(force: Boolean): Flow<ContentState<Unit>> {
        needZentarixUpdate = false
        return contentHolder.sync(force).also { needZentarixUpdate = true }
    }

    fun chooseLocation() {
        analyticsEventTracker.trackEvent(
            "cross",
            "spisok_lokatsiy",
            "element_tap",
            "header",
            "cross-tap-spisok_lokatsiy",
            "/moi_dom/doma",
        )
        // The result arrives as a Bundle under the "data" key. A null bundle or a missing
        // parcelable leaves the current location unchanged.
        router.startForResult(externalScreens.chooseLocation) { _, bundle ->
            val result = bundle?.let {
                // From API 33 the class-typed getParcelable overload is used. Older versions fall
                // back to the generic one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", ChooseLocationResult::class.java)
                } else {
                    it.getParcelable<ChooseLocationResult>("data")
                }
            }
            result?.let {
                contentHolder.changeLocation(it.locationId)
            }
        }
    }

    fun onNotificationsClick() {
        // Navigation happens before the tap is tracked. The same order is used in onAddClick.
        router.navigateTo(externalScreens.notifications)
        analyticsEventTracker.trackEvent(
            "cross",
            "uvedomleniya",
            "tabbar_tap",
            null,
            "cross-tap-uvedomleniya-icon",
            "/sobytiya",
            eventContent = "icon",
        )
    }

    fun onAddClick() {
        router.navigateTo(HomeScreens.NewEntity(resourcesProvider))
        analyticsEventTracker.trackEvent(
            "cross",
            "plus",
            "tabbar_tap",
            null,
            "cross-tap-plus",
            "/moi_dom/doma",
        )
    }

    fun onSosClick() {
        launch {
            analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_SOS_BUTTON)
            // Only the current first value of sosStatus is read. A null status, or a null result
            // from getSosScreenUseCase, ends the launch quietly after the tap has already been
            // tracked.
            val status = contentHolder.sosStatus.firstOrNull() ?: return@launch
            val result = getSosScreenUseCase(status) ?: return@launch
            router.navigateTo(sosScreenResolver(result, resourcesProvider))
        }
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/moi_dom")
    }

    fun onScreenVisibleChange(isVisible: Boolean) {
        screenVisibleFlow.value = isVisible
        // The flag is the inverse of visibility: true while the screen is hidden and false while
        // it is shown.
        needZentarixUpdate = !isVisible
    }

    /**
     * Drops LayoutUi groups so that layout-only items do not count as widgets for backgroundFlow.
     */
    private fun List<Group>.filterOnlyWidgets(): List<Group> {
        return filterNot { it is LayoutUi }
    }
}
