package ru.telvolin.support_chat

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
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
    @JvmField
    internal val events = Channel<Any>(Channel.UNLIMITED)
    private val animationConfig: TransitionAnimationConfig? = customizer?.navigationAnimationConfig
    /**
     * Records whether the back stack had entries when the navigator was built.
     */
    internal val backStackTracker = NavigatorBackPressedCallback(this, hasBackStackEntries())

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

    /** Handles the router's commands and the back presses while [owner] is started. */
    suspend fun destinationFlow(owner: LifecycleOwner) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ChatFlowCollectAction(this@ChatNavigator)()
        }
    }

    /** Shows the command's screen on top of the back stack; PUSH_WITH_POP first drops the top one. */
    internal fun navigate(command: NavigationCommand) {
        val screen = command.screen ?: return
        if (command.type == NavigationType.PUSH_WITH_POP && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
        val transaction = fragmentManager.beginTransaction()
        animationConfig?.let { transaction.setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
        transaction.replace(containerId, screen.createFragment(), screen.getScreenKey())
        transaction.addToBackStack(screen.getScreenKey())
        transaction.commit()
        backStackTracker.isEnabled = true
    }

    /**
     * A back press closes the top screen. On the root screen the callback steps aside, so the
     * press goes on to the host.
     */
    internal fun back(): Boolean {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            backStackTracker.isEnabled = fragmentManager.backStackEntryCount > 1
            return true
        }
        backStackTracker.isEnabled = false
        return false
    }
}
