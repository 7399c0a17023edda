/*
 * Backs the category screen by delegating content state and Sync to DeviceCategoriesContentHolder,
 * so the fragment reads and refreshes data through this class. Creating it starts preloading
 * connection info. It also handles the close action and reports the screen to analytics.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder

class ChooseDeviceCategoryViewModel @Inject constructor(
    private val contentHolder: DeviceCategoriesContentHolder,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    init {
        // Connection info is loaded ahead of the category choice
        launchSuspendCatching {
            contentHolder.preloadConnectionInfo()
        }
    }

    fun onCloseClick() {
        // Navigates back to the home screen supplied by the external screens dependency.
        router.backTo(externalScreens.home())
    }

    fun trackScreenEvent() {
        // Called from the fragment's onViewCreated, so the event is sent each time the view is
        // created.
        analyticsEventTracker.trackScreenEvent("/dobavit_ustroistva")
    }
}
