/*
 * Adds a readable stream of snackbar events to the emitter contract.
 */
package ru.dortavo.smarthome.core.ui.snackbar

import kotlinx.coroutines.flow.Flow

interface SnackbarEventsHolder : SnackbarEventsEmitter {

    val snackbarEvents: Flow<SnackbarUi>
}
