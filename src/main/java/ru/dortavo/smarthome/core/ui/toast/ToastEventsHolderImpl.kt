/*
 * Keeps one shared flow per screen scope that carries toasts from emitters to the collector.
 */
package ru.dortavo.smarthome.core.ui.toast

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class ToastEventsHolderImpl @Inject constructor() : ToastEventsHolder {

    /**
     * The flow has no replay and no extra buffer. emit suspends until every current subscriber has
     * taken the toast, and a toast sent while nobody collects is dropped.
     */
    private val toastFlow = MutableSharedFlow<ToastUi>()

    override val toastEvents: Flow<ToastUi>
        get() = toastFlow

    override suspend fun emitToast(toast: ToastUi) {
        toastFlow.emit(toast)
    }
}
