/*
 * Gives the main flow the start screen of each bottom tab by asking the matching feature Api for
 * it. Each Api comes through a Provider and is fetched only when a tab method is called, so
 * building ExternalScreens resolves no feature Api.
 */
package ru.dortavo.smarthome.app.mainflow

import javax.inject.Inject
import javax.inject.Provider

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.profile.ProfileApi
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface MainFlowDependencies {

    /**
     * Экраны вкладок, получаемые через Api соответствующих фич
     */
    class ExternalScreens @Inject constructor(
        private val homeApi: Provider<HomeApi>,
        private val profileApi: Provider<ProfileApi>,
        private val devicesApi: Provider<DevicesApi>,
        private val solutionsApi: Provider<SolutionsApi>,
    ) {
        fun homeTab(): SupportAppScreen = homeApi.get().startScreen

        fun profileTab(): SupportAppScreen = profileApi.get().startScreen

        fun devicesTab(): AppScreen = devicesApi.get().currentLocationDevicesScreen

        /**
         * A null url, the default, is passed unchanged to solutions.
         */
        fun solutionsTab(url: String? = null): AppScreen {
            return solutionsApi.get().solutions(url)
        }
    }
}
