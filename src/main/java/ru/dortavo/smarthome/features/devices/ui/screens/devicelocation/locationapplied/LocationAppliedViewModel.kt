/*
 * Holds the location-applied screen's one action, which uses the inherited router to go back to
 * the home screen given by the external screens dependency.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.DevicesDependencies

class LocationAppliedViewModel @Inject constructor(
    private val externalScreens: DevicesDependencies.ExternalScreens,
) : BaseViewModel() {

    fun next() {
        router.backTo(externalScreens.home())
    }
}
