/*
 * Runs AdapterFlowCollector each time the fragment's view reaches STARTED, tying collection to the
 * view rather than the fragment.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewCollector(private val host: ChatFragment) {
    suspend fun collect() {
        // The view lifecycle owner is used here, so it must be read only while the fragment has a
        // view.
        val viewLifecycle = host.getViewLifecycleOwner()
        viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdapterFlowCollector(host)()
        }
    }
}
