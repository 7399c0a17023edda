/*
 * Builds the error handler for the save flow: whatever the error, it suspends until the first
 * HandleWarning action arrives, then either restores the given state or retries the save.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action.HandleWarning
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State

/**
 * Обработка ошибки сохранения
 * Ждёт первое действие HandleWarning
 * При отмене возвращает исходное состояние
 * При подтверждении повторяет сохранение через actionSaveFlow(true),
 * перед стартом отправляя действие Save
 */
internal val SaveFlowCatch: (ScriptSetupViewModel, State) -> suspend FlowCollector<State>.(Throwable) -> Unit =
    { viewModel: ScriptSetupViewModel,
      state: State -> { _: Throwable ->

        emitAll(viewModel._actions
            .filterIsInstance<HandleWarning>()
            .take(1)
            .transformLatest {
                // Because of take(1), only one warning answer is handled, so this block runs once.
                emitAll(when (it) {
                    // Cancel re-emits the state the save started from.
                    HandleWarning.CancelDueToWarning -> flowOf(state)
                    HandleWarning.ProceedDespiteWarning -> viewModel.actionSaveFlow(true)
                        .onStart {
                            // The Save action is dispatched when the retry flow starts collecting,
                            // before its first state.
                            viewModel.handleAction(Action.Save)
                        }
                })

            })

    }}
