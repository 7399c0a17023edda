/*
 * Turns the support ViewModel's routing actions into navigation. The online chat, FAQ, appeals and
 * calls routes are each wrapped in a ScreenFragmentFactory and sent as PUSH commands to the
 * router. RouteDial opens the system dialer instead. The loop runs until the channel is closed or
 * the coroutine is cancelled.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Collects all navigation-related Events from service chat ViewModel[viewModelLazy]
 */
internal suspend fun ChatHomeFragment.collectSupportEvents() {
    // Iterating the channel suspends between actions, so actions are handled one at a time in
    // arrival order.
    for (action in viewModel.actionChannel) {
        when (action) {
            RouteChatDestination -> {
                val screen = ScreenFragmentFactory(
                    "${ChatScreenNames.CHAT}_online",
                    ChatFragmentFactory(null)
                )
                // The lazyFactory value is cast to RouterImpl to reach its commands channel;
                // trySendBlocking blocks the current thread while that channel is full.
                val router = lazyFactory.value as RouterImpl
                router.commands.trySendBlocking(RouterCommand(RouterCommandType.PUSH, screen, null))
            }

            RouteFaq.INSTANCE -> {
                val screen = ScreenFragmentFactory("FAQ", FaqFragmentFactory)
                val router = lazyFactory.value as RouterImpl
                router.commands.trySendBlocking(RouterCommand(RouterCommandType.PUSH, screen, null))
            }

            RouteAppeals.INSTANCE -> {
                val screen = ScreenFragmentFactory("APPEALS", FromHomeFragmentLambda(true))
                val router = lazyFactory.value as RouterImpl
                router.commands.trySendBlocking(RouterCommand(RouterCommandType.PUSH, screen, null))
            }

            is RouteCalls -> {
                val screen = ScreenFragmentFactory(
                    "CALLS",
                    PhoneCellsFactory(action.number, requireContext())
                )
                val router = lazyFactory.value as RouterImpl
                router.commands.trySendBlocking(RouterCommand(RouterCommandType.PUSH, screen, null))
            }

            is RouteDial -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number goes unencoded into a tel: URI for ACTION_DIAL, which opens the
                // dialer with it filled in rather than placing the call.
                intent.data = Uri.parse("tel:${action.number}")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    // If no app can handle dialing, the exception is printed and the action is
                    // dropped, so the loop keeps collecting.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
