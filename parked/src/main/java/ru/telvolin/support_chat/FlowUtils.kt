package ru.telvolin.support_chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The slot order must match the casts: index 0 holds the typing status and index 1 the input text.
 */
fun combineFlows(
    flow1: StateFlow<TypingStatus?>,
    flow2: MutableStateFlow<CharSequence>,
    transform: MergeButtonStateReference
) = CombinedStateFlow(
    arrayOf<StateFlow<*>>(flow1, flow2).copyOf(),
    { arrayOfNulls<Any?>(2) },
    { values -> transform(values[0] as TypingStatus?, values[1] as CharSequence) }
)

/**
 * Wraps this flow so that readers see its values passed through transform.
 */
fun MutableStateFlow<CodeMarkdown>.mapFlow(transform: ContentStateMapper) =
    MappedStateFlow(this, transform)
