/*
 * Screen-scoped emitter and stream backed by one MutableSharedFlow, so emitters and the handler on
 * a screen share events. With no replay or buffer, emit suspends until current collectors take the
 * event and is lost if none.
 */
package ru.dortavo.smarthome.core.ui.snackbar

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class SnackbarEventsHolderImpl @Inject constructor() : SnackbarEventsHolder {

    private val snackbarFlow = MutableSharedFlow<SnackbarUi>()

    override val snackbarEvents: Flow<SnackbarUi>
        get() = snackbarFlow

    override suspend fun emitSnackbar(snackbar: SnackbarUi) = snackbarFlow.emit(snackbar)
}
