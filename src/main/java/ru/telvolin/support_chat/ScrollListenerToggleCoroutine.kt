/*
 * Reacts to each chat state: it attaches the scroll listener to the fragment's recycler view while
 * the state is LoadingHistory or SuccessState, and removes it otherwise. attachedFlag is a shared
 * Ref that carries the attached state between calls, so repeated states neither add the listener
 * twice nor clear it again.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.Ref

class ScrollListenerToggleCoroutine(
    val attachedFlag: Ref.BooleanRef,
    val viewHolderProvider: ChatFragment,
    val scrollListener: ChatScrollListener,
) : suspend (ChatError) -> Unit {

    override suspend operator fun invoke(item: ChatError) {
        // The scroll listener is attached only while history is loading or loaded
        val shouldAttachListener = item is LoadingHistory || item is SuccessState
        when {
            shouldAttachListener && !attachedFlag.element -> {
                viewHolderProvider.binding.recyclerView.addOnScrollListener(scrollListener)
                attachedFlag.element = true
            }

            !shouldAttachListener && attachedFlag.element -> {
                // clearOnScrollListeners removes every scroll listener on the RecyclerView, not
                // only this one.
                viewHolderProvider.binding.recyclerView.clearOnScrollListeners()
                attachedFlag.element = false
            }
        }
    }
}
