/*
 * Maps a bottom-bar item to the screen to open and the event to report, taking the screens from
 * ExternalScreens. The when is the return value, so every NavigationBarItem case needs a branch
 * here.
 */
package ru.dortavo.smarthome.app.mainflow.tab

import javax.inject.Inject

import ru.dortavo.smarthome.app.mainflow.MainFlowDependencies
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.terrakok.cicerone.android.support.SupportAppScreen

class MainFlowTabsConfigFactory @Inject constructor(
    private val externalScreens: MainFlowDependencies.ExternalScreens,
) {
    fun create(item: NavigationBarItem): MainFlowSelectedTabConfig =
        when (item) {
            is NavigationBarItem.Home -> MainFlowSelectedTabConfig(
                screen = externalScreens.homeTab(),
                event = MainFlowTabEvents.GO_TO_HOME,
            )

            is NavigationBarItem.Solutions -> MainFlowSelectedTabConfig(
                screen = externalScreens.solutionsTab() as SupportAppScreen,
                event = MainFlowTabEvents.GO_TO_SOLUTIONS,
            )

            // Devices and Profile are compared by equality, while Home and Solutions are matched
            // by type.
            NavigationBarItem.Devices -> MainFlowSelectedTabConfig(
                screen = externalScreens.devicesTab() as SupportAppScreen,
                event = MainFlowTabEvents.GO_TO_DEVICES,
            )

            NavigationBarItem.Profile -> MainFlowSelectedTabConfig(
                screen = externalScreens.profileTab(),
                event = MainFlowTabEvents.GO_TO_PROFILE,
            )
        }
}
