/*
 * Collects the chat fragment's state while its view is at least STARTED, with a new StateCollector
 * on each restart.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector(
    private val fragment: ChatFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateCollector(fragment).collectState()
        }
    }
}
