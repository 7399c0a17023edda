/*
 * Navigation screen definitions for the developer-options feature, each building the fragment the
 * router shows. Screens without parameters are singletons, while AddHost needs a ResourcesProvider
 * for its title and FeatureToggles carries an optional parent toggle passed to its fragment
 * through arguments.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens

import androidx.fragment.app.Fragment
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSModalPageFragment
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost.AddHostFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles.FeatureTogglesFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.info.DebugInfoFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.logs.LoggerFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger.ServerChangerFragment

object DeveloperOptionsScreens {

    object DebugInfo : AppScreen() {
        override fun getFragment() = DebugInfoFragment()
    }

    object Logger : AppScreen() {
        override fun getFragment() = LoggerFragment()
    }

    object ServerChanger : AppScreen() {
        override fun getFragment() = ServerChangerFragment()
    }

    class AddHost(resourcesProvider: ResourcesProvider) : AppScreen() {

        /**
         * Uses the modal page's tag as the router key, falling back to the default key when TAG is
         * null, so the router matches this screen by that tag.
         */
        override fun getScreenKey(): String =
            MTSModalPage.TAG ?: super.screenKey

        override fun getFragment(): MTSModalPageFragment {

            return MTSModalPage.Builder()
                .title(title)
                .forceTitle(true)
                .fragment(AddHostFragment())
                .build()
        }

        /**
         * Resolved once when AddHost is constructed, before getFragment can run; a later change of
         * locale will not alter the title of an already created screen object.
         */
        private val title = resourcesProvider.getString(R.string.server_changer_host_en)
    }

    data class FeatureToggles(
        val parent: FeatureToggleType? = null,
    ) : AppScreen() {

        companion object {
            const val PARENT_FT_TYPE_KEY = "parent_ft_type"
        }

        override fun getFragment(): Fragment = FeatureTogglesFragment().withArguments {
            // A null parent is still written under this key, as a null parcelable.
            it.putParcelable(PARENT_FT_TYPE_KEY, parent)
        }
    }
}
