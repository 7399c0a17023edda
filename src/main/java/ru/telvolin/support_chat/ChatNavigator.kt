package ru.telvolin.support_chat

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.support_chat.publicapi.TransitionAnimationConfig
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

/**
 * Shows chat screens in the container [containerId] of [fragmentManager] and merges
 * locally sent events with the router's events.
 */
class ChatNavigator(
    router: ChatConfig,
    fragmentFactory: ScreenFragmentFactory?,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    customizer: ChatCustomizer?,
) {
    /** Unbounded channel of events sent by the navigator itself. */
    private val events = Channel<Any>(Channel.UNLIMITED)
    private val animationConfig: TransitionAnimationConfig? = customizer?.navigationAnimationConfig
    /**
     * Records whether the back stack had entries when the navigator was built.
     */
    internal val backStackTracker = BackPressedCallback(this, hasBackStackEntries())

    /** Local events merged with the router's events. */
    internal val eventFlow: Flow<Any>

    private fun hasBackStackEntries(): Boolean {
        return fragmentManager.backStackEntryCount > 0
    }

    init {
        // Events sent locally and events from the router are collected as one flow, with no
        // ordering between the two.
        eventFlow = merge(
            events.receiveAsFlow(),
            RouterEventsFlow(router.events),
        )

        // The router is cleared first. commitNow then adds the root screen synchronously, so it is
        // present when the constructor returns; it is not put on the back stack.
        if (fragmentFactory != null) {
            router.clear()

            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, fragmentFactory.createFragment(), fragmentFactory.getScreenKey())
            transaction.commitNow()
        }
    }
}
