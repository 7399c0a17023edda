/*
 * Holds the tariff screen's two exits as router calls: back pops one screen, and closeScreen makes
 * the main flow the new root, dropping the stack.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff

import javax.inject.Inject
import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class CameraCombinedTariffViewModel @Inject constructor() : BaseViewModel() {

    fun navigateBack() {
        router.back()
    }

    fun closeScreen() {
        router.newRootScreen(AppScreens.MainFlow())
    }

}
