/*
 * Declares the two help screen factories the feature exposes; each takes a support-chat flag and a
 * flow that defaults to SupportChatFlow.Root.
 */
package ru.dortavo.smarthome.features.help

import ru.dortavo.smarthome.features.help.screen.support.SupportChatFlow
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface HelpApi {
    fun mtsHelpScreen(isSupportChat: Boolean, supportChatFlow: SupportChatFlow = SupportChatFlow.Root): SupportAppScreen
    fun modalHelpScreen(isSupportChat: Boolean, supportChatFlow: SupportChatFlow = SupportChatFlow.Root): SupportAppScreen
}
