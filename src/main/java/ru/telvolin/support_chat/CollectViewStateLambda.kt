/*
 * Collects view state each time the view lifecycle reaches STARTED and cancels it below STARTED;
 * each restart builds a new ViewModelCollector.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CollectViewStateLambda(
    private val fragment: ChatFragment
) {

    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ViewModelCollector(fragment).collect()
    }
}
