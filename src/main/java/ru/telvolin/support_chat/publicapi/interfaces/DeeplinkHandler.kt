/*
 * Declares two callbacks taking a deeplink URL string, each returning a Boolean.
 */
package ru.telvolin.support_chat.publicapi.interfaces

interface DeeplinkHandler {

    fun handleDeeplink(url: String): Boolean

    fun isDeeplinkValidated(url: String): Boolean
}
