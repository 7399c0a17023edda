/*
 * Builds the profile's subscription list. Each sync takes one snapshot of the locations, loads the
 * user's subscriptions, keeps the usable ones and groups them by location. It then publishes the
 * location tabs and a list of Groupie items. syncContent fills the shared subscriptions map and
 * tabsLocations list and then calls filterContent, which reads both, so filterContent shows
 * nothing before the first sync. Every rendered item navigates through the router to the
 * manage-subscriptions screen.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens

class ProfileSubscriptionsContentHolder @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val resourcesProvider: ResourcesProvider,
    private val router: Router
): BaseContentHolder<List<Group>>(isAutoSyncAvailable = true), ResourcesProvider by resourcesProvider {

    /**
     * Sentinel id for the combined tab. It is the default argument of filterContent and the id of
     * the first tab whenever tabs are shown.
     */
    private val allTabId = "all_locations"
    /**
     * Index into locationsTabsState, where 0 is the combined tab.
     */
    var selectedTabPosition = 0
        private set

    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>>
        get() = _content

    class LocationTab(
        val locationId: String,
        val name: String
    )

    /**
     * Maps a location id to its subscription items. It is rebuilt on every sync and read by
     * filterContent.
     */
    private val subscriptions = mutableMapOf<String, List<SubscriptionUiData>>()
    /**
     * Holds the ordered subscribed locations. It is filled even when the tab bar is hidden,
     * because the combined view still iterates it.
     */
    private val tabsLocations = mutableListOf<LocationTab>()

    private val _locationsTabsState = MutableStateFlow<List<LocationTab>>(emptyList())
    val locationsTabsState: StateFlow<List<LocationTab>>
        get() = _locationsTabsState.asStateFlow()

    override suspend fun syncContent(force: Boolean) {
        val actualLocations = locationsRepository.trackLocations().first()

        /**
         * The map is emptied before the suspend calls below, so if one of them throws, the map
         * stays empty.
         */
        subscriptions.clear()

        val userSubscriptions = enablementPlatformRepository.getAllUserSubscriptions()

        val subscriptionsData: List<SubscriptionUiData> = userSubscriptions
            .mapNotNull {
                when {
                    // Only KnownSubscription values whose status is neither REJECTED nor
                    // TERMINATED pass. Other variants and other scopes become null, and mapNotNull
                    // drops them.
                    it is UserSubscription.KnownSubscription && it.isStatusValid() -> when (it.subscription?.scope) {
                        // Location-scoped subscriptions are kept only when they are not free.
                        Subscription.Scope.LOCATION -> it.takeIf{
                            !it.isFree
                        }?.toSosData()
                        Subscription.Scope.DEVICE_TYPE -> {
                            // scopeId is looked up as a serial number, and an unknown device drops
                            // the item. The takeIf below checks the slug on the built camera item,
                            // not on the outer subscription.
                            devicesRepository.getDeviceBySerialNumber(it.scopeId)
                                ?.let { relations ->
                                    val commonType = devicesRepository.getCommonType(relations.type)
                                    it.toCameraData(relations, commonType)
                                }
                                ?.takeIf {
                                    it.subscription?.slug != Subscription.Slug.CONVERGENT
                                }
                        }
                        else -> null
                    }

                    else -> null
                }
            }

        val locationIds = actualLocations.map { it.id }

        /**
         * Subscriptions of locations that are absent from the snapshot are discarded.
         */
        val userSubscriptionsGroupedPerLocation: Map<String, List<SubscriptionUiData>> =
            subscriptionsData
                .groupBy { it.locationId }
                .filter { it.key in locationIds }
        subscriptions.putAll(userSubscriptionsGroupedPerLocation)

        val subscribedLocations = subscriptions.keys
        val currentLocationId = locationsRepository.currentLocationId

        /**
         * The current location goes first, then the others in snapshot order. Example: with
         * locations A, B, C, subscriptions on A and C, and current C, the tabs are C, A. If the
         * current location is subscribed but trackCurrentLocation yields null, it gets no tab.
         */
        val locations = actualLocations
            .filter { it.id in subscribedLocations && it.id != currentLocationId }
            .run {
                if(currentLocationId in subscribedLocations) {
                    val currentLocation = locationsRepository.trackCurrentLocation().first()
                    if(currentLocation != null) {
                        toMutableList().apply {
                            add(0, currentLocation)
                        }
                    } else this
                } else this
            }

        tabsLocations.clear()
        tabsLocations.addAll(locations.map { LocationTab(it.id, it.name)})

        val allTab = listOf(
            LocationTab(allTabId, getString(R.string.profile_subscriptions_tab_all))
        )

        _locationsTabsState.update {
            // With a limit of 2, one subscribed location publishes an empty tab list, while two
            // publish three tabs: the combined tab plus both locations.
            if(tabsLocations.size >= MINIMUM_TABS_TO_SHOW) {
                allTab + tabsLocations
            } else {
                emptyList()
            }
        }
        filterContent()
    }

    private fun UserSubscription.KnownSubscription.isStatusValid() =
        status !in arrayOf(UserSubscription.Status.REJECTED, UserSubscription.Status.TERMINATED)

    fun filterContent(selectedLocationId: String = allTabId) {
        // +1 accounts for the leading "all" tab
        selectedTabPosition = if(selectedLocationId == allTabId) {
            0
        } else {
            // An id not found in tabsLocations gives -1 + 1 = 0.
            tabsLocations.indexOfFirst { it.locationId == selectedLocationId } + 1
        }
        val listItems = mutableListOf<Group>()
        // The combined view renders a title before each location's items, in tab order.
        if(selectedLocationId == allTabId) {
            tabsLocations.forEach {
                listItems.add(
                    ProfileSubscriptionsTitleUi(it.name)
                )
                addSubscriptions(
                    list = listItems,
                    subs = (subscriptions[it.locationId] ?: emptyList()).sorted().toMutableList()
                )
            }
        } else {
            addSubscriptions(
                list = listItems,
                subs = (subscriptions[selectedLocationId] ?: emptyList()).sorted().toMutableList()
            )
        }
        _content.value = listItems
    }

    private companion object {
        private const val MINIMUM_TABS_TO_SHOW = 2
    }

    private fun addSubscriptions(
        list: MutableList<Group>,
        subs: MutableList<SubscriptionUiData>
    ) {
        // Only the first Sos item is shown, at the top, and it opens the location-level manage
        // screen with no device id. Any further Sos items are not rendered, because the loop below
        // adds only Camera items.
        val sos = subs.firstOrNull { it is SubscriptionUiData.Sos }
        if(sos != null) {
            subs.remove(sos)

            list.add(
                ProfileSubscriptionsUi(
                    data = sos,
                    resourcesProvider = resourcesProvider,
                    clickListener = { _ ->
                        router.navigateTo(ProfileScreens.ManageSubscriptions(sos.locationId, null))
                    }
                )
            )
            // The separator appears only when items remain after the Sos entry.
            if (subs.isNotEmpty()) {
                list.add(SeparatorUI(16))
            }
        }

        subs.forEach {
            // Camera entries open the manage screen with their serial number and device id.
            if(it is SubscriptionUiData.Camera) {
                list.add(
                    ProfileSubscriptionsUi(
                        data = it,
                        resourcesProvider = resourcesProvider,
                        clickListener = { _ ->
                            router.navigateTo(ProfileScreens.ManageSubscriptions(it.serialNumber, it.deviceId))
                        }
                    )
                )
            }
        }
    }
}
