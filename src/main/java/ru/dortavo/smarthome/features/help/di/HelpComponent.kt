/*
 * Dagger component for the help feature, scoped PerFeature and built from HelpDependencies. It
 * also implements HelpApi itself, so callers of the API get plain HelpScreens destinations, and it
 * exposes the screen subcomponent.
 */
package ru.dortavo.smarthome.features.help.di

import dagger.Component

import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.help.HelpApi
import ru.dortavo.smarthome.features.help.HelpDependencies
import ru.dortavo.smarthome.features.help.screen.HelpScreens
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFlow

@Component(dependencies = [HelpDependencies::class])
@PerFeature
abstract class HelpComponent : HelpApi {

    /**
     * The narrower return types satisfy the SupportAppScreen contract through covariant overrides.
     */
    override fun mtsHelpScreen(isSupportChat: Boolean, supportChatFlow: SupportChatFlow): HelpScreens.MtsHelp {
        return HelpScreens.MtsHelp(isSupportChat, supportChatFlow)
    }

    override fun modalHelpScreen(isSupportChat: Boolean, supportChatFlow: SupportChatFlow): HelpScreens.ModalHelpPage {
        return HelpScreens.ModalHelpPage(isSupportChat, supportChatFlow)
    }

    /**
     * Dagger generates this accessor, so the subcomponent shares the feature graph and its
     * PerFeature bindings.
     */
    abstract val screenComponent : HelpScreenComponent
}
