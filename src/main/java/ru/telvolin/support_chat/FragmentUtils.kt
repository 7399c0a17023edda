/*
 * Fragment extensions that launch coroutines on the view lifecycle and find the back-press
 * dispatcher; both launchers use viewLifecycleOwner, so they are valid only while the view exists.
 */
package ru.telvolin.support_chat

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal inline fun <T> Fragment.collectFlowInViewLifecycle(
    flow: Flow<T>,
    crossinline onCollect: (T) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch(ChatExceptionHandler) {
        // Collection is cancelled below STARTED and a fresh collect starts each time the view
        // reaches STARTED again.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onCollect(it) }
        }
    }
}

// Nearest parent fragment that owns a dispatcher, otherwise the hosting context.
internal fun Fragment.findOnBackPressedDispatcher(): OnBackPressedDispatcher {
    // The search starts at the direct parent and climbs; with no owning ancestor, the cast throws
    // if the context is not a dispatcher owner.
    return (generateSequence(parentFragment) {
        it.parentFragment
    }.mapNotNull {
        when (it) {
            is OnBackPressedDispatcherOwner -> it
            else -> null
        }
    }.firstOrNull() ?: requireContext() as OnBackPressedDispatcherOwner).onBackPressedDispatcher
}

internal inline fun Fragment.launchInViewLifecycle(crossinline block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch(ChatExceptionHandler) {
        block()
    }
}
