/*
 * Builds a per-room map of climate device previews from the shared current-location devices state.
 * Each state becomes one of three results: a filtered map, an empty map when there is an error or
 * the state is idle, or null while loading. Nulls are then dropped and repeated equal maps are
 * suppressed. An error also opens an error modal through the router.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUi
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

@PerFeature
class ClimateDevicesContentHolder
@Inject
constructor(
    private val router: Router,
    private val stateHolder: CurrentLocationDevicesContentHolder,
    private val resources: ResourcesProvider,
) {

    // Each read of this getter builds a new flow chain, so every collector runs the mapping and
    // the error navigation on its own.
    val content: Flow<Map<Room, List<Group>>>
        get() =
            stateHolder.state
                .map {
                    var content = it.content
                    when {
                        // Loaded content wins over the loading and error flags. After filtering,
                        // any room left with no climate previews is removed entirely.
                        content != null ->
                            content =
                                content
                                    .filterKeys { key -> key != CurrentLocationDevicesContentHolder.ALL_DEVICES_ROOM }
                                    .mapValues { entry ->
                                        entry.value.filter { group -> group is DevicePreviewUi && group.isClimate }
                                    }
                                    .filterValues { it.isNotEmpty() }
                        it.isInProgress && it.error == null ->
                            // Пока идёт загрузка, значение отбрасывается filterNotNull
                            content = null
                        else -> {
                            // The navigation runs inside map, before distinctUntilChanged. It
                            // therefore fires again for every upstream state that arrives with an
                            // error.
                            if (it.error != null) {
                                onMain { router.navigateTo(SimpleModalScreen.error(resources)) }
                            }
                            // This branch is also reached when nothing is loading and there is no
                            // error, so an empty map is emitted instead of nothing.
                            content = emptyMap()
                        }
                    }
                    content
                }
                .filterNotNull()
                .distinctUntilChanged()
}
