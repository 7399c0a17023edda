/*
 * Backs the router instruction screen by handing its work to a RouterInstructionContentHolder. The
 * ContentHolder interface is delegated to that holder, and the view model passes arguments, sync
 * and nextStep calls to the same instance. The view model itself only sends a screen-view
 * analytics event.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens

class RouterInstructionViewModel @Inject constructor(
    private val contentHolder: RouterInstructionContentHolder,
    private val analyticsEventTracker: AnalyticsEventTracker
) :
    BaseViewModel(),
    ContentHolder<RouterInstructionUi> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // When the bundle is null or holds no Args under "data", setArgs is never called from
        // here.
        arguments
            ?.let {
                // The typed getParcelable overload exists only from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", RouterConnectScreens.RouterInstruction.Args::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<RouterConnectScreens.RouterInstruction.Args>("data")
                }
            }
            ?.let { (connectionInfo, locationId) ->
                contentHolder.setArgs(connectionInfo, locationId)
            }
    }

    fun sync() {
        contentHolder.sync()
    }

    fun nextStep() {
        contentHolder.nextStep()
    }

    /**
     * Uses a different screen path from the prepare screen's view and tap events.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/pervyi_ekran_dobavit_ustroistvo")
    }
}
