/*
 * Per-screen Dagger subcomponent that injects the three help fragments; HelpContentFragment
 * reaches it through HelpComponentHolder.screenComponent.
 */
package ru.dortavo.smarthome.features.help.di

import dagger.Subcomponent

import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.help.screen.HelpContentFragment
import ru.dortavo.smarthome.features.help.screen.mtshelp.MtsHelpFragment
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFragment

@Subcomponent
@PerScreen
interface HelpScreenComponent {
    fun inject(screen: MtsHelpFragment)
    fun inject(screen: SupportChatFragment)
    fun inject(screen: HelpContentFragment)
}
