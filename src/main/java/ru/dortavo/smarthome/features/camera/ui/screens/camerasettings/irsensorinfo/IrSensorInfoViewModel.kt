/*
 * A view model with no state or logic and no injected dependencies.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class IrSensorInfoViewModel @Inject constructor(): BaseViewModel()
