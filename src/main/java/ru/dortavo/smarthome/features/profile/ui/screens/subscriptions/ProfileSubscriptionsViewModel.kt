/*
 * Thin view model that forwards everything to ProfileSubscriptionsContentHolder: the list content
 * through ContentHolder delegation, plus the location tabs flow, filtering by location id, the
 * selected tab position and sync, so all state lives in the holder.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder

class ProfileSubscriptionsViewModel @Inject constructor(
    private val holder: ProfileSubscriptionsContentHolder
) : BaseViewModel(), ContentHolder<List<Group>> by holder {

    val locationsTabsState: StateFlow<List<ProfileSubscriptionsContentHolder.LocationTab>> = holder.locationsTabsState
    fun filter(locationId: String) = holder.filterContent(locationId)

    fun getSelectedTabPosition(): Int = holder.selectedTabPosition
    fun sync() = holder.sync()
}
