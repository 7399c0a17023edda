package ru.telvolin.support_chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The slot order must match the casts: index 0 holds the input state and index 1 the content state.
 */
fun combineFlows(
    flow1: StateFlow<InputUiState>,
    flow2: StateFlow<ChatContentState>,
    transform: MergeButtonStateReference
) = CombinedStateFlow(
    arrayOf<StateFlow<Any?>>(flow1, flow2).copyOf(),
    ObjectArrayInit,
    ArgsUnpackLambda { first, second -> transform(first as InputUiState, second as ChatContentState) }
)

/**
 * Wraps this flow so that readers see its values passed through transform.
 */
fun MutableStateFlow<ErrorType2>.mapFlow(transform: ContentStateMapper) =
    MappedStateFlow(this, transform)
