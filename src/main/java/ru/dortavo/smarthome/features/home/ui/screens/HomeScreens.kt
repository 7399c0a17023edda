/*
 * Defines the home feature's navigation screens: a plain root screen, and a new-entity screen that
 * wraps the new-entity list in a titled modal page with a visible handle.
 */
package ru.dortavo.smarthome.features.home.ui.screens

import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootFragment

object HomeScreens {

    object Root : AppScreen() {
        override fun getFragment() = HomeRootFragment()
    }

    class NewEntity(resourcesProvider: ResourcesProvider) : AppScreen() {

        /**
         * Uses the modal page's tag as the screen key when it is set, and falls back to the
         * default screen key when it is null.
         */
        override fun getScreenKey(): String = MTSModalPage.TAG ?: screenKey

        override fun getFragment() = MTSModalPage.Builder()
            .title(title)
            .forceTitle(true)
            .isHandleVisible(true)
            .fragment(NewEntityFragment())
            .build()

        /**
         * The title is resolved once, when the screen is built, and getFragment reads it on each
         * call.
         */
        private val title: String = resourcesProvider.getString(R.string.new_entity_title)
    }
}
