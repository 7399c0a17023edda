package ru.dortavo.smarthome.features.location.screens.choose

import androidx.core.os.bundleOf

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.screens.LocationScreens

class ChooseLocationViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val contentHolder: ChooseLocationContentHolder,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: LocationDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ContentHolder<List<Group>>,
    ResourcesProvider by resourcesProvider {

    override val state: Flow<ContentState<List<Group>>> = contentHolder.state.mapContent(::toUi)

    fun sync() = contentHolder.sync()

    fun onCreateNewLocation() {
        close()
        router.navigateTo(externalScreens.createLocationName())
        // The unnamed null is fourth, after named arguments. Kotlin accepts this only while every
        // named argument before it stays in its declared position, so reordering them stops
        // compiling.
        analyticsEventTracker.trackEvent(
            category = "novaya_lokatsiya",
            action = "dobavit",
            label = "button_tap",
            null,
            eventLabel = "novaya_lokatsiya-tap-dobavit",
            path = "/moi_dom/doma",
        )
    }

    fun showError() {
        close()
        resourcesProvider.showError()
    }

    private fun toUi(locations: List<Location>): List<ChooseLocationUi> {
        return locations.map { location ->
            ChooseLocationUi(
                locationId = location.id,
                locationName = location.name,
                isSelected = location.id == locationsRepository.currentLocationId,
                onChooseClick = ::chooseLocation,
                onSettingsClick = ::openSettings
            )
        }
    }

    private fun chooseLocation(locationId: String) {
        // The result is stored under the key "data", and the reader must use the same key. Unlike
        // the other actions, this one does not call close() itself.
        setOkResult(bundleOf("data" to ChooseLocationResult(locationId)))
        analyticsEventTracker.trackEvent(
            category = "smena_lokatsii",
            action = "vybor_lokatsii",
            label = "menu_tap",
            null,
            eventLabel = "smena_lokatsii-tap-vybor_lokatsii",
            path = "/moi_dom/doma",
        )
    }

    private fun openSettings(locationId: String) {
        close()
        router.navigateTo(LocationScreens.LocationSettings(locationId))
        analyticsEventTracker.trackEvent(
            category = "upravlienie_lokatsiyami",
            action = "nastroyki",
            label = "element_tap",
            null,
            eventLabel = "upravlienie_lokatsiyami-tap-nastroyki-icon",
            path = "/moi_dom/doma",
            parameter = "icon"
        )
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/moi_dom/doma")
    }
}
