/*
 * Backs the location picker by keeping the device arguments and handing list state, syncing and
 * the current selection to the content holder. Confirming stores the chosen location through the
 * repository. It then opens the rooms screen for that location and passes an OK result back up
 * when that screen returns one.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation

import android.app.Activity
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.common.RadioGroupUi
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class ChooseDeviceLocationViewModel @Inject constructor(
    private val contentHolder: ChooseDeviceLocationContentHolder,
    private val deviceRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel(),
    ContentHolder<RadioGroupUi>,
    Sync<Unit> {

    /**
     * Stays null until obtainArguments finds a "data" parcelable, and while it is null, confirming
     * does nothing.
     */
    private var args: DevicesScreens.ApplyLocationToDeviceScreen.Args? = null

    init {
        // Registers the content holder so that it is closed together with this view model.
        addCloseable(contentHolder)
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let { bundle ->
            val data: DevicesScreens.ApplyLocationToDeviceScreen.Args? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", DevicesScreens.ApplyLocationToDeviceScreen.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("data")
            }
            data?.let {
                this.args = it
            }
        }
    }

    fun goToCreateLocation() {
        contentHolder.goToCreateLocation()
    }

    /**
     * Returns without any feedback when the arguments or a selected location are missing.
     */
    fun onConfirmClick() {
        val data = args ?: return
        val locationId = contentHolder.getSelectedLocation()?.id ?: return
        launch {
            runCatching {
                deviceRepository.setDeviceLocation(
                    data.deviceType,
                    data.deviceId,
                    locationId
                )
            }.onSuccess {
                // Only a successful save opens the rooms screen, and any other result code from
                // that screen is ignored. A failed save shows an error instead.
                router.startForResult(
                    screen = DevicesScreens.DeviceRooms(
                        args = DevicesScreens.DeviceRooms.Args(
                            deviceType = data.deviceType,
                            deviceId = data.deviceId,
                            locationId = locationId,
                            flow = DevicesScreens.Flow.APPLY_LOCATION
                        )
                    )
                ) { code, _ ->
                    if (code == Activity.RESULT_OK) {
                        setOkResult()
                    }
                }
            }.onFailure {
                showError(resourcesProvider)
            }
        }
    }

    /**
     * Both flows come straight from the content holder, so the fragment observes the holder's
     * state.
     */
    override val contentFlow: Flow<RadioGroupUi>
        get() = contentHolder.contentFlow

    override val state: Flow<ContentState<RadioGroupUi>>
        get() = contentHolder.state

    /**
     * The force flag is passed to the content holder unchanged.
     */
    override fun sync(force: Boolean): Flow<ContentState<Unit>> = contentHolder.sync(force)
}
