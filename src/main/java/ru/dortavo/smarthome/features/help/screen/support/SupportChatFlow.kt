/*
 * Chooses which support SDK entry point opens; it travels as a Parcelable under the "data"
 * argument key.
 */
package ru.dortavo.smarthome.features.help.screen.support

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class SupportChatFlow : Parcelable {

    @Parcelize
    object Root : SupportChatFlow()

    @Parcelize
    object Chat : SupportChatFlow()

    @Parcelize
    object Faq : SupportChatFlow()

    @Parcelize
    object Appeals : SupportChatFlow()

    /**
     * The only case with data: these numbers are passed on to launchCalls.
     */
    @Parcelize
    data class Calls(
        val phones: List<String>,
    ) : SupportChatFlow()
}
