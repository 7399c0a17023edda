/*
 * Serves one of two content holders, chosen by the tab number in the fragment's arguments, and
 * delegates state and sync to the chosen one. obtainArguments must run before state is read,
 * because isPartner starts false. Connection info is always preloaded on the category holder, on
 * either tab.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder

class ChooseDevicesTypeViewModel @Inject constructor(
    private val contentHolder: DeviceCategoriesContentHolder,
    private val partnerContentHolder: PartnerListContentHolder
) : BaseViewModel() {
    private var isPartner = false

    init {
        launchSuspendCatching { contentHolder.preloadConnectionInfo() }
    }

    /**
     * The getter is evaluated on each access, so a read made before obtainArguments returns the
     * category holder's flow.
     */
    val state: Flow<ContentState<List<Group>>> get() = actualContentHolder.state

    private val actualContentHolder: BaseContentHolder<List<Group>>
        get() = if (isPartner) partnerContentHolder else contentHolder

    override fun obtainArguments(arguments: Bundle?) {
        // Null arguments leave isPartner false. Position 1 selects partners, and any other value,
        // for example 0, selects categories.
        if (arguments != null) isPartner = arguments.getInt("data") == PARTNER_DEVICES_TAB_NUMBER
    }

    fun sync() {
        actualContentHolder.sync()
    }

    fun isPartnerTabSelected() = isPartner

    private companion object {

        private const val PARTNER_DEVICES_TAB_NUMBER = 1
    }
}
