/*
 * Combines sending toasts with a flow that lets a screen read them.
 */
package ru.dortavo.smarthome.core.ui.toast

import kotlinx.coroutines.flow.Flow

interface ToastEventsHolder : ToastEventsEmitter {

    val toastEvents: Flow<ToastUi>

}
