/*
 * Maps a repository stream for one device into RouterUi states and opens an offline dialog the
 * first time the device reports offline. obtainArguments must store the id before routerInfo is
 * first read, because building the flow reads routerId. The fragment can also open the dialog, and
 * the dialog's help action replaces the current screen with the help screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.router

import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class RouterViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Assigned only when the arguments hold an "id" string; otherwise, building routerInfo throws
     * an uninitialized lateinit error.
     */
    private lateinit var routerId: String

    /**
     * Lazy, so the flow is built on first access, after obtainArguments has set routerId.
     */
    val routerInfo: Flow<ContentState<RouterUi>> by lazy {
        devicesRepository.trackDevice(routerId)
            .map { device ->
                // The offline dialog is shown only once per screen
                if (device?.isOnline == false && !isDialogShown) {
                    // The flag is set before navigating and lives in the view model, so later
                    // offline emissions and later collections of this flow skip the dialog.
                    isDialogShown = true
                    showOfflineDialog()
                }
                // A null device makes device?.isOnline == false evaluate to false, so it maps to
                // RouterUi(false, null), which is the online appearance.
                RouterUi(
                    isOffline = device?.isOnline == false,
                    titleRes = R.string.router_tsud_not_working.takeIf { device?.isOnline == false },
                )
            }
            .distinctUntilChanged()
            .asContentState()
    }

    /**
     * Only ever set to true, inside the routerInfo mapping.
     */
    private var isDialogShown = false

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let { bundle -> bundle.getString("id")?.let { routerId = it } }
    }

    fun showOfflineDialog() {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.router_tsud_not_working),
                message = getString(R.string.router_tsud_not_working_description),
                drawable = getDrawable(R.drawable.ic_no_connection),
                primaryAction = ActionUi(title = getString(R.string.understood)) {},
                secondaryAction = ActionUi(
                    title = getString(R.string.help_reference),
                ) {
                    router.replaceScreen(externalScreens.helpScreen())
                },
            ),
        )
    }

    fun trackScreenEvent() {
        // Called by the fragment each time its view is created.
        analyticsEventTracker.trackScreenEvent("/ustroistva/domashnii_centr_mts")
    }
}
