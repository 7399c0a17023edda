/*
 * Drives the location picker screen. It takes the content state from ChooseLocationContentHolder
 * and turns each Location into a ChooseLocationUi. The repository's current location is the one
 * marked as selected. Row taps call back into chooseLocation and openSettings, which either set a
 * result or close and navigate, and both log analytics. sync only forwards a reload request to the
 * content holder.
 */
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

    /**
     * mapContent applies toUi to loaded content. Selection is therefore read from
     * currentLocationId at the time each new list is mapped, not at the time of a click.
     */
    override val state: Flow<ContentState<List<Group>>> = contentHolder.state.mapContent(::toUi)

    fun sync() = contentHolder.sync()

    fun onCreateNewLocation() {
        // The screen is closed first, then the create-location-name screen is pushed, then the tap
        // is logged.
        close()
        router.navigateTo(externalScreens.createLocationName())
        analyticsEventTracker.trackEvent(
            eventCategory = "novaya_lokatsiya",
            eventLabel = "dobavit",
            eventAction = "button_tap",
            null,
            eventName = "novaya_lokatsiya-tap-dobavit",
            screenName = "/moi_dom/doma",
        )
    }

    fun showError() {
        close()
        // This call takes a ResourcesProvider, so it resolves to a different showError overload
        // instead of calling itself again.
        showError(resourcesProvider)
    }

    /**
     * Example: for locations a, b and c with currentLocationId "b", only the row for b gets
     * isSelected = true and therefore a checkmark.
     */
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
        // Returns the chosen id under the key "data", wrapped in ChooseLocationResult. Unlike the
        // other actions, it does not call close here.
        setOkResult(bundleOf("data" to ChooseLocationResult(locationId)))
        analyticsEventTracker.trackEvent(
            eventCategory = "smena_lokatsii",
            eventLabel = "vybor_lokatsii",
            eventAction = "menu_tap",
            null,
            eventName = "smena_lokatsii-tap-vybor_lokatsii",
            screenName = "/moi_dom/doma",
        )
    }

    private fun openSettings(locationId: String) {
        close()
        // Settings is opened for the tapped row's id, which can be any location, not just the
        // selected one.
        router.navigateTo(LocationScreens.LocationSettings(locationId))
        analyticsEventTracker.trackEvent(
            eventCategory = "upravlienie_lokatsiyami",
            eventLabel = "nastroyki",
            eventAction = "element_tap",
            null,
            eventName = "upravlienie_lokatsiyami-tap-nastroyki-icon",
            screenName = "/moi_dom/doma",
            eventContent = "icon"
        )
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/moi_dom/doma")
    }
}
