/*
 * Defines the help feature's navigation destinations. ModalHelpPage and MtsHelp show the support
 * chat fragment with its flow when the flag is set, and a help page otherwise. ModalHelpPage wraps
 * its choice in a cancelable modal page at full height. PhoneDial leaves the app through a dial
 * intent.
 */
package ru.dortavo.smarthome.features.help.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.help.screen.mtshelp.MtsHelpFragment
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFlow
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object HelpScreens {

    data class ModalHelpPage(val isChatSupport: Boolean, val supportChatFlow: SupportChatFlow = SupportChatFlow.Root) : SupportAppScreen() {
        /**
         * Uses the modal page tag as the key when it is non-null, so every modal page shares one
         * key; otherwise it falls back to the default key.
         */
        override fun getScreenKey(): String {
            return MTSModalPage.TAG ?: screenKey
        }

        override fun getFragment(): Fragment =
            MTSModalPage.Builder()
                .fragment(if(isChatSupport) SupportChatFragment().withData(supportChatFlow) else HelpContentFragment())
                .isHandleVisible(true)
                .keepHeightStable(true)
                .heightRatio(1.0f)
                .isCancelable(true)
                .showCloseIcon(false)
                .build()
    }

    data class MtsHelp(
        val isChatSupport: Boolean,
        val supportChatFlow: SupportChatFlow
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            if(isChatSupport) SupportChatFragment().withData(supportChatFlow)
            else MtsHelpFragment()
    }

    data class PhoneDial(val phone: String) : AppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            // ACTION_DIAL only fills the number into a dialer without placing the call, and the
            // chooser with a null title lets the user pick which app handles it.
            return Intent.createChooser(
                Intent(Intent.ACTION_DIAL, Uri.parse(phone)),
                null
            )
        }
    }
}
