package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/** A screen the support home asks to open. */
interface Route2

/** The chat screen's route. */
interface Route : Route2

/** The chat's router under the name the support screens use. */
typealias RouterImpl = ChatConfig

/** Open the online chat. */
val RouteChatDestination: RouteChat get() = RouteChat.INSTANCE

/** Open the list of the support's phone numbers. */
data class RouteCalls(val number: List<PhoneNumberItem>?) : Route2

/** Open the phone's dialer with [number]. */
data class RouteDial(val number: String) : Route2

/** Makes the FAQ screen. */
object FaqFragmentFactory : () -> FaqFragment {
    override fun invoke(): FaqFragment = FaqFragment()
}
