/*
 * Turns screen actions into a URL-loading state. handleAction sends each action into a channel,
 * and one coroutine started in init reads it, maps each action to a new State and publishes it
 * through a StateFlow. Retry reloads the URL of the current state, and loading reports are dropped
 * while an error is shown. The first Load comes from the arguments given to obtainArguments.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class RemoteSecurityOnboardingViewModel @Inject constructor() : BaseViewModel() {
    
    /**
     * Created with no capacity, so each send suspends until the collector in init takes the
     * action.
     */
    private val _actions = Channel<Action>()
    private val _state = MutableStateFlow<State>(State.Idle)
    val state = _state.asStateFlow()
    
    init {
        viewModelScope.launch {
            _actions
                .receiveAsFlow()
                .map { if (it == Action.Retry) Action.Load(_state.value.url) else it }
                // Loading updates are ignored while an error is shown
                .filterNot { it is Action.HandleLoading && _state.value is State.Error }
                .mapNotNull {
                    // Only Load sets a new URL. Every other branch carries the URL of the current
                    // state forward, so a later Retry reloads the same address.
                    when (it) {
                        is Action.Load -> State.ReadyToLoad(url = it.url)
                        is Action.HandleError -> State.Error(url = _state.value.url)
                        is Action.HandleLoading -> if (it.finished) {
                            State.Loaded(_state.value.url)
                        } else {
                            State.Loading(_state.value.url)
                        }

                        else -> null
                    }
                }.collect { _state.value = it }
        }
    }
    
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        
        // Queues the first load as soon as arguments arrive.
        handleAction(Action.Load(arguments.getUrl()))
    }
    
    fun handleAction(action: Action) {
        // Launched so that callers never suspend while waiting for the collector to receive the
        // action.
        viewModelScope.launch {
            _actions.send(action)
        }
    }
    
    sealed interface State {
        val url: String
        class ReadyToLoad(override val url: String) : State
        class Loaded(override val url: String) : State
        class Error(override val url: String) : State
        class Loading(override val url: String) : State
        object Idle : State {
            override val url = ""
        }
    }
    
    sealed interface Action {
        class Load(val url: String) : Action
        class HandleError(val e: Throwable) : Action
        class HandleLoading(val finished: Boolean) : Action
        object Retry : Action
    }
}
