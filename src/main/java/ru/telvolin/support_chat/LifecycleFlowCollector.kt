/*
 * Collects a model flow into the given action, but only while the fragment's view is at least
 * RESUMED.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(
    private val fragment: Fragment,
    private val flow: Flow<SupportBaseModel>,
    private val collectAction: (SupportBaseModel) -> Unit
) {

    suspend fun invoke() {
        // repeatOnLifecycle starts the collection each time the view lifecycle reaches RESUMED and
        // cancels it when the lifecycle drops below that state. invoke suspends until the view
        // lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect {
                collectAction.invoke(it)
            }
        }
    }
}
