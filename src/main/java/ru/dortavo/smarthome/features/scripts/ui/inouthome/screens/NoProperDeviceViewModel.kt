/*
 * Holds the script name read from the screen arguments and sends close and choose-device actions
 * to the router.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens

import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies

class NoProperDeviceViewModel @Inject constructor(
    private val externalScreens: ScriptsDependencies.ExternalScreens
) : BaseViewModel() {

    /**
     * Starts null, so scriptNameFlow emits nothing until obtainArguments stores a name. A null
     * bundle or a missing "data" string leaves it null.
     */
    private val _scriptNameFlow = MutableStateFlow<String?>(null)
    val scriptNameFlow = _scriptNameFlow.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        arguments?.run {
            getString("data")?.run { _scriptNameFlow.value = this }
        }
    }

    fun goToChooseDevice() {
        router.navigateTo(externalScreens.chooseDeviceCategoryScreen)
    }

    fun onCloseClick() = router.back()

}
