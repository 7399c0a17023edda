/*
 * Shows the repository's locations as a radio group with one item selected, and lets the user pick
 * a location or create a new one. From construction, each repository emission is mapped to items,
 * and the item whose id equals selectedLocationId is marked. Clicks and creation results change
 * that id and rewrite the flags. Collection runs in trackScope until close cancels its children.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Closeable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.ui.common.RadioGroupUi
import ru.dortavo.smarthome.features.devices.ui.common.RadioItemUi
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.EditNameResult

class ChooseDeviceLocationContentHolder @Inject constructor(
    private val router: Router,
    private val locationsRepository: LocationsRepository,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseContentHolder<RadioGroupUi>(), Closeable {

    private val locations = MutableStateFlow<List<RadioItemUi>>(emptyList())
    /**
     * Read once at construction. Later repository changes never move it; only a click or a created
     * location's result does.
     */
    private var selectedLocationId: String = locationsRepository.currentLocationId.orEmpty()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and cancelChildren leaves
     * the scope itself usable.
     */
    private val trackScope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * The fourth argument is true only when some item is selected; it is false for an empty list
     * or when no id matches.
     */
    override val content: Flow<RadioGroupUi> get() {
        return locations.map { items ->
            RadioGroupUi(items, true, true, items.any { it.isSelected }, false)
        }
    }

    /**
     * Placed after the fields it reads, since initializers and init blocks run in textual order.
     */
    init {
        trackLocations()
    }

    /**
     * force is ignored; synced data reaches the holder through the tracked flow, not through this
     * call.
     */
    override suspend fun syncContent(force: Boolean) {
        locationsRepository.syncLocations()
    }

    override fun close() {
        trackScope.coroutineContext.cancelChildren()
    }

    fun goToCreateLocation() {
        // A null bundle or a missing "data" entry leaves the selection unchanged.
        router.startForData(externalScreens.createLocation()) { bundle: Bundle? ->
            if (bundle != null) {
                // From API 33 the typed overload is used; older versions use the deprecated
                // untyped one.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data", EditNameResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("data")
                }
                if (parcelable != null) {
                    val result = parcelable as EditNameResult
                    // If the new location isn't listed yet, no item is selected until an emission
                    // containing it arrives and toUi marks it.
                    selectedLocationId = result.id
                    updateSelected(result.name)
                }
            }
        }
    }

    fun getSelectedLocation(): RadioItemUi? {
        return locations.value.find { it.isSelected }
    }

    private fun trackLocations() {
        locationsRepository.trackLocations()
            .onEach { locations.emit(it.map { location -> location.toUi() }) }
            .launchIn(trackScope)
    }

    private fun updateSelected(name: String) {
        // Matches by selectedLocationId, so items sharing a name are told apart and the next
        // repository emission keeps the same selection.
        locations.update { currentList ->
            currentList.map { it.copy(isSelected = it.id == selectedLocationId) }
        }
    }

    /**
     * Each click handler captures its item's id, so the selection is stored by id.
     */
    private fun Location.toUi() = RadioItemUi(
        name = name,
        id = id,
        isSelected = id == selectedLocationId,
        onItemSelected = { selectedName ->
            selectedLocationId = id
            updateSelected(selectedName)
        },
    )
}
