/*
 * Holds the state of the new-entity screen: a list of items from NewEntityItemsBuilder plus an
 * optional nav bar. The state starts with no nav bar. When the partners-integration toggle is on,
 * each change in the tracked location's name rebuilds the items and sets a nav bar with the title
 * and a location subtitle.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity

import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.view.toolbar.NavBarUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class NewEntityViewModel @Inject constructor(
    featureToggle: FeatureToggle,
    private val locationsRepository: LocationsRepository,
    internal val resourcesProvider: ResourcesProvider,
    private val newEntityItemsBuilder: NewEntityItemsBuilder,
) : BaseViewModel() {

    /**
     * Lazy, so the first read builds the items. The nav bar is null until a location name arrives,
     * and it stays null when the toggle is off.
     */
    private val _content: MutableStateFlow<NewEntityStateUi> by lazy {
        MutableStateFlow(NewEntityStateUi(items, null))
    }
    val content: Flow<NewEntityStateUi>
        get() = _content

    init {
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            launchSuspendCatching {
                // A null location maps to a null name. distinctUntilChanged lets only name changes
                // through, so the same name sent twice does not rebuild the state.
                locationsRepository
                    .trackCurrentLocation()
                    .map { it?.name }
                    .distinctUntilChanged()
                    .collectLatest { locationName ->
                        _content.value = _content.value.copy(
                            items,
                            NavBarUi(
                                resourcesProvider.getString(R.string.new_entity_title),
                                locationName?.let {
                                    // With no location name, the subtitle is an empty string, not
                                    // null.
                                    resourcesProvider.getString(R.string.in_location_template, it)
                                }.orEmpty(),
                            )
                        )
                    }
            }
        }
    }

    /**
     * A getter, not a stored list: each read calls build() again, so every state update gets a
     * freshly built list.
     */
    private val items: List<BindableItem<out ViewBinding>>
        get() = newEntityItemsBuilder.build()
}
